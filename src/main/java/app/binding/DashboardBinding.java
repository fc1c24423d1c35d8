/*
 * Binds the dashboard layout and exposes two frame containers for other code to fill. Both inflate
 * overloads end in bind. bind looks up the frames in a fixed order and constructs the binding only
 * once both are found; otherwise it throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout notificationFrame;

  @NonNull
  public final FrameLayout leaderboardFrame;

  private DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dashboardNotificationFrame,
      @NonNull FrameLayout frameLayoutLeaderboard) {
    this.root = rootView;
    this.notificationFrame = dashboardNotificationFrame;
    this.leaderboardFrame = frameLayoutLeaderboard;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.dashboard, parent, false);
    // Attaching with a null parent fails with a NullPointerException at addView, so passing
    // attachToParent as true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // id always holds the id searched most recently, so after a break it names the first view that
    // was not found. If both frames are absent, the error reports the notification frame, not the
    // leaderboard one.
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.dashboard_notification_frame;
      FrameLayout notificationFrame = ViewBindings.findChildViewById(rootView, id);
      if (notificationFrame == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.frame_layout_leaderboard;
      FrameLayout leaderboardFrame = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardFrame == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, after both child lookups have succeeded.
      return new DashboardBinding((ConstraintLayout) rootView, notificationFrame, leaderboardFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
