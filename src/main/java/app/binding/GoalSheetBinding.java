package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding class for the layout file item_badge_earned.xml.
 * This class holds references to views defined in the item_badge_earned.xml layout file.
 */
public final class GoalSheetBinding implements ViewBinding {

    /**
     * The root is set only through bind(), so it is always the same view that was searched for
     * every child below.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialButton closeBottomSheetButton;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialCardView createGoalButton;

    @NonNull
    public final TextView createGoalDescTv;

    @NonNull
    public final TextView createGoalTv;

    @NonNull
    public final MaterialButton doThisLaterButton;

    @NonNull
    public final TextView header;

    @NonNull
    public final MaterialCardView inviteButton;

    @NonNull
    public final TextView inviteDescTv;

    @NonNull
    public final TextView inviteTv;

    @NonNull
    public final TextView sheetDescTv;

    /**
     * Private constructor for the GoalSheetBinding class.
     * Initializes the view references.
     *
     * @param root          The root view of the layout
     * @param animationView the lottie view component
     */
    private GoalSheetBinding(
            @NonNull FrameLayout root,
            @NonNull LottieAnimationView animationView,
            @NonNull MaterialButton closeBottomSheetButton,
            @NonNull MaterialButton continueButton,
            @NonNull MaterialCardView createGoalButton,
            @NonNull TextView createGoalDescTv,
            @NonNull TextView createGoalTv,
            @NonNull MaterialButton doThisLaterButton,
            @NonNull TextView header,
            @NonNull MaterialCardView inviteButton,
            @NonNull TextView inviteDescTv,
            @NonNull TextView inviteTv,
            @NonNull TextView sheetDescTv
    ) {

        this.root = root;
        this.animationView = animationView;
        this.closeBottomSheetButton = closeBottomSheetButton;
        this.continueButton = continueButton;
        this.createGoalButton = createGoalButton;
        this.createGoalDescTv = createGoalDescTv;
        this.createGoalTv = createGoalTv;
        this.doThisLaterButton = doThisLaterButton;
        this.header = header;
        this.inviteButton = inviteButton;
        this.inviteDescTv = inviteDescTv;
        this.inviteTv = inviteTv;
        this.sheetDescTv = sheetDescTv;
    }

    /**
     * Static method to bind the view to a GoalSheetBinding instance.
     *
     * @param rootView The root view that needs binding
     * @return A GoalSheetBinding instance with all fields properly bound
     */
    @NonNull
    public static GoalSheetBinding bind(@NonNull View rootView) {
        // Find each view by ID and throw exception if any required view is missing
        int id;

        // Thirteen nested lookups follow, in field order. id always carries the last ID tried, so
        // the exception names the first view that could not be found.
        id = AppResources.id.animation_view;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = AppResources.id.close_bottom_sheet_button;
            MaterialButton closeBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
            if (closeBottomSheetButton != null) {
                id = AppResources.id.continue_button;
                MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
                if (continueButton != null) {
                    id = AppResources.id.create_goal_button;
                    MaterialCardView createGoalButton = ViewBindings.findChildViewById(rootView, id);
                    if (createGoalButton != null) {
                        id = AppResources.id.create_goal_desc_tv;
                        TextView createGoalDescTv = ViewBindings.findChildViewById(rootView, id);
                        if (createGoalDescTv != null) {
                            id = AppResources.id.create_goal_tv;
                            TextView createGoalTv = ViewBindings.findChildViewById(rootView, id);
                            if (createGoalTv != null) {
                                id = AppResources.id.do_this_later_button;
                                MaterialButton doThisLaterButton = ViewBindings.findChildViewById(rootView, id);
                                if (doThisLaterButton != null) {
                                    // The header field is looked up under the resource ID header1,
                                    // not header. Renaming either the field or the ID alone leaves
                                    // the two out of step.
                                    id = AppResources.id.header1;
                                    TextView header = ViewBindings.findChildViewById(rootView, id);
                                    if (header != null) {
                                        id = AppResources.id.invite_button;
                                        MaterialCardView inviteButton = ViewBindings.findChildViewById(rootView, id);
                                        if (inviteButton != null) {
                                            id = AppResources.id.invite_desc_tv;
                                            TextView inviteDescTv = ViewBindings.findChildViewById(rootView, id);
                                            if (inviteDescTv != null) {
                                                id = AppResources.id.invite_tv;
                                                TextView inviteTv = ViewBindings.findChildViewById(rootView, id);
                                                if (inviteTv != null) {
                                                    id = AppResources.id.sheet_desc_tv;
                                                    TextView sheetDescTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (sheetDescTv != null) {
                                                        // The cast requires the layout's root element to be
                                                        // a FrameLayout; any other root type fails with a
                                                        // ClassCastException, not the missing-view error.
                                                        return new GoalSheetBinding(
                                                                (FrameLayout) rootView,
                                                                animationView,
                                                                closeBottomSheetButton,
                                                                continueButton,
                                                                createGoalButton,
                                                                createGoalDescTv,
                                                                createGoalTv,
                                                                doThisLaterButton,
                                                                header,
                                                                inviteButton,
                                                                inviteDescTv,
                                                                inviteTv,
                                                                sheetDescTv);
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
            }
        }
        // Only reached after some lookup returned null. The resource name makes the message
        // readable, for example "package:id/invite_tv" when inviteTv is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates a GoalSheetBinding instance using the provided LayoutInflater.
     *
     * @param inflater The LayoutInflater used to create the view.
     * @return A new instance of GoalSheetBinding bound to the inflated layout.
     */
    @NonNull
    public static GoalSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container, so any size set
        // on it in the layout is not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a GoalSheetBinding instance using the provided LayoutInflater and parent view.
     * The parent view is used to attach the inflated layout to its parent.
     *
     * @param inflater       The LayoutInflater used to create the view.
     * @param parent         The parent view to which the inflated layout should be attached.
     * @param attachToParent A boolean flag indicating whether the inflated layout
     *                       should be attached to its parent view.
     * @return A new instance of GoalSheetBinding bound to the inflated layout.
     */
    @NonNull
    public static GoalSheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // This binding inflates item_badge_earned. The view is never attached during inflation, so
        // bind() always receives the layout root itself.
        View root = inflater.inflate(AppResources.layout.item_badge_earned, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root FrameLayout of the layout
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
