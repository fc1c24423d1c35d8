/*
 * Binds the splash layout, whose root ConstraintLayout doubles as the main layout, plus an icon
 * and a progress bar. The inflate overloads create the tree and call bind. bind casts the root,
 * then looks up the two children and builds the instance, or throws a NullPointerException naming
 * the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;

public final class SplashBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rootView and activityMain arrive as the same object from bind, so root and mainLayout refer to
   * one view.
   */
  private SplashBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull ImageView icon,
      @NonNull ProgressBar progress) {
    this.root = rootView;
    this.mainLayout = activityMain;
    this.iconView = icon;
    this.progressBar = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplashBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done manually after inflation so that bind always receives the layout root
    // itself.
    View root = inflater.inflate(LayoutIds.splash, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding2 bind(@NonNull View rootView) {
    // The root view itself is the main layout.
    ConstraintLayout activityMain = (ConstraintLayout) rootView;
    // Updated before each lookup so the failure path can name the missing view.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This cast repeats the one already done on the same object before the block, so it cannot
      // fail at this point.
      return new SplashBinding2((ConstraintLayout) rootView, activityMain, icon, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
