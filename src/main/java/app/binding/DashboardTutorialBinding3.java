/*
 * Binds the dashboard_tutorial3 layout: a RelativeLayout root and eight required children, two of
 * them custom text views, are looked up once and kept as final fields. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, and hand it to bind. bind
 * checks each id in field order and throws on the first one absent, naming it, so a returned
 * instance never holds a null view.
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

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class DashboardTutorialBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout separate from the root; because the lookup searches only below rootView, this
   * id must sit on a descendant.
   */
  @NonNull
  public final RelativeLayout challengeTutorial;

  @NonNull
  public final ImageView goalsArrow;

  /**
   * Typed as TextViewVarelaRoundRegular, so the view carrying goals_txt must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final TextViewVarelaRoundRegular goalsTxt;

  @NonNull
  public final ImageView imageGoals;

  @NonNull
  public final LinearLayout indicatorsLyt;

  @NonNull
  public final ImageView thumbArrow;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Likewise must be a TextViewVarelaRoundRegularSmall, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextViewVarelaRoundRegularSmall txtDashboardTutorial;

  private DashboardTutorialBinding3(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout challengeTutorial, @NonNull ImageView goalsArrow,
      @NonNull TextViewVarelaRoundRegular goalsTxt, @NonNull ImageView imageGoals,
      @NonNull LinearLayout indicatorsLyt, @NonNull ImageView thumbArrow,
      @NonNull ImageView thumbImage, @NonNull TextViewVarelaRoundRegularSmall txtDashboardTutorial) {
    this.rootView = rootView;
    this.challengeTutorial = challengeTutorial;
    this.goalsArrow = goalsArrow;
    this.goalsTxt = goalsTxt;
    this.imageGoals = imageGoals;
    this.indicatorsLyt = indicatorsLyt;
    this.thumbArrow = thumbArrow;
    this.thumbImage = thumbImage;
    this.txtDashboardTutorial = txtDashboardTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTutorialBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTutorialBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(LayoutIds.dashboard_tutorial3, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTutorialBinding3 bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the failed view; if thumb_arrow is
    // absent, thumb_image and txt_dashboard_tutorial are never searched and the message reports
    // thumb_arrow.
    missingId: {
      id = ViewIds.challenge_tutorial;
      RelativeLayout challengeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (challengeTutorial == null) {
        break missingId;
      }

      id = ViewIds.goals_arrow;
      ImageView goalsArrow = ViewBindings.findChildViewById(rootView, id);
      if (goalsArrow == null) {
        break missingId;
      }

      id = ViewIds.goals_txt;
      TextViewVarelaRoundRegular goalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (goalsTxt == null) {
        break missingId;
      }

      id = ViewIds.image_goals;
      ImageView imageGoals = ViewBindings.findChildViewById(rootView, id);
      if (imageGoals == null) {
        break missingId;
      }

      id = ViewIds.indicators_lyt;
      LinearLayout indicatorsLyt = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsLyt == null) {
        break missingId;
      }

      id = ViewIds.thumb_arrow;
      ImageView thumbArrow = ViewBindings.findChildViewById(rootView, id);
      if (thumbArrow == null) {
        break missingId;
      }

      id = ViewIds.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = ViewIds.txt_dashboard_tutorial;
      TextViewVarelaRoundRegularSmall txtDashboardTutorial = ViewBindings.findChildViewById(rootView, id);
      if (txtDashboardTutorial == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout makes bind throw ClassCastException for a tree topped
      // by any other view class.
      return new DashboardTutorialBinding3((RelativeLayout) rootView, challengeTutorial, goalsArrow,
          goalsTxt, imageGoals, indicatorsLyt, thumbArrow, thumbImage, txtDashboardTutorial);
    }
    // Runs only after a break, turning the stored id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
