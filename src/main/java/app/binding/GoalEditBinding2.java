/*
 * Binds the goal_edit_2 layout. inflate produces the root, and bind collects a button, a nested
 * ConstraintLayout, four EditText fields and four TextView labels by ID, checking them one by one
 * in a fixed order. Unlike the other lookups, consWalkRegularly is not searched for: it is the
 * root view cast to ConstraintLayout, so the same object fills both rootView and
 * consWalkRegularly. The first ID that resolves to null aborts binding with a NullPointerException
 * naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and non-null by construction, set once through the private constructor from
 * bind.
 */
public final class GoalEditBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnBeactive;
    @NonNull
    public final ConstraintLayout consDatesRun;
    @NonNull
    public final ConstraintLayout consWalkRegularly;
    @NonNull
    public final EditText edEnddatevalueRun;
    @NonNull
    public final EditText edGoalnameHeart;
    @NonNull
    public final EditText edGoalnameTarget;
    @NonNull
    public final EditText edStartdatevalueRun;
    @NonNull
    public final TextView tvEndgoaldateRun;
    @NonNull
    public final TextView tvGoalHeart;
    @NonNull
    public final TextView tvStartgoaldateRun;
    @NonNull
    public final TextView tvTarget;

    private GoalEditBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBeactive, @NonNull ConstraintLayout consDatesRun, @NonNull ConstraintLayout consWalkRegularly, @NonNull EditText edEnddatevalueRun, @NonNull EditText edGoalnameHeart, @NonNull EditText edGoalnameTarget, @NonNull EditText edStartdatevalueRun, @NonNull TextView tvEndgoaldateRun, @NonNull TextView tvGoalHeart, @NonNull TextView tvStartgoaldateRun, @NonNull TextView tvTarget) {
        this.rootView = rootView;
        this.btnBeactive = btnBeactive;
        this.consDatesRun = consDatesRun;
        this.consWalkRegularly = consWalkRegularly;
        this.edEnddatevalueRun = edEnddatevalueRun;
        this.edGoalnameHeart = edGoalnameHeart;
        this.edGoalnameTarget = edGoalnameTarget;
        this.edStartdatevalueRun = edStartdatevalueRun;
        this.tvEndgoaldateRun = tvEndgoaldateRun;
        this.tvGoalHeart = tvGoalHeart;
        this.tvStartgoaldateRun = tvStartgoaldateRun;
        this.tvTarget = tvTarget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GoalEditBinding2 bind(@NonNull View rootView) {
        // id tracks the lookup currently in progress so the single throw after the nested blocks
        // can name whichever view was missing. For example, if btn_beactive is found but
        // cons_dates_run is not, id is cons_dates_run at the throw.
        int id = AppResources.ViewIds.btn_beactive;
        MaterialButton btnBeactive = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnBeactive == null) {
        } else {
            id = AppResources.ViewIds.cons_dates_run;
            ConstraintLayout consDatesRun = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (consDatesRun == null) {
            } else {
                // Here the root itself is taken as consWalkRegularly, with no findChildViewById
                // call and no null check. The cast fails with ClassCastException if the layout
                // root is not a ConstraintLayout, before any later lookup runs.
                final ConstraintLayout consWalkRegularly = (ConstraintLayout) rootView;
                // From here on, lookups resume against rootView, and a null result at any step
                // leaves id at that step's value.
                id = AppResources.ViewIds.ed_enddatevalue_run;
                EditText edEnddatevalueRun = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (edEnddatevalueRun == null) {
                } else {
                    id = AppResources.ViewIds.ed_goalname_heart;
                    EditText edGoalnameHeart = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (edGoalnameHeart == null) {
                    } else {
                        id = AppResources.ViewIds.ed_goalname_target;
                        EditText edGoalnameTarget = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (edGoalnameTarget == null) {
                        } else {
                            id = AppResources.ViewIds.ed_startdatevalue_run;
                            EditText edStartdatevalueRun = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (edStartdatevalueRun == null) {
                            } else {
                                id = AppResources.ViewIds.tv_endgoaldate_run;
                                TextView tvEndgoaldateRun = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvEndgoaldateRun == null) {
                                } else {
                                    id = AppResources.ViewIds.tv_goal_heart;
                                    TextView tvGoalHeart = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvGoalHeart == null) {
                                    } else {
                                        id = AppResources.ViewIds.tv_startgoaldate_run;
                                        TextView tvStartgoaldateRun = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvStartgoaldateRun == null) {
                                        } else {
                                            id = AppResources.ViewIds.tv_target;
                                            TextView tvTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTarget == null) {
                                            } else {
                                                // consWalkRegularly is passed twice, once as the
                                                // root and once as the field of that name, so
                                                // getRoot() and consWalkRegularly return the same
                                                // object for every instance.
                                                return new GoalEditBinding2(consWalkRegularly, btnBeactive, consDatesRun, consWalkRegularly, edEnddatevalueRun, edGoalnameHeart, edGoalnameTarget, edStartdatevalueRun, tvEndgoaldateRun, tvGoalHeart, tvStartgoaldateRun, tvTarget);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any empty null branch falls through to here. The message gets the resource name of the
        // last ID assigned, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GoalEditBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalEditBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root. addView then attaches
        // it only on request, and that path requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.goal_edit_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
