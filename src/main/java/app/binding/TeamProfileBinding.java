/*
 * Holds typed references to the views of the team profile layout, including a nested binding for
 * its header, so screen code can reach each view directly. inflate forwards to inflateWithParent,
 * which inflates the layout, optionally adds it to a parent and passes the tree to bind. bind
 * fetches every required child by resource id in one fixed sequence. It stops at the first child
 * that is absent and throws with that id's resource name. Only when all children are found does it
 * call the private constructor, so an instance is only ever built from a complete view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class TeamProfileBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top element must be a LinearLayout, because bind casts the root to that type
     * when it builds the object.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Looked up under ViewIds.amountDonatedTxt. Several fields here differ from their ids by a
     * suffix or by letter case, so search bind for the field's local variable to find the id that
     * feeds it.
     */
    @NonNull
    public final AutoFitTextView amountDonated;
    @NonNull
    public final AutoFitTextView amountRaised;
    @NonNull
    public final ImageView arrowDonation;
    /**
     * Declared as a plain View, like the divider, dummy, spacing and separator fields, so bind
     * accepts any view class under these ids without a cast.
     */
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ButtonVarelaRoundRegular btnJoinTeam;
    /**
     * Filled from ViewIds.btnLinearlayout, with a lower-case l, unlike this field name.
     */
    @NonNull
    public final LinearLayout btnLinearLayout;
    @NonNull
    public final ButtonVarelaRoundRegular btnViewGoals;
    @NonNull
    public final View dummyView;
    @NonNull
    public final View goalsView;
    /**
     * Not a raw view. bind finds the header view and wraps it with ToolbarBinding2.bind, so the
     * header's contents are reached through this object.
     */
    @NonNull
    public final ToolbarBinding2 header;
    @NonNull
    public final ImageView imageGoals;
    @NonNull
    public final ImageView imgDeleteTeam;
    @NonNull
    public final ImageView imgNavDonations;
    @NonNull
    public final TextViewVarelaRoundRegular labelAchievedGoals;
    @NonNull
    public final TextViewVarelaRoundRegular labelGoals;
    @NonNull
    public final RelativeLayout layoutAmount;
    @NonNull
    public final LinearLayout linearDonation;
    /**
     * Only the reference is kept. Nothing in this class sets an adapter or a layout manager on it.
     */
    @NonNull
    public final RecyclerView membersList;
    @NonNull
    public final RelativeLayout membersRelative;
    @NonNull
    public final ImageView profileImage;
    /**
     * Its id is ViewIds.profileImgwarning, with a lower-case w, unlike this field name.
     */
    @NonNull
    public final ImageView profileImgWarning;
    @NonNull
    public final AutoFitTextViewSingle profileName;
    /**
     * Filled by casting to SwipeRefreshLayout in bind. A view of another class under that id fails
     * with ClassCastException there.
     */
    @NonNull
    public final SwipeRefreshLayout refreshProfile;
    @NonNull
    public final RelativeLayout rlDeleteTeam;
    @NonNull
    public final RelativeLayout rlLeaveTeam;
    @NonNull
    public final RelativeLayout rlTeamMembers;
    @NonNull
    public final ScrollView scrollProfile;
    /**
     * Filled from ViewIds.separatorlineGoals.
     */
    @NonNull
    public final View separatorLineGoals;
    @NonNull
    public final View spacingView;
    @NonNull
    public final TextViewVarelaRoundRegular tvDeleteTeam;
    @NonNull
    public final TextViewVarelaRoundRegular txtDonated;
    @NonNull
    public final AutoFitTextView txtGoalsAchieved;
    @NonNull
    public final TextViewVarelaRoundRegular txtLabelMembers;
    @NonNull
    public final TextViewVarelaRoundRegularSmall txtLocation;
    @NonNull
    public final TextViewVarelaRoundRegular txtNoInternet;
    /**
     * The spelling txtPledeged is used the same way in the field, the constructor parameter and
     * the id, so keep it exactly when referring to this view.
     */
    @NonNull
    public final TextViewVarelaRoundRegular txtPledeged;
    @NonNull
    public final View viewSeparator;
    @NonNull
    public final View viewSponsor;

    /**
     * Parameter order must match the argument order in bind's final return. Many parameters share
     * a type, so swapping two of the same type there would still compile but would wire fields to
     * the wrong views.
     */
    private TeamProfileBinding(
            @NonNull LinearLayout rootView,
            @NonNull final AutoFitTextView amountDonatedTxt,
            @NonNull final AutoFitTextView amountRaisedTxt,
            @NonNull final ImageView arrowDonation,
            @NonNull final View bottomDividerView,
            @NonNull final ButtonVarelaRoundRegular btnJoinTeam,
            @NonNull final LinearLayout btnLinearlayout,
            @NonNull final ButtonVarelaRoundRegular btnViewGoals,
            @NonNull final View dummyView,
            @NonNull final View goalsView,
            @NonNull final ToolbarBinding2 header,
            @NonNull final ImageView imageGoals,
            @NonNull final ImageView imgDeleteTeam,
            @NonNull final ImageView imgNavDonations,
            @NonNull final TextViewVarelaRoundRegular labelAchievedGoals,
            @NonNull final TextViewVarelaRoundRegular labelGoals,
            @NonNull final RelativeLayout layoutAmount,
            @NonNull final LinearLayout linearDonation,
            @NonNull final RecyclerView membersList,
            @NonNull final RelativeLayout membersRelative,
            @NonNull final ImageView profileImage,
            @NonNull final ImageView profileImgwarning,
            @NonNull final AutoFitTextViewSingle profileName,
            @NonNull final SwipeRefreshLayout refreshProfile,
            @NonNull final RelativeLayout rlDeleteTeam,
            @NonNull final RelativeLayout rlLeaveTeam,
            @NonNull final RelativeLayout rlTeamMembers,
            @NonNull final ScrollView scrollProfile,
            @NonNull final View separatorlineGoals,
            @NonNull final View spacingView,
            @NonNull final TextViewVarelaRoundRegular tvDeleteTeam,
            @NonNull final TextViewVarelaRoundRegular txtDonated,
            @NonNull final AutoFitTextView txtGoalsAchieved,
            @NonNull final TextViewVarelaRoundRegular txtLabelMembers,
            @NonNull final TextViewVarelaRoundRegularSmall txtLocation,
            @NonNull final TextViewVarelaRoundRegular txtNoInternet,
            @NonNull final TextViewVarelaRoundRegular txtPledeged,
            @NonNull final View viewSeparator,
            @NonNull final View viewSponsor
    ) {
        // Renamed parameters such as amountDonatedTxt and bottomDividerView are assigned without
        // this. Where a parameter has the same name as its field, this. is required, because the
        // parameter shadows the field.
        root = rootView;
        amountDonated = amountDonatedTxt;
        amountRaised = amountRaisedTxt;
        this.arrowDonation = arrowDonation;
        bottomDivider = bottomDividerView;
        this.btnJoinTeam = btnJoinTeam;
        btnLinearLayout = btnLinearlayout;
        this.btnViewGoals = btnViewGoals;
        this.dummyView = dummyView;
        this.goalsView = goalsView;
        // Stores the nested binding built in bind, not the header's root view.
        this.header = header;
        this.imageGoals = imageGoals;
        this.imgDeleteTeam = imgDeleteTeam;
        this.imgNavDonations = imgNavDonations;
        this.labelAchievedGoals = labelAchievedGoals;
        this.labelGoals = labelGoals;
        this.layoutAmount = layoutAmount;
        this.linearDonation = linearDonation;
        this.membersList = membersList;
        this.membersRelative = membersRelative;
        this.profileImage = profileImage;
        // The parameter is profileImgwarning and the field is profileImgWarning, so this. here
        // serves only readability.
        this.profileImgWarning = profileImgwarning;
        this.profileName = profileName;
        this.refreshProfile = refreshProfile;
        this.rlDeleteTeam = rlDeleteTeam;
        this.rlLeaveTeam = rlLeaveTeam;
        this.rlTeamMembers = rlTeamMembers;
        this.scrollProfile = scrollProfile;
        this.separatorLineGoals = separatorlineGoals;
        this.spacingView = spacingView;
        this.tvDeleteTeam = tvDeleteTeam;
        this.txtDonated = txtDonated;
        this.txtGoalsAchieved = txtGoalsAchieved;
        this.txtLabelMembers = txtLabelMembers;
        this.txtLocation = txtLocation;
        this.txtNoInternet = txtNoInternet;
        this.txtPledeged = txtPledeged;
        this.viewSeparator = viewSeparator;
        this.viewSponsor = viewSponsor;
    }

    /**
     * Returns the LinearLayout cast in bind. This is the same view that inflateWithParent added to
     * the parent when asked.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static TeamProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because parent.addView
     * is called on it without a check.
     */
    @NonNull
    public static TeamProfileBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is passed as false, so a non-null parent is used only to create layout
        // params for the root. The root is then attached on the next lines if requested, before
        // bind runs.
        View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.teamProfile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required view is missing, the exception is
        // thrown after the root is already in the parent.
        return bind(root);
    }

    /**
     * Works on a tree from any source, such as one inflated elsewhere, as long as each required id
     * is present under rootView. ViewBindings.findChildViewById returns null when it finds no view
     * with that id, and each nested check tests for that null.
     */
    @NonNull
    public static TeamProfileBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it holds the id of the current step. When a
        // check fails, control falls through to the end with id still naming that view.
        int id = com.talrevo.alvaren.AppResources.ViewIds.amountDonatedTxt;
        final AutoFitTextView amountDonated = (AutoFitTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (amountDonated != null) {
            id = com.talrevo.alvaren.AppResources.ViewIds.amountRaisedTxt;
            final AutoFitTextView amountRaised = (AutoFitTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (amountRaised != null) {
                id = com.talrevo.alvaren.AppResources.ViewIds.arrowDonation;
                final ImageView arrowDonation = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (arrowDonation != null) {
                    id = com.talrevo.alvaren.AppResources.ViewIds.bottomDividerView;
                    // No cast here, so any view type under this id passes.
                    final View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (bottomDivider != null) {
                        id = com.talrevo.alvaren.AppResources.ViewIds.btnJoinTeam;
                        // A view found under this id but of another class fails this cast with
                        // ClassCastException instead of reaching the missing-view message.
                        final ButtonVarelaRoundRegular btnJoinTeam = (ButtonVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (btnJoinTeam != null) {
                            id = com.talrevo.alvaren.AppResources.ViewIds.btnLinearlayout;
                            final LinearLayout btnLinearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (btnLinearLayout != null) {
                                id = com.talrevo.alvaren.AppResources.ViewIds.btnViewGoals;
                                final ButtonVarelaRoundRegular btnViewGoals = (ButtonVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (btnViewGoals != null) {
                                    id = com.talrevo.alvaren.AppResources.ViewIds.dummyView;
                                    // Like bottomDivider, goalsView and the later spacing and
                                    // separator views, this is kept as a plain View with no type
                                    // check.
                                    final View dummyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (dummyView != null) {
                                        id = com.talrevo.alvaren.AppResources.ViewIds.goalsView;
                                        final View goalsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (goalsView != null) {
                                            id = com.talrevo.alvaren.AppResources.ViewIds.header;
                                            // Found as a plain View, because the object kept is
                                            // the nested binding built from it just below.
                                            final View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (header != null) {
                                                // The header is bound as soon as it is found, so
                                                // whatever ToolbarBinding2.bind does happens before
                                                // imageGoals and the later views are looked up.
                                                final ToolbarBinding2 headerBinding = ToolbarBinding2.bind(header);
                                                // Worked case: if the header exists but imageGoals
                                                // is missing, id holds ViewIds.imageGoals at the
                                                // end. The exception names that id even though the
                                                // header binding has already been built and is then
                                                // discarded.
                                                id = com.talrevo.alvaren.AppResources.ViewIds.imageGoals;
                                                final ImageView imageGoals = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (imageGoals != null) {
                                                    id = com.talrevo.alvaren.AppResources.ViewIds.imgDeleteTeam;
                                                    final ImageView imgDeleteTeam = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (imgDeleteTeam != null) {
                                                        id = com.talrevo.alvaren.AppResources.ViewIds.imgNavDonations;
                                                        final ImageView imgNavDonations = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (imgNavDonations != null) {
                                                            id = com.talrevo.alvaren.AppResources.ViewIds.labelAchievedGoals;
                                                            final TextViewVarelaRoundRegular labelAchievedGoals = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (labelAchievedGoals != null) {
                                                                id = com.talrevo.alvaren.AppResources.ViewIds.labelGoals;
                                                                final TextViewVarelaRoundRegular labelGoals = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (labelGoals != null) {
                                                                    id = com.talrevo.alvaren.AppResources.ViewIds.layoutAmount;
                                                                    // layoutAmount, membersRelative and the three rl
                                                                    // views below are all cast to RelativeLayout, so
                                                                    // changing one of them to another container in the
                                                                    // layout breaks its cast here.
                                                                    final RelativeLayout layoutAmount = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutAmount != null) {
                                                                        id = com.talrevo.alvaren.AppResources.ViewIds.linearDonation;
                                                                        final LinearLayout linearDonation = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (linearDonation != null) {
                                                                            id = com.talrevo.alvaren.AppResources.ViewIds.membersList;
                                                                            // Cast to RecyclerView. Like every other lookup, a
                                                                            // missing view stops the chain at this step, and all
                                                                            // views found so far are discarded.
                                                                            final RecyclerView membersList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (membersList != null) {
                                                                                id = com.talrevo.alvaren.AppResources.ViewIds.membersRelative;
                                                                                final RelativeLayout membersRelative = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                if (membersRelative != null) {
                                                                                    id = com.talrevo.alvaren.AppResources.ViewIds.profileImage;
                                                                                    final ImageView profileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (profileImage != null) {
                                                                                        // The lookup uses profileImgwarning while the local
                                                                                        // variable and the field are profileImgWarning.
                                                                                        id = com.talrevo.alvaren.AppResources.ViewIds.profileImgwarning;
                                                                                        final ImageView profileImgWarning = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (profileImgWarning != null) {
                                                                                            id = com.talrevo.alvaren.AppResources.ViewIds.profileName;
                                                                                            final AutoFitTextViewSingle profileName = (AutoFitTextViewSingle) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (profileName != null) {
                                                                                                id = com.talrevo.alvaren.AppResources.ViewIds.refreshProfile;
                                                                                                // A missing refresh layout stops the chain here,
                                                                                                // even though later views such as the scroll view
                                                                                                // might exist. Only the first absent id in this
                                                                                                // order is ever reported.
                                                                                                final SwipeRefreshLayout refreshProfile = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                if (refreshProfile != null) {
                                                                                                    id = com.talrevo.alvaren.AppResources.ViewIds.rlDeleteTeam;
                                                                                                    final RelativeLayout rlDeleteTeam = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rlDeleteTeam != null) {
                                                                                                        id = com.talrevo.alvaren.AppResources.ViewIds.rlLeaveTeam;
                                                                                                        final RelativeLayout rlLeaveTeam = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rlLeaveTeam != null) {
                                                                                                            id = com.talrevo.alvaren.AppResources.ViewIds.rlTeamMembers;
                                                                                                            final RelativeLayout rlTeamMembers = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (rlTeamMembers != null) {
                                                                                                                id = com.talrevo.alvaren.AppResources.ViewIds.scrollProfile;
                                                                                                                // The scroll view is fetched independently by id,
                                                                                                                // like the others. Its position in the layout's
                                                                                                                // hierarchy does not matter to this lookup, only
                                                                                                                // that it lies under rootView.
                                                                                                                final ScrollView scrollProfile = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (scrollProfile != null) {
                                                                                                                    // The id is separatorlineGoals, while the local
                                                                                                                    // variable and the field use separatorLineGoals.
                                                                                                                    id = com.talrevo.alvaren.AppResources.ViewIds.separatorlineGoals;
                                                                                                                    final View separatorLineGoals = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (separatorLineGoals != null) {
                                                                                                                        id = com.talrevo.alvaren.AppResources.ViewIds.spacingView;
                                                                                                                        final View spacingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (spacingView != null) {
                                                                                                                            id = com.talrevo.alvaren.AppResources.ViewIds.tvDeleteTeam;
                                                                                                                            // tvDeleteTeam, txtDonated, txtLabelMembers,
                                                                                                                            // txtNoInternet and txtPledeged share the
                                                                                                                            // TextViewVarelaRoundRegular cast, so their order in
                                                                                                                            // the constructor call must be kept aligned by name,
                                                                                                                            // not by type.
                                                                                                                            final TextViewVarelaRoundRegular tvDeleteTeam = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvDeleteTeam != null) {
                                                                                                                                id = com.talrevo.alvaren.AppResources.ViewIds.txtDonated;
                                                                                                                                final TextViewVarelaRoundRegular txtDonated = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (txtDonated != null) {
                                                                                                                                    id = com.talrevo.alvaren.AppResources.ViewIds.txtGoalsAchieved;
                                                                                                                                    // Cast to AutoFitTextView, the same class as
                                                                                                                                    // amountDonated and amountRaised and distinct from
                                                                                                                                    // the AutoFitTextViewSingle used for profileName.
                                                                                                                                    final AutoFitTextView txtGoalsAchieved = (AutoFitTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (txtGoalsAchieved != null) {
                                                                                                                                        id = com.talrevo.alvaren.AppResources.ViewIds.txtLabelMembers;
                                                                                                                                        final TextViewVarelaRoundRegular txtLabelMembers = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (txtLabelMembers != null) {
                                                                                                                                            id = com.talrevo.alvaren.AppResources.ViewIds.txtLocation;
                                                                                                                                            // The only lookup cast to
                                                                                                                                            // TextViewVarelaRoundRegularSmall.
                                                                                                                                            final TextViewVarelaRoundRegularSmall txtLocation = (TextViewVarelaRoundRegularSmall) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (txtLocation != null) {
                                                                                                                                                id = com.talrevo.alvaren.AppResources.ViewIds.txtNoInternet;
                                                                                                                                                final TextViewVarelaRoundRegular txtNoInternet = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (txtNoInternet != null) {
                                                                                                                                                    id = com.talrevo.alvaren.AppResources.ViewIds.txtPledeged;
                                                                                                                                                    // The id keeps the txtPledeged spelling, matching
                                                                                                                                                    // the field.
                                                                                                                                                    final TextViewVarelaRoundRegular txtPledeged = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (txtPledeged != null) {
                                                                                                                                                        id = com.talrevo.alvaren.AppResources.ViewIds.viewSeparator;
                                                                                                                                                        final View viewSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (viewSeparator != null) {
                                                                                                                                                            // Last lookup in the chain. Reaching its check means
                                                                                                                                                            // every earlier view was present.
                                                                                                                                                            id = com.talrevo.alvaren.AppResources.ViewIds.viewSponsor;
                                                                                                                                                            final View viewSponsor = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (viewSponsor != null) {
                                                                                                                                                                // The root is cast to LinearLayout only here, after
                                                                                                                                                                // all child lookups. A root of another type
                                                                                                                                                                // therefore fails with ClassCastException after
                                                                                                                                                                // every child was found, not with the missing-view
                                                                                                                                                                // message.
                                                                                                                                                                return new TeamProfileBinding((LinearLayout) rootView, amountDonated, amountRaised, arrowDonation, bottomDivider, btnJoinTeam, btnLinearLayout, btnViewGoals, dummyView, goalsView, headerBinding, imageGoals, imgDeleteTeam, imgNavDonations, labelAchievedGoals, labelGoals, layoutAmount, linearDonation, membersList, membersRelative, profileImage, profileImgWarning, profileName, refreshProfile, rlDeleteTeam, rlLeaveTeam, rlTeamMembers, scrollProfile, separatorLineGoals, spacingView, tvDeleteTeam, txtDonated, txtGoalsAchieved, txtLabelMembers, txtLocation, txtNoInternet, txtPledeged, viewSeparator, viewSponsor);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, because no if has an else and control drops out of the
        // nesting. For example, with every view present except txtNoInternet, id equals
        // ViewIds.txtNoInternet here, and the message ends with that id's package:type/entry name.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly built binding is returned. Callers get either a complete
        // object or this exception naming the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
