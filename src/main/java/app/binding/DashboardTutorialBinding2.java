/*
 * Binds the views of the dashboard tutorial layout, whose root is a RelativeLayout, so callers
 * reach six required children through final fields instead of repeated id lookups. Both inflate
 * overloads create the view tree and pass its root to bind. bind searches for each child in a
 * fixed order and either builds the binding through the private constructor or throws, naming the
 * first absent id. The fields are set once and never reassigned, so each binding stays tied to the
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class DashboardTutorialBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView dashboardImage;

  @NonNull
  public final LinearLayout indicatorsLayout;

  @NonNull
  public final ImageView thumbArrow;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextViewVarelaRoundRegularSmall tutorialText;

  private DashboardTutorialBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView dashboardImg, @NonNull LinearLayout indicatorsLyt,
      @NonNull ImageView thumbArrow, @NonNull ImageView thumbImage,
      @NonNull TextViewVarelaRoundRegularSmall txtDashboardTutorial) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dashboardImage = dashboardImg;
    this.indicatorsLayout = indicatorsLyt;
    this.thumbArrow = thumbArrow;
    this.thumbImage = thumbImage;
    this.tutorialText = txtDashboardTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTutorialBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTutorialBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root; the
    // parent, when given, only supplies layout params, and attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(AppResources.LayoutIds.DASHBOARD_TUTORIAL, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since a null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTutorialBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the value that failed, so the code after the block names exactly that view.
    missingId: {
      id = AppResources.ViewIds.ARROW;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.DASHBOARD_IMG;
      ImageView dashboardImg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.INDICATORS_LYT;
      LinearLayout indicatorsLyt = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.THUMB_ARROW;
      ImageView thumbArrow = ViewBindings.findChildViewById(rootView, id);
      if (thumbArrow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.THUMB_IMAGE;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.TXT_DASHBOARD_TUTORIAL;
      TextViewVarelaRoundRegularSmall txtDashboardTutorial = ViewBindings.findChildViewById(rootView, id);
      if (txtDashboardTutorial == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DashboardTutorialBinding2((RelativeLayout) rootView, arrow, dashboardImg,
          indicatorsLyt, thumbArrow, thumbImage, txtDashboardTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
