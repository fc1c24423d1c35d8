/*
 * Maps the navigation_menu layout to typed fields: the close_team_add image, the five text views
 * txtfaq, txtfeedback, txtlogactivity, txtnotifications and txtprofile, and the root
 * ConstraintLayout. The inflate overloads build the view and pass it to bind, which checks the six
 * children one by one in that order. The binding is created only when every lookup succeeds. The
 * first missing child ends the chain, and its resource name is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;

public final class NavigationMenuBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView closeImage;

    /**
     * Same object as root; bind passes the cast rootView for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView faqText;

    @NonNull
    public final TextView feedbackText;

    @NonNull
    public final TextView logActivityText;

    @NonNull
    public final TextView notificationsText;

    @NonNull
    public final TextView profileText;

    private NavigationMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeTeamAdd, @NonNull ConstraintLayout parent,
            @NonNull TextView txtfaq, @NonNull TextView txtfeedback,
            @NonNull TextView txtlogactivity, @NonNull TextView txtnotifications,
            @NonNull TextView txtprofile) {
        root = rootView;
        closeImage = closeTeamAdd;
        rootContainer = parent;
        faqText = txtfaq;
        feedbackText = txtfeedback;
        logActivityText = txtlogactivity;
        notificationsText = txtnotifications;
        profileText = txtprofile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view manually keeps the returned root as the inflated menu
        // rather than parent, which inflate with attach set to true would return.
        View root = inflater.inflate(AppResources.LayoutIds.navigation_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationMenuBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        id =AppResources.ViewIds.close_team_add;
        ImageView closeTeamAdd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (closeTeamAdd != null) {
            // This cast happens only after close_team_add is found, so a root of the wrong type
            // shows up as ClassCastException only when the first child exists.
            ConstraintLayout parent = (ConstraintLayout) rootView;
            id =AppResources.ViewIds.txtfaq;
            TextView txtfaq = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtfaq != null) {
                id =AppResources.ViewIds.txtfeedback;
                TextView txtfeedback = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (txtfeedback != null) {
                    id =AppResources.ViewIds.txtlogactivity;
                    TextView txtlogactivity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (txtlogactivity != null) {
                        id =AppResources.ViewIds.txtnotifications;
                        TextView txtnotifications = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (txtnotifications != null) {
                            // txtprofile is the last lookup; reaching the constructor means all
                            // six children and the root cast succeeded.
                            id =AppResources.ViewIds.txtprofile;
                            TextView txtprofile = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (txtprofile != null) {
                                return new NavigationMenuBinding((ConstraintLayout) rootView, closeTeamAdd, parent, txtfaq, txtfeedback, txtlogactivity, txtnotifications, txtprofile);
                            }
                        }
                    }
                }
            }
        }
        // For example, if close_team_add, txtfaq and txtfeedback are found but txtlogactivity is
        // not, id holds txtlogactivity here and the two later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
