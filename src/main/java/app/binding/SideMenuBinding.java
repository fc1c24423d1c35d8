/*
 * Binds the side menu layout, caching four MaterialButton actions and two FrameLayout containers.
 * The outer container is the root itself; the inner one is a child found by id. inflate builds the
 * layout from AppResources.LayoutIds.sideMenu and delegates to bind. bind resolves five children
 * in a fixed order and throws on the first miss. The root must be a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class SideMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton faqsButton;

  /**
   * A child FrameLayout found by id, separate from the root.
   */
  @NonNull
  public final FrameLayout menuView;

  @NonNull
  public final MaterialButton notificationsButton;

  /**
   * The root FrameLayout itself, exposed under a second name.
   */
  @NonNull
  public final FrameLayout parentMenuView;

  @NonNull
  public final MaterialButton profileButton;

  @NonNull
  public final MaterialButton supportButton;

  /**
   * Four parameters share the MaterialButton type, so the argument order in bind (faqs,
   * notifications, profile, support) alone decides which button lands in which field.
   */
  private SideMenuBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton faqsAction,
      @NonNull FrameLayout menuView, @NonNull MaterialButton notificationsAction,
      @NonNull FrameLayout parentMenuView, @NonNull MaterialButton profileAction,
      @NonNull MaterialButton supportAction) {
    this.rootView = rootView;
    this.faqsButton = faqsAction;
    this.menuView = menuView;
    this.notificationsButton = notificationsAction;
    this.parentMenuView = parentMenuView;
    this.profileButton = profileAction;
    this.supportButton = supportAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it on request. A true attachToParent requires a
    // non-null parent, and the binding always wraps the inflated root.
    View root = inflater.inflate(AppResources.LayoutIds.sideMenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A lookup that returns null exits this block with id still set to that view, and the code
    // after the block reports it.
    missingId: {
      id = AppResources.ViewIds.faqsButton;
      MaterialButton faqsButton = ViewBindings.findChildViewById(rootView, id);
      if (faqsButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.menuView;
      FrameLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.notificationsButton;
      MaterialButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      // Not looked up, so id keeps the notifications id at this point. A root that is not a
      // FrameLayout throws ClassCastException here, before the profile and support lookups run.
      FrameLayout parentMenuView = (FrameLayout) rootView;

      id = AppResources.ViewIds.profileButton;
      MaterialButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.supportButton;
      MaterialButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as parentMenuView.
      return new SideMenuBinding((FrameLayout) rootView, faqsButton, menuView, notificationsButton,
          parentMenuView, profileButton, supportButton);
    }
    // The message reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
