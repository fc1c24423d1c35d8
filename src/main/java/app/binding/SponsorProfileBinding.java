/*
 * Holds typed references to every view in the sponsor profile layout, built from an inflated view
 * tree. bind looks up thirty-two required views by resource ID in a fixed order, stops at the
 * first one that is absent and reports it by name; only when all are found does it call the
 * private constructor. inflate and inflateWithParent inflate the layout resource and hand its root
 * to bind, so every instance comes from bind. The nested header view is wrapped in its own
 * HeaderBinding4 during lookup, and getRoot returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SponsorProfileBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout root, typed LinearLayout because bind casts the passed root to that class;
     * getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found by bind but never configured here, so a layout manager and adapter must be attached by
     * whoever uses this binding before it shows items.
     */
    @NonNull
    public final RecyclerView charitiesRecycler;
    /**
     * Holds the view found under ViewIds.charitiesSponsorsLayout; the field name is spelled
     * differently from the ID, so search by the ID name when tracing it in the layout.
     */
    @NonNull
    public final RelativeLayout charitiesSponsersLayout;
    @NonNull
    public final TextView charitiesSupported;
    /**
     * cons1, cons2 and cons3 hold the views under ViewIds.sectionLayout1, sectionLayout2 and
     * sectionLayout3 respectively, in that order.
     */
    @NonNull
    public final ConstraintLayout cons1;
    @NonNull
    public final ConstraintLayout cons2;
    @NonNull
    public final ConstraintLayout cons3;
    /**
     * cv1, cv2 and cv3 hold the views under ViewIds.cardView1, cardView2 and cardView3
     * respectively; each must be a MaterialCardView or the cast in bind fails.
     */
    @NonNull
    public final MaterialCardView cv1;
    @NonNull
    public final MaterialCardView cv2;
    @NonNull
    public final MaterialCardView cv3;
    /**
     * dummyView, fadeView and spacingView are plain View references with no cast, so any view
     * class in the layout under these IDs is accepted.
     */
    @NonNull
    public final View dummyView;
    @NonNull
    public final View fadeView;
    /**
     * A nested binding, not a view: bind finds the header view by ID and wraps it, so its child
     * views are reached through this object rather than fields on this class.
     */
    @NonNull
    public final HeaderBinding4 header;
    @NonNull
    public final ImageView imageDonations;
    @NonNull
    public final ImageView imageGoals;
    @NonNull
    public final ImageView imagePending;
    @NonNull
    public final TextView labelAchievedGoals;
    @NonNull
    public final TextView labelDonations;
    @NonNull
    public final TextView labelGoals;
    @NonNull
    public final TextView labelPending;
    /**
     * This label and labelTotalTilldatePending are separate required views; removing either from
     * the layout makes bind throw even though neither is used here.
     */
    @NonNull
    public final TextView labelTotalTilldate;
    @NonNull
    public final TextView labelTotalTilldatePending;
    /**
     * Cast to CircleImageView from the de.hdodenhof library, so the layout must declare that exact
     * class (or a subclass) under ViewIds.profileImage.
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView profileName;
    /**
     * The scroll container is looked up as a descendant of the root, so it is not the root itself;
     * getRoot still returns the outer LinearLayout.
     */
    @NonNull
    public final ScrollView scrollProfile;
    /**
     * Holds the view found under ViewIds.separatorLine; the field and ID names differ.
     */
    @NonNull
    public final View separatorlineState;
    @NonNull
    public final View spacingView;
    @NonNull
    public final TextView sponsorState;
    @NonNull
    public final TextView supportingDate;
    @NonNull
    public final TextView txtGoalsAchieved;
    @NonNull
    public final TextView txtLocation;
    @NonNull
    public final TextView txtTotalDonations;
    @NonNull
    public final TextView txtTotalPending;

    /**
     * Stores each argument as given with no checks; non-null values are guaranteed only because
     * bind returns early on any null lookup before reaching this call.
     */
    private SponsorProfileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView charitiesRecycler,
                                  @NonNull RelativeLayout charitiesSponsersLayout,
                                  @NonNull TextView charitiesSupported, @NonNull ConstraintLayout cons1,
                                  @NonNull ConstraintLayout cons2,
                                  @NonNull ConstraintLayout cons3, @NonNull MaterialCardView cv1,
                                  @NonNull MaterialCardView cv2,
                                  @NonNull MaterialCardView cv3, @NonNull View dummyView,
                                  @NonNull View fadeView, @NonNull HeaderBinding4 header,
                                  @NonNull ImageView imageDonations, @NonNull ImageView imageGoals,
                                  @NonNull ImageView imagePending, @NonNull TextView labelAchievedGoals,
                                  @NonNull TextView labelDonations, @NonNull TextView labelGoals,
                                  @NonNull TextView labelPending, @NonNull TextView labelTotalTilldate,
                                  @NonNull TextView labelTotalTilldatePending,
                                  @NonNull CircleImageView profileImage, @NonNull TextView profileName,
                                  @NonNull ScrollView scrollProfile, @NonNull View separatorlineState,
                                  @NonNull View spacingView, @NonNull TextView sponsorState,
                                  @NonNull TextView supportingDate, @NonNull TextView txtGoalsAchieved,
                                  @NonNull TextView txtLocation, @NonNull TextView txtTotalDonations,
                                  @NonNull TextView txtTotalPending) {
        this.rootView = rootView;
        this.charitiesRecycler = charitiesRecycler;
        this.charitiesSponsersLayout = charitiesSponsersLayout;
        this.charitiesSupported = charitiesSupported;
        this.cons1 = cons1;
        this.cons2 = cons2;
        this.cons3 = cons3;
        this.cv1 = cv1;
        this.cv2 = cv2;
        this.cv3 = cv3;
        this.dummyView = dummyView;
        this.fadeView = fadeView;
        this.header = header;
        this.imageDonations = imageDonations;
        this.imageGoals = imageGoals;
        this.imagePending = imagePending;
        this.labelAchievedGoals = labelAchievedGoals;
        this.labelDonations = labelDonations;
        this.labelGoals = labelGoals;
        this.labelPending = labelPending;
        this.labelTotalTilldate = labelTotalTilldate;
        this.labelTotalTilldatePending = labelTotalTilldatePending;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.scrollProfile = scrollProfile;
        this.separatorlineState = separatorlineState;
        this.spacingView = spacingView;
        this.sponsorState = sponsorState;
        this.supportingDate = supportingDate;
        this.txtGoalsAchieved = txtGoalsAchieved;
        this.txtLocation = txtLocation;
        this.txtTotalDonations = txtTotalDonations;
        this.txtTotalPending = txtTotalPending;
    }

    @NonNull
    public static SponsorProfileBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup and never reset, so at the throw below it always
        // names the first view that was not found.
        int id = AppResources.ViewIds.charitiesRecycler;
        // findChildViewById searches the root's descendants and returns null on no match; the cast
        // throws ClassCastException if a view exists under the ID but has a different class.
        RecyclerView charitiesRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (charitiesRecycler != null) {
            id = AppResources.ViewIds.charitiesSponsorsLayout;
            // Each lookup runs only inside the branch where the previous one succeeded, so order
            // matters: a missing earlier view stops the search before later IDs are checked.
            RelativeLayout charitiesSponsorsLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (charitiesSponsorsLayout != null) {
                id = AppResources.ViewIds.charitiesSupported;
                TextView charitiesSupported = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (charitiesSupported != null) {
                    id = AppResources.ViewIds.sectionLayout1;
                    // sectionLayout1 through sectionLayout3 are passed to the constructor's cons1
                    // to cons3 parameters in the same order.
                    ConstraintLayout sectionLayout1 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (sectionLayout1 != null) {
                        id = AppResources.ViewIds.sectionLayout2;
                        ConstraintLayout sectionLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (sectionLayout2 != null) {
                            id = AppResources.ViewIds.sectionLayout3;
                            ConstraintLayout sectionLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (sectionLayout3 != null) {
                                id = AppResources.ViewIds.cardView1;
                                // If this lookup and the next succeed but cardView3 is absent, id
                                // holds ViewIds.cardView3 when control falls out of the nested
                                // ifs, so the message names that view.
                                MaterialCardView cardView1 = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (cardView1 != null) {
                                    id = AppResources.ViewIds.cardView2;
                                    MaterialCardView cardView2 = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (cardView2 != null) {
                                        id = AppResources.ViewIds.cardView3;
                                        MaterialCardView cardView3 = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (cardView3 != null) {
                                            id = AppResources.ViewIds.dummyView;
                                            // No cast is needed for plain View fields, so only a
                                            // null result can fail this step.
                                            View dummyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (dummyView != null) {
                                                id = AppResources.ViewIds.fadeView;
                                                View fadeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (fadeView != null) {
                                                    id = AppResources.ViewIds.header;
                                                    // The header is first found as an untyped View so
                                                    // its own binding can resolve its inner views from
                                                    // that subtree.
                                                    View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (headerView != null) {
                                                        // Runs before the remaining lookups; any exception
                                                        // thrown while binding the header propagates out of
                                                        // this method and the later views are never
                                                        // searched.
                                                        HeaderBinding4 header = HeaderBinding4.bind(headerView);
                                                        id = AppResources.ViewIds.imageDonations;
                                                        // From here the chain resumes with the outer root,
                                                        // not the header subtree, so these IDs must lie
                                                        // under rootView.
                                                        ImageView imageDonations = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (imageDonations != null) {
                                                            id = AppResources.ViewIds.imageGoals;
                                                            ImageView imageGoals = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (imageGoals != null) {
                                                                id = AppResources.ViewIds.imagePending;
                                                                ImageView imagePending = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (imagePending != null) {
                                                                    id = AppResources.ViewIds.labelAchievedGoals;
                                                                    TextView labelAchievedGoals = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (labelAchievedGoals != null) {
                                                                        id = AppResources.ViewIds.labelDonations;
                                                                        TextView labelDonations = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (labelDonations != null) {
                                                                            id = AppResources.ViewIds.labelGoals;
                                                                            TextView labelGoals = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (labelGoals != null) {
                                                                                id = AppResources.ViewIds.labelPending;
                                                                                TextView labelPending = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                if (labelPending != null) {
                                                                                    id = AppResources.ViewIds.labelTotalTilldate;
                                                                                    TextView labelTotalTilldate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (labelTotalTilldate != null) {
                                                                                        id = AppResources.ViewIds.labelTotalTilldatePending;
                                                                                        TextView labelTotalTilldatePending = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (labelTotalTilldatePending != null) {
                                                                                            id = AppResources.ViewIds.profileImage;
                                                                                            // The concrete class check happens at this cast; a
                                                                                            // plain ImageView under this ID passes the null test
                                                                                            // only after throwing ClassCastException.
                                                                                            CircleImageView profileImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (profileImage != null) {
                                                                                                id = AppResources.ViewIds.profileName;
                                                                                                TextView profileName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                if (profileName != null) {
                                                                                                    id = AppResources.ViewIds.scrollProfile;
                                                                                                    ScrollView scrollProfile = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (scrollProfile != null) {
                                                                                                        id = AppResources.ViewIds.separatorLine;
                                                                                                        // Stored into the field named separatorlineState;
                                                                                                        // the local name follows the ID instead.
                                                                                                        View separatorLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (separatorLine != null) {
                                                                                                            id = AppResources.ViewIds.spacingView;
                                                                                                            View spacingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (spacingView != null) {
                                                                                                                id = AppResources.ViewIds.sponsorState;
                                                                                                                TextView sponsorState = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (sponsorState != null) {
                                                                                                                    id = AppResources.ViewIds.supportingDate;
                                                                                                                    TextView supportingDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (supportingDate != null) {
                                                                                                                        id = AppResources.ViewIds.txtGoalsAchieved;
                                                                                                                        TextView txtGoalsAchieved = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (txtGoalsAchieved != null) {
                                                                                                                            id = AppResources.ViewIds.txtLocation;
                                                                                                                            TextView txtLocation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (txtLocation != null) {
                                                                                                                                id = AppResources.ViewIds.txtTotalDonations;
                                                                                                                                TextView txtTotalDonations = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (txtTotalDonations != null) {
                                                                                                                                    id = AppResources.ViewIds.txtTotalPending;
                                                                                                                                    // Last of the thirty-two lookups; only if this one
                                                                                                                                    // succeeds is an instance created.
                                                                                                                                    TextView txtTotalPending = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (txtTotalPending != null) {
                                                                                                                                        // Arguments follow the constructor's parameter order
                                                                                                                                        // exactly; swapping two views of the same type, such
                                                                                                                                        // as the three card views, would compile but bind
                                                                                                                                        // the wrong widgets. The root cast throws
                                                                                                                                        // ClassCastException if the inflated root is not a
                                                                                                                                        // LinearLayout.
                                                                                                                                        return new SponsorProfileBinding((LinearLayout) rootView,
                                                                                                                                                charitiesRecycler, charitiesSponsorsLayout,
                                                                                                                                                charitiesSupported, sectionLayout1,
                                                                                                                                                sectionLayout2, sectionLayout3,
                                                                                                                                                cardView1, cardView2,
                                                                                                                                                cardView3, dummyView,
                                                                                                                                                fadeView, header,
                                                                                                                                                imageDonations, imageGoals,
                                                                                                                                                imagePending, labelAchievedGoals,
                                                                                                                                                labelDonations, labelGoals,
                                                                                                                                                labelPending, labelTotalTilldate,
                                                                                                                                                labelTotalTilldatePending, profileImage,
                                                                                                                                                profileName, scrollProfile,
                                                                                                                                                separatorLine, spacingView,
                                                                                                                                                sponsorState, supportingDate,
                                                                                                                                                txtGoalsAchieved, txtLocation,
                                                                                                                                                txtTotalDonations, txtTotalPending);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup. getResourceName returns the full package:type/entry
        // form, so the message reads like "Missing required view with ID: " followed by that full
        // name.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see a missing view and a null reference the
        // same way; nothing here catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SponsorProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attach false inflates without parent layout parameters, so
        // the root's own layout attributes that depend on a parent are not applied.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SponsorProfileBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by hand below so bind always
        // receives the inflated root itself rather than the parent.
        View view = inflater.inflate(AppResources.LayoutIds.sponsorProfile, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding after attaching means the view is already in the parent when a lookup fails and
        // the exception is thrown.
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // The root cast in bind fixes this return type; callers can set it as content or add it to
        // a container.
        return rootView;
    }
}
