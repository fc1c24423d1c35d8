/*
 * Binds the views of one inflated layout to typed, final fields so callers can reach them without
 * repeated lookups. Control enters through inflate, which inflates the layout resource and hands
 * its root to bind, or through bind directly on a root that was inflated elsewhere. bind looks up
 * each required child by resource id, casts it to its expected type and throws at the first one
 * that is absent, then passes all found views to the private constructor. One child is wrapped in
 * a nested HeaderLayoutBinding instead of being stored as a plain view. After construction the
 * object only holds references, and getRoot is its single accessor beyond the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoResizeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so every field refers to a view
 * that was found under the same root.
 */
public final class TeamMemberDetailBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy: the same object given to bind, after its cast to
     * ConstraintLayout. It is kept private and exposed through getRoot as the ViewBinding contract
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView challengeParticipantsAvatar;

    @NonNull
    public final ConstraintLayout badge1Container;

    @NonNull
    public final ConstraintLayout badge2Container;

    @NonNull
    public final ConstraintLayout badge3Container;

    @NonNull
    public final ConstraintLayout badgesContainer;

    @NonNull
    public final ConstraintLayout donationsContainer;

    @NonNull
    public final ConstraintLayout mainTeamMembersContainer;

    /**
     * Typed as plain View because bind stores it without a cast, so any view class under that id
     * is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Holds a nested binding built from the header child rather than the child view itself, so the
     * header's own children are reached through that object.
     */
    @NonNull
    public final HeaderLayoutBinding teamMemberDetailHeader;

    @NonNull
    public final ImageView badge1Icon;

    @NonNull
    public final ImageView badge2Icon;

    @NonNull
    public final ImageView badge3Icon;

    @NonNull
    public final ImageView personalIcon;

    @NonNull
    public final ImageView sponsorIcon;

    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView adminControlButtons;

    /**
     * The four AutoResizeTextView fields need views of exactly that class or a subclass in the
     * layout, because bind casts each one to it.
     */
    @NonNull
    public final AutoResizeTextView personalAmount;

    @NonNull
    public final AutoResizeTextView personalAmountLabel;

    @NonNull
    public final AutoResizeTextView sponsorAmount;

    @NonNull
    public final AutoResizeTextView sponsorAmountLabel;

    @NonNull
    public final TextView badge1Text;

    @NonNull
    public final TextView badge2Text;

    @NonNull
    public final TextView badge3Text;

    @NonNull
    public final TextView challengesHeader;

    @NonNull
    public final TextView memberSinceText;

    @NonNull
    public final TextView challengeParticipantsName;

    @NonNull
    public final TextView personalName;

    @NonNull
    public final TextView sponsorName;

    /**
     * Only stores the references and does no lookups or null checks, relying on bind to have
     * verified every argument; the parameter order must match the argument order in bind exactly,
     * since many parameters share a type and a swap would still compile.
     */
    private TeamMemberDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civChallengeparticipants,
                                    @NonNull ConstraintLayout consBadge1, @NonNull ConstraintLayout consBadge2, @NonNull ConstraintLayout consBadge3,
                                    @NonNull ConstraintLayout consBadges, @NonNull ConstraintLayout consDonations,
                                    @NonNull ConstraintLayout consMainTeamMembers, @NonNull View divider, @NonNull FrameLayout frame,
                                    @NonNull HeaderLayoutBinding headerLayoutTeamMemberDetail, @NonNull ImageView igvBadge1,
                                    @NonNull ImageView igvBadge2, @NonNull ImageView igvBadge3, @NonNull ImageView ivPersonal,
                                    @NonNull ImageView ivSponsor, @NonNull RecyclerView rcvTab, @NonNull SwipeRefreshLayout swipeChallengeparticipantsdetails,
                                    @NonNull RecyclerView teamDetailsAdminControlButtons, @NonNull AutoResizeTextView tvAmountPersonal,
                                    @NonNull AutoResizeTextView tvAmountPersonalLabel1, @NonNull AutoResizeTextView tvAmountSponsor,
                                    @NonNull AutoResizeTextView tvAmountSponsorLabel1, @NonNull TextView tvBadge1, @NonNull TextView tvBadge2,
                                    @NonNull TextView tvBadge3, @NonNull TextView tvChallengesheader, @NonNull TextView tvMembersince,
                                    @NonNull TextView tvNameChallengeParticipants, @NonNull TextView tvNamePersonal,
                                    @NonNull TextView tvNameSponsor) {
        this.rootLayout = rootView;
        this.challengeParticipantsAvatar = civChallengeparticipants;
        this.badge1Container = consBadge1;
        this.badge2Container = consBadge2;
        this.badge3Container = consBadge3;
        this.badgesContainer = consBadges;
        this.donationsContainer = consDonations;
        this.mainTeamMembersContainer = consMainTeamMembers;
        this.divider = divider;
        this.contentFrame = frame;
        this.teamMemberDetailHeader = headerLayoutTeamMemberDetail;
        this.badge1Icon = igvBadge1;
        this.badge2Icon = igvBadge2;
        this.badge3Icon = igvBadge3;
        this.personalIcon = ivPersonal;
        this.sponsorIcon = ivSponsor;
        this.tabList = rcvTab;
        this.refreshLayout = swipeChallengeparticipantsdetails;
        this.adminControlButtons = teamDetailsAdminControlButtons;
        this.personalAmount = tvAmountPersonal;
        this.personalAmountLabel = tvAmountPersonalLabel1;
        this.sponsorAmount = tvAmountSponsor;
        this.sponsorAmountLabel = tvAmountSponsorLabel1;
        this.badge1Text = tvBadge1;
        this.badge2Text = tvBadge2;
        this.badge3Text = tvBadge3;
        this.challengesHeader = tvChallengesheader;
        this.memberSinceText = tvMembersince;
        this.challengeParticipantsName = tvNameChallengeParticipants;
        this.personalName = tvNamePersonal;
        this.sponsorName = tvNameSponsor;
    }

    /**
     * Expects rootView to be the root of this layout. Each lookup searches below it and returns
     * null when no view carries the id.
     */
    @NonNull
    public static TeamMemberDetailBinding bind(@NonNull View rootView) {
        // Reused for every lookup so that each throw passes nullField the id of the lookup that
        // just failed.
        int id;
        id = AppResources.ViewIds.civ_challengeparticipants;
        // The cast throws ClassCastException if a view with this id exists but is not a
        // CircleImageView; every later typed lookup follows the same rule for its own type.
        CircleImageView civChallengeparticipants = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (civChallengeparticipants == null) {
            // Lookups run in a fixed order and stop at the first missing view, so the exception
            // names only that one id even when several are absent.
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.cons_badge1;
        ConstraintLayout consBadge1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consBadge1 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.cons_badge2;
        ConstraintLayout consBadge2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consBadge2 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.cons_badge3;
        ConstraintLayout consBadge3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consBadge3 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.cons_badges;
        ConstraintLayout consBadges = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consBadges == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.cons_donations;
        ConstraintLayout consDonations = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consDonations == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.cons_main_team_members;
        ConstraintLayout consMainTeamMembers = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consMainTeamMembers == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.divider;
        // No cast here, matching the plain View type of the divider field.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.header_layout_team_member_detail;
        // Fetched as a plain View because it is handed to another binding rather than stored
        // directly.
        View headerLayoutTeamMemberDetail = ViewBindings.findChildViewById(rootView, id);
        if (headerLayoutTeamMemberDetail == null) {
            throw nullField(rootView, id);
        }
        // Built before the remaining lookups finish. If a later view is missing, this nested
        // binding is dropped along with the thrown exception, and any failure inside
        // HeaderLayoutBinding.bind propagates out of this method.
        HeaderLayoutBinding headerLayoutTeamMemberDetailBinding = HeaderLayoutBinding.bind(headerLayoutTeamMemberDetail);
        id = AppResources.ViewIds.igv_badge1;
        ImageView igvBadge1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (igvBadge1 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.igv_badge2;
        ImageView igvBadge2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (igvBadge2 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.igv_badge3;
        ImageView igvBadge3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (igvBadge3 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.iv_personal;
        ImageView ivPersonal = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPersonal == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.iv_sponsor;
        ImageView ivSponsor = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivSponsor == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.rcv_tab;
        RecyclerView rcvTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rcvTab == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.swipe_challengeparticipantsdetails;
        SwipeRefreshLayout swipeChallengeparticipantsdetails = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeChallengeparticipantsdetails == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.team_details_admin_control_buttons;
        RecyclerView teamDetailsAdminControlButtons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (teamDetailsAdminControlButtons == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_amount_personal;
        AutoResizeTextView tvAmountPersonal = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAmountPersonal == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_amount_personal_label1;
        AutoResizeTextView tvAmountPersonalLabel1 = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAmountPersonalLabel1 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_amount_sponsor;
        AutoResizeTextView tvAmountSponsor = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAmountSponsor == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_amount_sponsor_label1;
        AutoResizeTextView tvAmountSponsorLabel1 = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAmountSponsorLabel1 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_badge1;
        TextView tvBadge1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvBadge1 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_badge2;
        TextView tvBadge2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvBadge2 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_badge3;
        TextView tvBadge3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvBadge3 == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_challengesheader;
        TextView tvChallengesheader = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvChallengesheader == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_membersince;
        TextView tvMembersince = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvMembersince == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_name_challenge_participants;
        TextView tvNameChallengeParticipants = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNameChallengeParticipants == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_name_personal;
        TextView tvNamePersonal = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNamePersonal == null) {
            throw nullField(rootView, id);
        }
        id = AppResources.ViewIds.tv_name_sponsor;
        TextView tvNameSponsor = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNameSponsor == null) {
            throw nullField(rootView, id);
        }
        // The cast of rootView runs only after all lookups succeed, so a root that is not a
        // ConstraintLayout fails here with ClassCastException rather than earlier. Arguments
        // follow the constructor's parameter order.
        return new TeamMemberDetailBinding((ConstraintLayout) rootView, civChallengeparticipants, consBadge1, consBadge2,
            consBadge3, consBadges, consDonations, consMainTeamMembers, divider, frame, headerLayoutTeamMemberDetailBinding,
            igvBadge1, igvBadge2, igvBadge3, ivPersonal, ivSponsor, rcvTab, swipeChallengeparticipantsdetails,
            teamDetailsAdminControlButtons, tvAmountPersonal, tvAmountPersonalLabel1, tvAmountSponsor, tvAmountSponsorLabel1,
            tvBadge1, tvBadge2, tvBadge3, tvChallengesheader, tvMembersince, tvNameChallengeParticipants, tvNamePersonal,
            tvNameSponsor);
    }

    /**
     * Returns rather than throws the exception; the call sites throw it, which keeps each null
     * check a single throw statement. getResourceName gives the full package:type/entry name, so a
     * missing tv_badge2 yields a message ending in id/tv_badge2. If the id is not a known
     * resource, getResourceName throws Resources.NotFoundException instead.
     */
    private static NullPointerException nullField(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Inflates with no parent and no attachment, so the root element's layout_ attributes get no
     * parent to produce LayoutParams from. The caller must add the root to a hierarchy itself.
     */
    @NonNull
    public static TeamMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passes false for attachToRoot even when attaching. The parent, if given, only supplies
        // LayoutParams, and the returned view is the layout's own root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(AppResources.LayoutIds.team_member_detail, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so the view is already in the parent's
        // hierarchy when the lookups run.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root captured at construction. Every bound field is a view found below it.
        return rootLayout;
    }
}
