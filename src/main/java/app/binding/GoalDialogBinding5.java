/*
 * Holds typed references to the goal_dialog_5 layout's root ConstraintLayout, a button, a spacer
 * view and four custom text views. inflate builds the tree detached from any parent, attaches it
 * if asked, and passes it to bind. bind checks each required child in a set order and builds the
 * instance only when all six are found; callers then use the public fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

/**
 * Fields are final and set once in the private constructor, so an instance exists only when every
 * view was found.
 */
public final class GoalDialogBinding5 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ButtonVarelaRoundRegular btnOkay;
    @NonNull
    public final View spaceView;
    @NonNull
    public final AutoFitTextViewSingle txtGoalTxt;
    @NonNull
    public final AutoFitTextViewSingle txtGoalTxt1;
    @NonNull
    public final AutoFitTextViewSingle txtGoalType;
    @NonNull
    public final TextViewVarelaRoundRegular txtGoalset;

    private GoalDialogBinding5(@NonNull ConstraintLayout rootView, @NonNull ButtonVarelaRoundRegular btnOkay, @NonNull View spaceView, @NonNull AutoFitTextViewSingle txtGoalTxt, @NonNull AutoFitTextViewSingle txtGoalTxt1, @NonNull AutoFitTextViewSingle txtGoalType, @NonNull TextViewVarelaRoundRegular txtGoalset) {
        this.rootView = rootView;
        this.btnOkay = btnOkay;
        this.spaceView = spaceView;
        this.txtGoalTxt = txtGoalTxt;
        this.txtGoalTxt1 = txtGoalTxt1;
        this.txtGoalType = txtGoalType;
        this.txtGoalset = txtGoalset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GoalDialogBinding5 bind(@NonNull View rootView) {
        // goal is reused as the current ID. Each successful lookup overwrites it with the next
        // one, so on failure it still holds the ID that came back null, and the throw below
        // reports that one.
        int goal = AppResources.ViewIds.btn_okay;
        ButtonVarelaRoundRegular btnOkay = (ButtonVarelaRoundRegular) ViewBindings.findChildViewById(rootView, goal);
        if (btnOkay == null) {
        } else {
            goal = AppResources.ViewIds.space_view;
            View spaceView = ViewBindings.findChildViewById(rootView, goal);
            if (spaceView == null) {
            } else {
                goal = AppResources.ViewIds.txt_goal_txt;
                AutoFitTextViewSingle txtGoalTxt = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, goal);
                if (txtGoalTxt == null) {
                } else {
                    goal = AppResources.ViewIds.txt_goal_txt1;
                    AutoFitTextViewSingle txtGoalTxt1 = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, goal);
                    if (txtGoalTxt1 == null) {
                    } else {
                        goal = AppResources.ViewIds.txt_goal_type;
                        AutoFitTextViewSingle txtGoalType = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, goal);
                        if (txtGoalType == null) {
                        } else {
                            goal = AppResources.ViewIds.txt_goalset;
                            TextViewVarelaRoundRegular txtGoalset = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, goal);
                            if (txtGoalset == null) {
                            } else {
                                // The cast assumes the layout root is a ConstraintLayout. Any
                                // other root type raises ClassCastException here rather than a
                                // missing-view error.
                                final ConstraintLayout root = (ConstraintLayout) rootView;
                                return new GoalDialogBinding5(root, btnOkay, spaceView, txtGoalTxt, txtGoalTxt1, txtGoalType, txtGoalset);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the empty null branches. getResourceName turns the integer ID into
        // its package:type/name string for the message, and throws Resources.NotFoundException if
        // the ID is unknown to those resources.
        String missingId = rootView.getResources().getResourceName(goal);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GoalDialogBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent, so the root gets no layout params from a
        // container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalDialogBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself rather than the
        // parent. Attaching is then done by addView, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.goal_dialog_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
