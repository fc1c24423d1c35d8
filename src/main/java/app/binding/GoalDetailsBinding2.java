/*
 * Holds typed references to the views of the goal-details layout so callers can use them without
 * repeated lookups. A binding is made either by inflate, which inflates the layout and then calls
 * bind, or by calling bind on a view tree that already exists. bind looks up each required view
 * under the root in a fixed order. If any lookup returns null, it throws a NullPointerException
 * naming the first missing ID. Otherwise it passes all views to the private constructor, which
 * stores them in final fields, and the included header is wrapped in its own HeaderLayoutBinding
 * rather than kept as a bare view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances cannot change once built: every field is final and set once by the constructor. The
 * constructor is private, so a binding can only come from bind or from the inflate methods, which
 * all end in bind.
 */
public final class GoalDetailsBinding2 implements ViewBinding {

    /**
     * The root that bind received, cast to ConstraintLayout. It is private and exposed only
     * through getRoot, so it is the same object the caller inflated or bound.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view: bind wraps the found header view with
     * HeaderLayoutBinding.bind, so the header's inner views are reached through this object.
     */
    @NonNull
    public final HeaderLayoutBinding goalDetailsHeader;

    @NonNull
    public final NestedScrollView leaderboardScroll;

    @NonNull
    public final SwipeRefreshLayout leaderboardRefresh;

    @NonNull
    public final FrameLayout tabHeaderFrame;

    @NonNull
    public final ConstraintLayout tab1Layout;

    @NonNull
    public final ConstraintLayout tab2Layout;

    @NonNull
    public final TextView charitiesText1;

    @NonNull
    public final ImageView igvMakepublicteam;

    @NonNull
    public final ImageView ivSponsor;

    @NonNull
    public final ImageView ivPersonal;

    @NonNull
    public final TextView tvMaketeampublic;

    @NonNull
    public final TextView sponsorsText2;

    @NonNull
    public final TextView tvAmountPersonalLabel2;

    @NonNull
    public final TextView latestText1;

    @NonNull
    public final RecyclerView rcvLatestList;

    @NonNull
    public final ImageView igvLeftarrow;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final ImageView igvRightarrow;

    @NonNull
    public final Spinner dailySpinner;

    /**
     * A ConstraintLayout helper whose position comes from the views it references. It is still
     * looked up like the others, so its absence also makes bind fail.
     */
    @NonNull
    public final Barrier amountBarrier;

    @NonNull
    public final MaterialCardView donationsCard;

    @NonNull
    public final TextView charitiesText2;

    @NonNull
    public final RecyclerView rcvPersons;

    @NonNull
    public final RecyclerView rcvSponsorslist;

    @NonNull
    public final RecyclerView rcvCharitiesList;

    /**
     * divider and footerDivider are typed as plain View, so bind accepts a view of any class under
     * their IDs.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final EditText searchGoalEdit;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final MaterialButton paymentsButton;

    @NonNull
    public final TextView paymentsText1;

    @NonNull
    public final TextView sponsorsText3;

    @NonNull
    public final ConstraintLayout latestChallengesLayout;

    @NonNull
    public final ImageView igvInfo;

    @NonNull
    public final FlexboxLayout datepickerLayout;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ConstraintLayout challenges2Layout;

    @NonNull
    public final MaterialButton knowMoreButton;

    @NonNull
    public final ConstraintLayout challenges3Layout;

    @NonNull
    public final FrameLayout marathonOverviewFrame;

    @NonNull
    public final TextView tvNamePersonal;

    @NonNull
    public final TextView charitiesText3;

    @NonNull
    public final FrameLayout overviewFrame;

    @NonNull
    public final TextView sponsorsText1;

    @NonNull
    public final TextView tvAmountSponsorLabel1;

    @NonNull
    public final EditText dailyEdit;

    @NonNull
    public final TextView tvNameSponsor;

    @NonNull
    public final TextView tvYouroverall;

    /**
     * Assigns each argument to the field of the same name. Many parameters share a type (such as
     * the TextViews and RecyclerViews), and bind passes them by position. The parameter order here
     * and the argument order in bind must therefore change together, because the compiler cannot
     * catch two swapped TextViews.
     */
    private GoalDetailsBinding2(
            @NonNull ConstraintLayout rootView, @NonNull Barrier amountBarrier,
            @NonNull MaterialButton knowMoreButton, @NonNull MaterialButton paymentsButton,
            @NonNull MaterialCardView donationsCard, @NonNull TextView charitiesText1,
            @NonNull TextView charitiesText2, @NonNull TextView charitiesText3,
            @NonNull ConstraintLayout challenges2Layout, @NonNull ConstraintLayout challenges3Layout,
            @NonNull ConstraintLayout latestChallengesLayout, @NonNull FlexboxLayout datepickerLayout,
            @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout tab1Layout,
            @NonNull ConstraintLayout tab2Layout, @NonNull View divider,
            @NonNull EditText dailyEdit, @NonNull EditText searchGoalEdit,
            @NonNull FrameLayout overviewFrame, @NonNull FrameLayout marathonOverviewFrame,
            @NonNull FrameLayout tabHeaderFrame, @NonNull HeaderLayoutBinding goalDetailsHeader,
            @NonNull ImageView igvInfo, @NonNull ImageView igvLeftarrow,
            @NonNull ImageView igvMakepublicteam, @NonNull ImageView igvRightarrow,
            @NonNull ImageView ivPersonal, @NonNull ImageView ivSponsor,
            @NonNull TextView latestText1, @NonNull NestedScrollView leaderboardScroll,
            @NonNull TextView paymentsText1, @NonNull RecyclerView rcvCharitiesList,
            @NonNull RecyclerView rcvLatestList, @NonNull RecyclerView rcvPersons,
            @NonNull RecyclerView rcvSponsorslist, @NonNull Spinner dailySpinner,
            @NonNull TextView sponsorsText1, @NonNull TextView sponsorsText2,
            @NonNull TextView sponsorsText3, @NonNull SwipeRefreshLayout leaderboardRefresh,
            @NonNull TextView tvAmountPersonalLabel2, @NonNull TextView tvAmountSponsorLabel1,
            @NonNull TextView tvDate, @NonNull TextView tvMaketeampublic,
            @NonNull TextView tvNamePersonal, @NonNull TextView tvNameSponsor,
            @NonNull TextView tvYouroverall, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.amountBarrier = amountBarrier;
        this.knowMoreButton = knowMoreButton;
        this.paymentsButton = paymentsButton;
        this.donationsCard = donationsCard;
        this.charitiesText1 = charitiesText1;
        this.charitiesText2 = charitiesText2;
        this.charitiesText3 = charitiesText3;
        this.challenges2Layout = challenges2Layout;
        this.challenges3Layout = challenges3Layout;
        this.latestChallengesLayout = latestChallengesLayout;
        this.datepickerLayout = datepickerLayout;
        this.mainLayout = mainLayout;
        this.tab1Layout = tab1Layout;
        this.tab2Layout = tab2Layout;
        this.divider = divider;
        this.dailyEdit = dailyEdit;
        this.searchGoalEdit = searchGoalEdit;
        this.overviewFrame = overviewFrame;
        this.marathonOverviewFrame = marathonOverviewFrame;
        this.tabHeaderFrame = tabHeaderFrame;
        this.goalDetailsHeader = goalDetailsHeader;
        this.igvInfo = igvInfo;
        this.igvLeftarrow = igvLeftarrow;
        this.igvMakepublicteam = igvMakepublicteam;
        this.igvRightarrow = igvRightarrow;
        this.ivPersonal = ivPersonal;
        this.ivSponsor = ivSponsor;
        this.latestText1 = latestText1;
        this.leaderboardScroll = leaderboardScroll;
        this.paymentsText1 = paymentsText1;
        this.rcvCharitiesList = rcvCharitiesList;
        this.rcvLatestList = rcvLatestList;
        this.rcvPersons = rcvPersons;
        this.rcvSponsorslist = rcvSponsorslist;
        this.dailySpinner = dailySpinner;
        this.sponsorsText1 = sponsorsText1;
        this.sponsorsText2 = sponsorsText2;
        this.sponsorsText3 = sponsorsText3;
        this.leaderboardRefresh = leaderboardRefresh;
        this.tvAmountPersonalLabel2 = tvAmountPersonalLabel2;
        this.tvAmountSponsorLabel1 = tvAmountSponsorLabel1;
        this.tvDate = tvDate;
        this.tvMaketeampublic = tvMaketeampublic;
        this.tvNamePersonal = tvNamePersonal;
        this.tvNameSponsor = tvNameSponsor;
        this.tvYouroverall = tvYouroverall;
        this.footerDivider = footerDivider;
    }



    /**
     * Returns the same view that bind received. For an inflated binding this is the newly inflated
     * layout root, and adding it to a container is up to the caller unless inflate was asked to
     * attach it.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. Because LayoutInflater then has no parent to
     * build layout parameters from, the root's own layout_ attributes are not applied until the
     * caller adds it somewhere.
     */
    @NonNull
    public static GoalDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attachment, so parent only supplies layout parameters for
     * the new root, and the root is then added by hand when attachToParent is true. parent must
     * therefore be non-null whenever attachToParent is true. Because addView runs before bind, a
     * missing view is reported only after the root is already inside parent.
     */
    @NonNull
    public static GoalDetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.goalDetailsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout, because the constructor call casts it.
     * Any other root ends in a ClassCastException, and only after every lookup has passed. Lookups
     * use ViewBindings.findChildViewById, which searches below rootView rather than matching
     * rootView itself.
     */
    @NonNull
    public static GoalDetailsBinding2 bind(@NonNull View rootView) {
        // Set before every lookup and never after a failed one. This makes it definitely assigned
        // when the labeled block is left, and equal to the ID whose lookup returned null.
        int id;
        // Leaving this block reports the first view that could not be found.
        missingId: {
            // Checks run in the order written, so when several views are missing only the earliest
            // is reported. For example, if both amountBarrier and footerDivider are absent, the
            // message names amountBarrier's resource and footerDivider is never searched.
            id = com.talrevo.alvaren.AppResources.ViewIds.amountBarrier;
            Barrier amountBarrier = ViewBindings.findChildViewById(rootView, id);
            if (amountBarrier == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.knowMoreButton;
            MaterialButton knowMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (knowMoreButton == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.paymentsButton;
            MaterialButton paymentsButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentsButton == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.donationsCard;
            MaterialCardView donationsCard = ViewBindings.findChildViewById(rootView, id);
            if (donationsCard == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.charitiesText1;
            TextView charitiesText1 = ViewBindings.findChildViewById(rootView, id);
            if (charitiesText1 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.charitiesText2;
            TextView charitiesText2 = ViewBindings.findChildViewById(rootView, id);
            if (charitiesText2 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.charitiesText3;
            TextView charitiesText3 = ViewBindings.findChildViewById(rootView, id);
            if (charitiesText3 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.challenges2Layout;
            ConstraintLayout challenges2Layout = ViewBindings.findChildViewById(rootView, id);
            if (challenges2Layout == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.challenges3Layout;
            ConstraintLayout challenges3Layout = ViewBindings.findChildViewById(rootView, id);
            if (challenges3Layout == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.latestChallengesLayout;
            ConstraintLayout latestChallengesLayout = ViewBindings.findChildViewById(rootView, id);
            if (latestChallengesLayout == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.datepickerLayout;
            FlexboxLayout datepickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (datepickerLayout == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.tab1Layout;
            ConstraintLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
            if (tab1Layout == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.tab2Layout;
            ConstraintLayout tab2Layout = ViewBindings.findChildViewById(rootView, id);
            if (tab2Layout == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.dailyEdit;
            EditText dailyEdit = ViewBindings.findChildViewById(rootView, id);
            if (dailyEdit == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.searchGoalEdit;
            EditText searchGoalEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchGoalEdit == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.overviewFrame;
            FrameLayout overviewFrame = ViewBindings.findChildViewById(rootView, id);
            if (overviewFrame == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.marathonOverviewFrame;
            FrameLayout marathonOverviewFrame = ViewBindings.findChildViewById(rootView, id);
            if (marathonOverviewFrame == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.tabHeaderFrame;
            FrameLayout tabHeaderFrame = ViewBindings.findChildViewById(rootView, id);
            if (tabHeaderFrame == null) break missingId;

            // The included header layout is bound through its own binding class.
            id = com.talrevo.alvaren.AppResources.ViewIds.goalDetailsHeader;
            View goalDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (goalDetailsHeader == null) break missingId;

            // Only the header's presence is checked here; its inner views are left to
            // HeaderLayoutBinding.bind. The resulting binding, not the raw view, is what the
            // constructor receives as goalDetailsHeader.
            HeaderLayoutBinding cdHeader = HeaderLayoutBinding.bind(goalDetailsHeader);

            // From here on, several fields differ from their ID constants: igvInfo is found by
            // infoIcon, paymentsText1 by paymentsText and tvDate by dateText. When tracing a view
            // from the layout to its field, search by the ID constant.
            id = com.talrevo.alvaren.AppResources.ViewIds.infoIcon;
            ImageView igvInfo = ViewBindings.findChildViewById(rootView, id);
            if (igvInfo == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.leftArrowIcon;
            ImageView igvLeftarrow = ViewBindings.findChildViewById(rootView, id);
            if (igvLeftarrow == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.makePublicIcon;
            ImageView igvMakepublicteam = ViewBindings.findChildViewById(rootView, id);
            if (igvMakepublicteam == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.rightArrowIcon;
            ImageView igvRightarrow = ViewBindings.findChildViewById(rootView, id);
            if (igvRightarrow == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.personalIcon;
            ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonal == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.sponsorIcon;
            ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
            if (ivSponsor == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.latestText1;
            TextView latestText1 = ViewBindings.findChildViewById(rootView, id);
            if (latestText1 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.leaderboardScroll;
            NestedScrollView leaderboardScroll = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardScroll == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.paymentsText;
            TextView paymentsText1 = ViewBindings.findChildViewById(rootView, id);
            if (paymentsText1 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.charitiesList;
            RecyclerView rcvCharitiesList = ViewBindings.findChildViewById(rootView, id);
            if (rcvCharitiesList == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.latestList;
            RecyclerView rcvLatestList = ViewBindings.findChildViewById(rootView, id);
            if (rcvLatestList == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.personsList;
            RecyclerView rcvPersons = ViewBindings.findChildViewById(rootView, id);
            if (rcvPersons == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.sponsorsList;
            RecyclerView rcvSponsorslist = ViewBindings.findChildViewById(rootView, id);
            if (rcvSponsorslist == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.dailySpinner;
            Spinner dailySpinner = ViewBindings.findChildViewById(rootView, id);
            if (dailySpinner == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.sponsorsText1;
            TextView sponsorsText1 = ViewBindings.findChildViewById(rootView, id);
            if (sponsorsText1 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.sponsorsText2;
            TextView sponsorsText2 = ViewBindings.findChildViewById(rootView, id);
            if (sponsorsText2 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.sponsorsText3;
            TextView sponsorsText3 = ViewBindings.findChildViewById(rootView, id);
            if (sponsorsText3 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.leaderboardRefresh;
            SwipeRefreshLayout leaderboardRefresh = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardRefresh == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.tvAmountPersonalLabel2;
            TextView tvAmountPersonalLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountPersonalLabel2 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.sponsorAmountLabel;
            TextView tvAmountSponsorLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountSponsorLabel1 == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.dateText;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.makePublicText;
            TextView tvMaketeampublic = ViewBindings.findChildViewById(rootView, id);
            if (tvMaketeampublic == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.personalNameText;
            TextView tvNamePersonal = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePersonal == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.sponsorNameText;
            TextView tvNameSponsor = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSponsor == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.yourOverallText;
            TextView tvYouroverall = ViewBindings.findChildViewById(rootView, id);
            if (tvYouroverall == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) break missingId;

            // Arguments follow the constructor's parameter order, which differs from both the
            // field declaration order and the lookup order. rootView is cast here, after all
            // lookups have passed.
            return new GoalDetailsBinding2(
                    (ConstraintLayout) rootView, amountBarrier, knowMoreButton, paymentsButton,
                    donationsCard, charitiesText1, charitiesText2, charitiesText3,
                    challenges2Layout, challenges3Layout, latestChallengesLayout, datepickerLayout,
                    mainLayout, tab1Layout, tab2Layout, divider, dailyEdit, searchGoalEdit,
                    overviewFrame, marathonOverviewFrame, tabHeaderFrame, cdHeader,
                    igvInfo, igvLeftarrow, igvMakepublicteam, igvRightarrow, ivPersonal, ivSponsor,
                    latestText1, leaderboardScroll, paymentsText1, rcvCharitiesList, rcvLatestList,
                    rcvPersons, rcvSponsorslist, dailySpinner, sponsorsText1, sponsorsText2,
                    sponsorsText3, leaderboardRefresh, tvAmountPersonalLabel2, tvAmountSponsorLabel1,
                    tvDate, tvMaketeampublic, tvNamePersonal, tvNameSponsor, tvYouroverall,
                    footerDivider);
        }
        // Reached only through a break, so id is the ID of the first view that was null.
        // getResourceName turns it into the resource's full package:type/entry name for the
        // message. The exception is unchecked, so callers of inflate and bind see it without
        // declaring it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
