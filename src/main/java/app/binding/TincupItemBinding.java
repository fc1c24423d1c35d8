/*
 * Binds the tincup_item layout, whose root is a RelativeLayout, and gives typed access to the two
 * TextViewVarelaRoundRegular views with ids pledged_amount_tincup and tin_goal_name. inflate
 * creates the tree from R.layout.tincup_item and passes it to bind. bind finds the two text views
 * by id, throws naming the first one that is missing, and otherwise returns a binding whose
 * tincupItem field is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class TincupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewVarelaRoundRegular pledgedAmount;

  @NonNull
  public final TextViewVarelaRoundRegular goalName;

  /**
   * This field is never looked up. bind stores the root here, so tincupItem and getRoot return the
   * same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout tincupItem;

  private TincupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewVarelaRoundRegular pledgedAmountTincup,
      @NonNull TextViewVarelaRoundRegular tinGoalName,
      @NonNull RelativeLayout tincupItemRelative) {
    this.rootView = rootView;
    this.pledgedAmount = pledgedAmountTincup;
    this.goalName = tinGoalName;
    this.tincupItem = tincupItemRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TincupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TincupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives the layout's RelativeLayout root and can
    // cast it for both the root and tincupItem.
    View root = inflater.inflate(R.layout.tincup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TincupItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.pledged_amount_tincup;
      TextViewVarelaRoundRegular pledgedAmountTincup = ViewBindings.findChildViewById(rootView, id);
      if (pledgedAmountTincup == null) {
        break missingId;
      }

      id = R.id.tin_goal_name;
      TextViewVarelaRoundRegular tinGoalName = ViewBindings.findChildViewById(rootView, id);
      if (tinGoalName == null) {
        break missingId;
      }

      // No search is made for this view; the root is reused, so the layout needs no child with its
      // own id for it. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout tincupItemRelative = (RelativeLayout) rootView;

      return new TincupItemBinding((RelativeLayout) rootView, pledgedAmountTincup, tinGoalName,
          tincupItemRelative);
    }
    // id still holds whichever of the two ids was being searched when the block was left, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
