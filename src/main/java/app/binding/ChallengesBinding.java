/*
 * Holds typed references to the eleven required child views of the challenges layout, plus its
 * ConstraintLayout root, so callers reach them without repeated lookups. A caller either uses one
 * of the two inflate overloads, which both end in bind, or calls bind directly on a view tree that
 * already exists. bind looks up each child id in a fixed order and stops at the first one not
 * found, throwing with that id's resource name. Only when every lookup succeeds does it build the
 * instance, so every public field is non-null for the life of the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.google.android.material.tabs.TabLayout;

public final class ChallengesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 activeChallengesViewpager;

  @NonNull
  public final TextView challengesTv;

  @NonNull
  public final ConstraintLayout consMainAllchallenges;

  @NonNull
  public final ConstraintLayout frameViewpager;

  @NonNull
  public final RecyclerView rcvChallenges;

  @NonNull
  public final RecyclerView rcvUserNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeAllchallengedetails;

  @NonNull
  public final TabLayout tabLayoutActiveChallenges;

  @NonNull
  public final TextView tvActivechallenges;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNoopenchallenges;

  /**
   * Private so that instances come only from bind, after all eleven lookups have succeeded.
   */
  private ChallengesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 activeChallengesViewpager, @NonNull TextView challengesTv,
      @NonNull ConstraintLayout consMainAllchallenges, @NonNull ConstraintLayout frameViewpager,
      @NonNull RecyclerView rcvChallenges, @NonNull RecyclerView rcvUserNotifications,
      @NonNull SwipeRefreshLayout swipeAllchallengedetails,
      @NonNull TabLayout tabLayoutActiveChallenges, @NonNull TextView tvActivechallenges,
      @NonNull TextView tvHeader, @NonNull TextView tvNoopenchallenges) {
    this.rootView = rootView;
    this.activeChallengesViewpager = activeChallengesViewpager;
    this.challengesTv = challengesTv;
    this.consMainAllchallenges = consMainAllchallenges;
    this.frameViewpager = frameViewpager;
    this.rcvChallenges = rcvChallenges;
    this.rcvUserNotifications = rcvUserNotifications;
    this.swipeAllchallengedetails = swipeAllchallengedetails;
    this.tabLayoutActiveChallenges = tabLayoutActiveChallenges;
    this.tvActivechallenges = tvActivechallenges;
    this.tvHeader = tvHeader;
    this.tvNoopenchallenges = tvNoopenchallenges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false is
    // fixed here because attaching is done by the next step instead.
    View root = inflater.inflate(LayoutIds.challenges, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found; for example, if challenges_tv is absent the block exits at the second check, the
    // later nine ids are never searched, and the message names challenges_tv.
    missingId: {
      id = ViewIds.active_challenges_viewpager;
      // findChildViewById searches below rootView rather than matching rootView itself; the result
      // is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      ViewPager2 activeChallengesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengesViewpager == null) {
        break missingId;
      }

      id = ViewIds.challenges_tv;
      TextView challengesTv = ViewBindings.findChildViewById(rootView, id);
      if (challengesTv == null) {
        break missingId;
      }

      id = ViewIds.cons_main_allchallenges;
      ConstraintLayout consMainAllchallenges = ViewBindings.findChildViewById(rootView, id);
      if (consMainAllchallenges == null) {
        break missingId;
      }

      id = ViewIds.frame_viewpager;
      ConstraintLayout frameViewpager = ViewBindings.findChildViewById(rootView, id);
      if (frameViewpager == null) {
        break missingId;
      }

      id = ViewIds.rcv_challenges;
      RecyclerView rcvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rcvChallenges == null) {
        break missingId;
      }

      id = ViewIds.rcv_user_notifications;
      RecyclerView rcvUserNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserNotifications == null) {
        break missingId;
      }

      id = ViewIds.swipe_allchallengedetails;
      SwipeRefreshLayout swipeAllchallengedetails = ViewBindings.findChildViewById(rootView, id);
      if (swipeAllchallengedetails == null) {
        break missingId;
      }

      id = ViewIds.tab_layout_active_challenges;
      TabLayout tabLayoutActiveChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutActiveChallenges == null) {
        break missingId;
      }

      id = ViewIds.tv_activechallenges;
      TextView tvActivechallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvActivechallenges == null) {
        break missingId;
      }

      id = ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_noopenchallenges;
      TextView tvNoopenchallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvNoopenchallenges == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top view is another class fails here
      // even when every child was found.
      return new ChallengesBinding((ConstraintLayout) rootView, activeChallengesViewpager,
          challengesTv, consMainAllchallenges, frameViewpager, rcvChallenges, rcvUserNotifications,
          swipeAllchallengedetails, tabLayoutActiveChallenges, tvActivechallenges, tvHeader,
          tvNoopenchallenges);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
