/*
 * Gives typed access to the views of the fragment_team_details layout: buttons, containers, icons,
 * two lists, a scroll area and many text views. Both inflate overloads create the tree with
 * attachToRoot false, attach it by hand if asked, and pass the root to bind. bind resolves all
 * required ids one by one and builds the instance only when none is missing. The included header
 * is wrapped in its own HeaderLayoutBinding, which is why one field is a binding and not a view.
 * After construction the fields are final, so a binding always reflects the tree it was built
 * from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import com.talrevo.alvaren.AppResources;

public final class FragmentTeamDetailsBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; a caller such as a fragment hands this view to the
     * framework.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnKnowmore;

    /**
     * The six ConstraintLayout fields are sub-containers inside the root, each found by its own
     * id; none of them is the root itself.
     */
    @NonNull
    public final ConstraintLayout consDonations;

    @NonNull
    public final ConstraintLayout consEdit;

    @NonNull
    public final ConstraintLayout consGoals;

    @NonNull
    public final ConstraintLayout consMain;

    @NonNull
    public final ConstraintLayout consPersons;

    /**
     * Typed as a plain View, so any view type carrying this id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Nested binding for the included header layout. The header's own views are reached through
     * this object, not through fields of this class.
     */
    @NonNull
    public final HeaderLayoutBinding headerLayoutTeamDetailsNew;

    /**
     * Typed as CircleImageView from the hdodenhof library; bind casts to this exact type.
     */
    @NonNull
    public final CircleImageView igvProfilepic;

    @NonNull
    public final ImageView igvTeamgoals;

    @NonNull
    public final ImageView ivPersonal;

    @NonNull
    public final ImageView ivSponsor;

    @NonNull
    public final NestedScrollView nestedTeamlist;

    @NonNull
    public final TextView noTeamMember;

    /**
     * Both RecyclerView fields hold only the list widgets as inflated; this class sets no adapter
     * or layout manager on them.
     */
    @NonNull
    public final RecyclerView rcvButtons;

    @NonNull
    public final RecyclerView rcvPersons;

    @NonNull
    public final TextView tvAmountPersonal;

    @NonNull
    public final TextView tvAmountPersonalLabel1;

    @NonNull
    public final TextView tvAmountSponsor;

    @NonNull
    public final TextView tvAmountSponsorLabel1;

    @NonNull
    public final TextView tvNamePersonal;

    @NonNull
    public final TextView tvNameSponsor;

    @NonNull
    public final TextView tvOverallcontribution;

    @NonNull
    public final TextView tvSeegoals;

    @NonNull
    public final TextView tvTeamDescription;

    @NonNull
    public final TextView tvTeamDescriptionInvisible;

    /**
     * Despite the tv prefix, this field is a NestedScrollView, not a TextView. Code that sets text
     * must go through the view inside it.
     */
    @NonNull
    public final NestedScrollView tvTeamDescriptionScroll;

    @NonNull
    public final TextView tvTeamEdit;

    @NonNull
    public final TextView tvTeamHeros;

    @NonNull
    public final TextView tvTeamMembers;

    @NonNull
    public final TextView tvTeamName;

    @NonNull
    public final TextView tvTodaygoals;

    /**
     * The 33 parameters follow the field order. Many share the type TextView, so swapping two
     * arguments in the call from bind would still compile but attach the wrong views to the
     * fields.
     */
    private FragmentTeamDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnKnowmore,
            @NonNull ConstraintLayout consDonations, @NonNull ConstraintLayout consEdit,
            @NonNull ConstraintLayout consGoals, @NonNull ConstraintLayout consMain,
            @NonNull ConstraintLayout consPersons, @NonNull View divider,
            @NonNull HeaderLayoutBinding headerLayoutTeamDetailsNew,
            @NonNull CircleImageView igvProfilepic, @NonNull ImageView igvTeamgoals,
            @NonNull ImageView ivPersonal, @NonNull ImageView ivSponsor,
            @NonNull NestedScrollView nestedTeamlist, @NonNull TextView noTeamMember,
            @NonNull RecyclerView rcvButtons, @NonNull RecyclerView rcvPersons,
            @NonNull TextView tvAmountPersonal, @NonNull TextView tvAmountPersonalLabel1,
            @NonNull TextView tvAmountSponsor, @NonNull TextView tvAmountSponsorLabel1,
            @NonNull TextView tvNamePersonal, @NonNull TextView tvNameSponsor,
            @NonNull TextView tvOverallcontribution, @NonNull TextView tvSeegoals,
            @NonNull TextView tvTeamDescription, @NonNull TextView tvTeamDescriptionInvisible,
            @NonNull NestedScrollView tvTeamDescriptionScroll, @NonNull TextView tvTeamEdit,
            @NonNull TextView tvTeamHeros, @NonNull TextView tvTeamMembers,
            @NonNull TextView tvTeamName, @NonNull TextView tvTodaygoals) {
        this.rootView = rootView;
        this.btnKnowmore = btnKnowmore;
        this.consDonations = consDonations;
        this.consEdit = consEdit;
        this.consGoals = consGoals;
        this.consMain = consMain;
        this.consPersons = consPersons;
        this.divider = divider;
        this.headerLayoutTeamDetailsNew = headerLayoutTeamDetailsNew;
        this.igvProfilepic = igvProfilepic;
        this.igvTeamgoals = igvTeamgoals;
        this.ivPersonal = ivPersonal;
        this.ivSponsor = ivSponsor;
        this.nestedTeamlist = nestedTeamlist;
        this.noTeamMember = noTeamMember;
        this.rcvButtons = rcvButtons;
        this.rcvPersons = rcvPersons;
        this.tvAmountPersonal = tvAmountPersonal;
        this.tvAmountPersonalLabel1 = tvAmountPersonalLabel1;
        this.tvAmountSponsor = tvAmountSponsor;
        this.tvAmountSponsorLabel1 = tvAmountSponsorLabel1;
        this.tvNamePersonal = tvNamePersonal;
        this.tvNameSponsor = tvNameSponsor;
        this.tvOverallcontribution = tvOverallcontribution;
        this.tvSeegoals = tvSeegoals;
        this.tvTeamDescription = tvTeamDescription;
        this.tvTeamDescriptionInvisible = tvTeamDescriptionInvisible;
        this.tvTeamDescriptionScroll = tvTeamDescriptionScroll;
        this.tvTeamEdit = tvTeamEdit;
        this.tvTeamHeros = tvTeamHeros;
        this.tvTeamMembers = tvTeamMembers;
        this.tvTeamName = tvTeamName;
        this.tvTodaygoals = tvTodaygoals;
    }

    /**
     * Returns the same root that bind received, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that LayoutInflater returns the inflated root, not the parent.
        // Passing the parent still lets the root's layout attributes be resolved against it.
        final View root = inflater.inflate(AppResources.LayoutIds.fragment_team_details, parent, false);
        // When attaching is requested, the root is added after inflating but before bind runs, so
        // the lookups see the same tree either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamDetailsBinding bind(@NonNull View rootView) {
        int viewId;

        // The ids are checked in alphabetical order of their names, from btn_knowmore to
        // tv_todaygoals. viewId always holds the id being searched for, and the first null breaks
        // out to the throw. For example, if both cons_edit and tv_team_name are absent, the
        // message names cons_edit, because that lookup runs first and the rest are skipped.
        missingId: {
            viewId = AppResources.ViewIds.btn_knowmore;
            // Each cast assumes the view with that id has the declared type. A view of a different
            // type under the same id makes bind fail with ClassCastException instead of the
            // missing-view message.
            final MaterialButton btnKnowMore = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
            if (btnKnowMore == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.cons_donations;
            final ConstraintLayout consDonations = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (consDonations == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.cons_edit;
            final ConstraintLayout consEdit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (consEdit == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.cons_goals;
            final ConstraintLayout consGoals = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (consGoals == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.cons_main;
            final ConstraintLayout consMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (consMain == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.cons_persons;
            final ConstraintLayout consPersons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (consPersons == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.divider;
            // No cast is applied, so only the presence of this id is checked.
            final View divider = ViewBindings.findChildViewById(rootView, viewId);
            if (divider == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.header_layout_team_details_new;
            // Taken as a plain View because it is the root of an included layout, then wrapped
            // below.
            final View headerTeamDetails = ViewBindings.findChildViewById(rootView, viewId);
            if (headerTeamDetails == null) {
                break missingId;
            }
            // The header binding is built before the remaining lookups. Any exception it raises
            // ends this method before later ids such as igv_profilepic are checked.
            final HeaderLayoutBinding binding1 = HeaderLayoutBinding.bind(headerTeamDetails);

            viewId = AppResources.ViewIds.igv_profilepic;
            // The view must really be a CircleImageView; a plain ImageView under this id fails the
            // cast.
            final CircleImageView profilePic = (CircleImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (profilePic == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.igv_teamgoals;
            final ImageView teamGoalsIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (teamGoalsIcon == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.iv_personal;
            final ImageView personalIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (personalIcon == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.iv_sponsor;
            final ImageView sponsorIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (sponsorIcon == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.nested_teamlist;
            final NestedScrollView teamListScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId);
            if (teamListScroll == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.no_team_member;
            final TextView noTeamMemberText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (noTeamMemberText == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.rcv_buttons;
            // Both lists are required; a layout that omits either one makes bind throw, even if
            // the list would stay empty.
            final RecyclerView buttonsList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (buttonsList == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.rcv_persons;
            final RecyclerView personsList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (personsList == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_amount_personal;
            final TextView amountPersonal = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (amountPersonal == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_amount_personal_label1;
            final TextView amountPersonalLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (amountPersonalLabel == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_amount_sponsor;
            final TextView amountSponsor = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (amountSponsor == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_amount_sponsor_label1;
            final TextView amountSponsorLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (amountSponsorLabel == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_name_personal;
            final TextView namePersonal = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (namePersonal == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_name_sponsor;
            final TextView nameSponsor = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (nameSponsor == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_overallcontribution;
            final TextView overallContribution = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (overallContribution == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_seegoals;
            final TextView seeGoals = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (seeGoals == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_team_description;
            final TextView teamDescription = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (teamDescription == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_team_description_invisible;
            final TextView teamDescriptionHidden = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (teamDescriptionHidden == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_team_description_scroll;
            // Cast to NestedScrollView, matching the field type, although the id name begins with
            // tv.
            final NestedScrollView teamDescriptionScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId);
            if (teamDescriptionScroll == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_team_edit;
            final TextView teamEdit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (teamEdit == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_team_heros;
            final TextView teamHeroes = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (teamHeroes == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_team_members;
            final TextView teamMembers = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (teamMembers == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_team_name;
            final TextView teamName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (teamName == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_todaygoals;
            final TextView todayGoals = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (todayGoals == null) {
                break missingId;
            }

            // Builds the instance only after all 31 lookups and the header binding have succeeded.
            // The root is cast to ConstraintLayout, so a root of another type fails here.
            return new FragmentTeamDetailsBinding((ConstraintLayout) rootView, btnKnowMore, consDonations,
                    consEdit, consGoals,
                    consMain, consPersons, divider, binding1, profilePic,
                    teamGoalsIcon, personalIcon, sponsorIcon, teamListScroll,
                    noTeamMemberText, buttonsList, personsList, amountPersonal,
                    amountPersonalLabel, amountSponsor, amountSponsorLabel, namePersonal,
                    nameSponsor, overallContribution, seeGoals, teamDescription,
                    teamDescriptionHidden, teamDescriptionScroll, teamEdit, teamHeroes,
                    teamMembers, teamName, todayGoals);
        }

        // Reached only through a break; viewId then holds the first id, in alphabetical order,
        // that was not found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
