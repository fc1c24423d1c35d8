/*
 * Wraps the inflated goal_list layout in an object whose final public fields hold its required
 * views, so callers find them once instead of searching repeatedly. Both inflate overloads end in
 * bind. bind looks up each view by id under the root, turns the header's view into a nested
 * HeaderLayoutBinding, and either returns a complete instance or throws an exception naming the
 * first id it could not find. The constructor is private and reached only from bind after every
 * lookup returned non-null, so every view field of an instance refers to a real view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class GoalListBinding3 implements ViewBinding {
  /**
   * The inflated layout itself, returned by getRoot. bind casts it to ConstraintLayout only after
   * all lookups succeed, so a layout whose top element is another class throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final FrameLayout frameAddViewGoals;

  /**
   * Holds what HeaderLayoutBinding.bind returned for the view with id header_layout_new, not that
   * view itself.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayoutNew;

  @NonNull
  public final NestedScrollView nestedTeamlist;

  @NonNull
  public final SwipeRefreshLayout swipeGoallist;

  @NonNull
  public final TextView tvIwantto;

  @NonNull
  public final TextView tvValue;

  private GoalListBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consMain,
      @NonNull FrameLayout frameAddViewGoals, @NonNull HeaderLayoutBinding headerLayoutNew,
      @NonNull NestedScrollView nestedTeamlist, @NonNull SwipeRefreshLayout swipeGoallist,
      @NonNull TextView tvIwantto, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.consMain = consMain;
    this.frameAddViewGoals = frameAddViewGoals;
    this.headerLayoutNew = headerLayoutNew;
    this.nestedTeamlist = nestedTeamlist;
    this.swipeGoallist = swipeGoallist;
    this.tvIwantto = tvIwantto;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToParent true returns the
    // parent rather than the new layout, and bind needs the layout. The parent is still passed so
    // the root gets layout params suited to it, and it is attached on the next lines.
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(AppResources.Layouts.goal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalListBinding3 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.cons_main;
      // findChildViewById searches the root's descendants but never the root, so each id here must
      // sit below the top element.
      ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      id = AppResources.ViewIds.frame_add_view_goals;
      FrameLayout frameAddViewGoals = ViewBindings.findChildViewById(rootView, id);
      if (frameAddViewGoals == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header_layout_new;
      View headerLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutNew == null) {
        break missingId;
      }
      // This is built as soon as the header view is found, so a view missing further down still
      // throws after this nested binding was created.
      HeaderLayoutBinding binding_headerLayoutNew = HeaderLayoutBinding.bind(headerLayoutNew);

      id = AppResources.ViewIds.nested_teamlist;
      NestedScrollView nestedTeamlist = ViewBindings.findChildViewById(rootView, id);
      if (nestedTeamlist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swipe_goallist;
      SwipeRefreshLayout swipeGoallist = ViewBindings.findChildViewById(rootView, id);
      if (swipeGoallist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_iwantto;
      TextView tvIwantto = ViewBindings.findChildViewById(rootView, id);
      if (tvIwantto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new GoalListBinding3((ConstraintLayout) rootView, consMain, frameAddViewGoals,
          binding_headerLayoutNew, nestedTeamlist, swipeGoallist, tvIwantto, tvValue);
    }
    // Reached only through a break. id still holds the last id assigned, which is the one whose
    // lookup returned null. getResourceName turns it into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
