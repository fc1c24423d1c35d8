/*
 * Gives typed access to the two buttons, the flexbox, two text views and the spacer view of the
 * pause-donations dialog layout, plus its root. The inflate overloads inflate the layout and hand
 * its root to bind. bind resolves each child id in turn and throws at the first missing one, so an
 * instance exists only with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public final class DialogPauseDonationsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialButton btnNotNow;
    @NonNull
    public final MaterialButton btnOkay;
    @NonNull
    public final FlexboxLayout flexLayout;
    @NonNull
    public final TextView labelPauseDonations;
    @NonNull
    public final TextView pauseDescription;

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View spaceView;

    /**
     * bind passes arguments by position, so the two MaterialButton parameters must stay in the
     * order btnNotNow then btnOkay. Likewise the two TextViews must stay labelPausedonations then
     * pauseDescription. Swapping same-typed arguments would compile and mislabel the fields.
     */
    private DialogPauseDonationsBinding(@NonNull ConstraintLayout constraintlayout, @NonNull MaterialButton materialbutton, @NonNull MaterialButton materialbutton1, @NonNull FlexboxLayout flexboxlayout, @NonNull TextView textview, @NonNull TextView textview1, @NonNull View view) {
        this.rootView = constraintlayout;
        this.btnNotNow = materialbutton;
        this.btnOkay = materialbutton1;
        this.flexLayout = flexboxlayout;
        this.labelPauseDonations = textview;
        this.pauseDescription = textview1;
        this.spaceView = view;
    }

    @NonNull
    public static DialogPauseDonationsBinding bind(@NonNull View view) {
        // i tracks the id under lookup so the exception at the end names the first view not found.
        // For example, if flex is missing, both button lookups pass and the message carries the
        // name of flex.
        int i = AppResources.ViewIds.btnNotNow;
        MaterialButton materialbutton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (materialbutton != null) {
            i = AppResources.ViewIds.btnOkay;
            MaterialButton materialbutton1 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (materialbutton1 != null) {
                i = AppResources.ViewIds.flex;
                FlexboxLayout flexboxlayout = (FlexboxLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (flexboxlayout != null) {
                    i = AppResources.ViewIds.labelPausedonations;
                    TextView textview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (textview != null) {
                        i = AppResources.ViewIds.pauseDescription;
                        TextView textview1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (textview1 != null) {
                            i = AppResources.ViewIds.spaceView;
                            // spaceView is looked up as a plain View, so its layout element may be
                            // of any view class. The root is cast to ConstraintLayout only on the
                            // line below.
                            View viewH = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (viewH != null) {
                                return new DialogPauseDonationsBinding((ConstraintLayout) view, materialbutton, materialbutton1, flexboxlayout, textview, textview1, viewH);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogPauseDonationsBinding inflate(@NonNull LayoutInflater layoutinflater) {
        return inflate(layoutinflater, null, false);
    }

    @NonNull
    public static DialogPauseDonationsBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean z) {
        // Inflates without attaching so inflate returns the new root. When z is true, viewgroup
        // must be non-null because the view is then added to it by hand.
        View viewInflate = layoutinflater.inflate(AppResources.LayoutIds.dialogPauseDonations, viewgroup, false);
        if (z) {
            viewgroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
