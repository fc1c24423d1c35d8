/*
 * Gives typed access to the dashboard tutorial layout's views. The two-argument inflation is named
 * inflateWithParent rather than overloading inflate. Both inflation paths end in bind, which
 * resolves six required children and casts the root to RelativeLayout. When any child is absent,
 * bind throws with that child's resource name, and no partial binding is returned. The fields are
 * final and point at views owned by the inflated hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardTutorialBinding
    implements
        ViewBinding {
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

  private DashboardTutorialBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView arrow, @NonNull final ImageView dashboardImage,
      @NonNull final LinearLayout indicatorsLayout, @NonNull final ImageView thumbArrow,
      @NonNull final ImageView thumbImage,
      @NonNull final TextViewVarelaRoundRegularSmall tutorialText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dashboardImage = dashboardImage;
    this.indicatorsLayout = indicatorsLayout;
    this.thumbArrow = thumbArrow;
    this.thumbImage = thumbImage;
    this.tutorialText = tutorialText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTutorialBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the root detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DashboardTutorialBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always given false so that the manual addView below is the only attachment.
    // A true attachToParent needs a non-null parent.
    final View root = inflater.inflate(AppResources.LayoutIds.dashboardTutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTutorialBinding bind(@NonNull final View rootView) {
    int id;
    // The id is assigned before each lookup, so every break exits with the id of the view that
    // came back null. For example, if the arrow and dashboard image exist but indicatorsLyt does
    // not, the message names indicatorsLyt.
    missingId: {
      id = AppResources.ViewIds.arrow;
      final ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow != null) {
        id = AppResources.ViewIds.dashboardImg;
        final ImageView dashboardImage = ViewBindings.findChildViewById(rootView, id);
        if (dashboardImage != null) {
          id = AppResources.ViewIds.indicatorsLyt;
          final LinearLayout indicatorsLayout = ViewBindings.findChildViewById(rootView, id);
          if (indicatorsLayout != null) {
            id = AppResources.ViewIds.thumbArrow;
            final ImageView thumbArrow = ViewBindings.findChildViewById(rootView, id);
            if (thumbArrow != null) {
              id = AppResources.ViewIds.thumbImage;
              final ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
              if (thumbImage != null) {
                id = AppResources.ViewIds.txtDashboardTutorial;
                // findChildViewById infers its return type from the target. If the view with this
                // id is not a TextViewVarelaRoundRegularSmall, the assignment throws
                // ClassCastException instead of returning null.
                final TextViewVarelaRoundRegularSmall tutorialText = ViewBindings.findChildViewById(rootView, id);
                if (tutorialText != null) {
                  // The root must be a RelativeLayout, or this cast fails after all six lookups
                  // have already succeeded.
                  return new DashboardTutorialBinding((RelativeLayout) rootView, arrow, dashboardImage, indicatorsLayout, thumbArrow, thumbImage, tutorialText);
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Reached only through a break, with id holding the first missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
