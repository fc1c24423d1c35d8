/*
 * Binds the leaderboard screen to typed fields. bind checks eight child views by id, plus one
 * included header whose own children are checked by HeaderLayoutBinding.bind. It stores the
 * results, and that nested binding, in one holder. Both inflate overloads end in bind. Lookups run
 * in a fixed order, and the first failure stops the process with a NullPointerException. That
 * exception comes from missingId here, or from the header's bind if a view inside the header is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class LeaderboardBinding2 implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout mainLayout;

	@NonNull
	public final FrameLayout tabHeaderFrame;

	/**
	 * A nested binding rather than a view. Its views are reached through headerLayout's own
	 * fields, and its root is the view found under header_layout_donations.
	 */
	@NonNull
	public final HeaderLayoutBinding headerLayout;

	@NonNull
	public final NestedScrollView leaderboardScroll;

	@NonNull
	public final RecyclerView contributionList;

	@NonNull
	public final RecyclerView latestActivityList;

	@NonNull
	public final SwipeRefreshLayout leaderboardRefresh;

	@NonNull
	public final TextView noActivitiesText;

	@NonNull
	public final TextView noContributionText;

	private LeaderboardBinding2(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout consMain,
			@NonNull FrameLayout frameTabheader,
			@NonNull HeaderLayoutBinding headerLayoutDonations,
			@NonNull NestedScrollView nestedLeaderboard,
			@NonNull RecyclerView rcvContribution,
			@NonNull RecyclerView rcvLatestActivity,
			@NonNull SwipeRefreshLayout swipeLeaderbaord,
			@NonNull TextView tvNoactivities,
			@NonNull TextView tvNocontribution) {
		this.rootView = rootView;
		this.mainLayout = consMain;
		this.tabHeaderFrame = frameTabheader;
		this.headerLayout = headerLayoutDonations;
		this.leaderboardScroll = nestedLeaderboard;
		this.contributionList = rcvContribution;
		this.latestActivityList = rcvLatestActivity;
		this.leaderboardRefresh = swipeLeaderbaord;
		this.noActivitiesText = tvNoactivities;
		this.noContributionText = tvNocontribution;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LeaderboardBinding2 inflate(@NonNull LayoutInflater inflater) {
		// Delegates to the three-argument overload with no parent and no attachment. Both
		// overloads share the name inflate.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LeaderboardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies layout params only. The view is added on the next line and only when
		// attachToParent is true.
		View root = inflater.inflate(AppResources.LayoutIds.leaderboard_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LeaderboardBinding2 bind(@NonNull View rootView) {
		// Set before each lookup, so a break leaves it holding the id that failed. If cons_main
		// and frame_tabheader are found but nested_leaderboard is not, the message names
		// nested_leaderboard.
		int id;
		// Leaves the block with the id of the first missing view.
		check: {
			id = AppResources.ViewIds.cons_main;
			ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (mainLayout == null) {
				break check;
			}

			id = AppResources.ViewIds.frame_tabheader;
			FrameLayout tabHeaderFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (tabHeaderFrame == null) {
				break check;
			}

			id = AppResources.ViewIds.header_layout_donations;
			// Found as a plain View, because its typed fields come from the nested binding built
			// below.
			View headerView = ViewBindings.findChildViewById(rootView, id);
			if (headerView == null) {
				break check;
			}
			// Runs before the remaining lookups. If the header lacks one of its own views,
			// HeaderLayoutBinding.bind throws with that inner id, and the checks for the scroll
			// view, lists, refresh layout and texts never run. The header view must itself be a
			// ConstraintLayout.
			HeaderLayoutBinding headerLayoutBinding = HeaderLayoutBinding.bind(headerView);

			id = AppResources.ViewIds.nested_leaderboard;
			NestedScrollView leaderboardScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
			if (leaderboardScroll == null) {
				break check;
			}

			id = AppResources.ViewIds.rcv_contribution;
			RecyclerView contributionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (contributionList == null) {
				break check;
			}

			id = AppResources.ViewIds.rcv_latest_activity;
			RecyclerView latestActivityList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (latestActivityList == null) {
				break check;
			}

			id = AppResources.ViewIds.swipe_leaderboard;
			SwipeRefreshLayout leaderboardRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
			if (leaderboardRefresh == null) {
				break check;
			}

			id = AppResources.ViewIds.tv_noactivities;
			TextView noActivitiesText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (noActivitiesText == null) {
				break check;
			}

			id = AppResources.ViewIds.tv_nocontribution;
			TextView noContributionText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (noContributionText == null) {
				break check;
			}

			// Reached only when all nine lookups succeed. The cast requires the inflated root to
			// be a ConstraintLayout.
			return new LeaderboardBinding2((ConstraintLayout) rootView, mainLayout, tabHeaderFrame,
					headerLayoutBinding, leaderboardScroll, contributionList, latestActivityList,
					leaderboardRefresh, noActivitiesText, noContributionText);
		}
		throw missingId(rootView, id);
	}

	@NonNull
	private static NullPointerException missingId(@NonNull View rootView, int id) {
		// Resolves the failed id to its resource name for the message.
		String name = rootView.getResources().getResourceName(id);
		return new NullPointerException("Missing required view with ID: ".concat(name));
	}
}
