/*
 * Binds a notifications layout whose root is a RelativeLayout to typed fields, including a nested
 * binding for an included header. Both inflate overloads inflate the layout and call bind. bind
 * looks up each required child by id in a fixed order, casts it, and constructs the binding only
 * after every lookup succeeds. The header view is found as a plain View and wrapped with
 * HeaderBinding2.bind, so headerlayout holds that nested binding rather than the view. A failed
 * lookup ends in a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class NotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout dashboardFrame;

  @NonNull
  public final WebView goalsWebView;

  /**
   * Holds the binding produced by HeaderBinding2.bind for the header view, not the view itself.
   */
  @NonNull
  public final HeaderBinding2 headerlayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final ImageView notifWarningIcon;

  @NonNull
  public final SwipeRefreshLayout refreshNotifications;

  /**
   * Not looked up: bind stores the root view here, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final MaterialButton txtShowNotifications;

  private NotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dashboardFrameGoal, @NonNull WebView goalsWebView,
      @NonNull HeaderBinding2 headerlayout, @NonNull RecyclerView list,
      @NonNull TextView noInternet, @NonNull ImageView notifWarning,
      @NonNull SwipeRefreshLayout refreshNotifications, @NonNull RelativeLayout rlNotifications,
      @NonNull MaterialButton txtShowNotifications) {
    this.root = rootView;
    this.dashboardFrame = dashboardFrameGoal;
    this.goalsWebView = goalsWebView;
    this.headerlayout = headerlayout;
    this.list = list;
    this.noInternetText = noInternet;
    this.notifWarningIcon = notifWarning;
    this.refreshNotifications = refreshNotifications;
    this.rlNotifications = rlNotifications;
    this.txtShowNotifications = txtShowNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that addView below controls attaching; a non-null parent still
    // supplies layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the id just searched, so the
    // exception after the block names it. For example, a missing list leaves id equal to
    // AppResources.ViewIds.list.
    missingId: {
      id = AppResources.ViewIds.dashboardFrame;
      FrameLayout dashboardFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardFrame == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goalsWebView;
      WebView goalsWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (goalsWebView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.headerlayout;
      View headerlayout = ViewBindings.findChildViewById(rootView, id);
      if (headerlayout == null) {
        break missingId;
      }
      // This runs right after the header lookup, before list and later ids are checked. Any
      // exception thrown by HeaderBinding2.bind therefore propagates from here unchanged, and
      // later missing views are not reported.
      HeaderBinding2 binding__header = HeaderBinding2.bind(headerlayout);

      id = AppResources.ViewIds.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = AppResources.ViewIds.noInternetText;
      TextView noInternetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.notifWarningIcon;
      ImageView notifWarningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notifWarningIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.refreshNotifications;
      SwipeRefreshLayout refreshNotifications = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshNotifications == null) {
        break missingId;
      }

      // The root is taken directly and needs no null check; a root of another type fails with
      // ClassCastException.
      RelativeLayout rlNotifications = (RelativeLayout) rootView;

      id = AppResources.ViewIds.txtShowNotifications;
      MaterialButton txtShowNotifications = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (txtShowNotifications == null) {
        break missingId;
      }

      return new NotificationsBinding((RelativeLayout) rootView, dashboardFrame, goalsWebView,
          binding__header, list, noInternetText, notifWarningIcon, refreshNotifications,
          rlNotifications, txtShowNotifications);
    }
    // getResourceName converts the saved id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
