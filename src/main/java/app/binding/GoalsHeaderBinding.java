/*
 * Binds the goals_header layout to typed fields; the layout is a RelativeLayout with two arrow
 * image views, a ViewPagerCustomDuration and an included toolbar. inflate builds the view tree and
 * hands it to bind. bind finds each child by id in a fixed order and stops at the first absent
 * one, reporting it by resource name. The included toolbar is not kept as a raw view: its root
 * goes to ToolbarBinding2.bind, and the nested binding that call returns is stored, so the
 * toolbar's children are reached through headerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.ViewPagerCustomDuration;

public final class GoalsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backPath;

  @NonNull
  public final ImageView forwardPath;

  @NonNull
  public final ViewPagerCustomDuration goalsViewPager;

  @NonNull
  public final ToolbarBinding2 headerLayout;

  private GoalsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backPath,
      @NonNull ImageView forwardPath, @NonNull ViewPagerCustomDuration goalsViewPager,
      @NonNull ToolbarBinding2 headerlayout) {
    this.root = rootView;
    this.backPath = backPath;
    this.forwardPath = forwardPath;
    this.goalsViewPager = goalsViewPager;
    this.headerLayout = headerlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params to the inflater, and the view
    // is added by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.goals_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each id is set just before its lookup, so after a break the variable names the child that
    // was absent; e.g. if forward_path is missing, back_path was found and the message names
    // forward_path.
    missingId: {
      id = R.id.back_path;
      ImageView backPath = ViewBindings.findChildViewById(rootView, id);
      if (backPath == null) {
        break missingId;
      }

      id = R.id.forward_path;
      ImageView forwardPath = ViewBindings.findChildViewById(rootView, id);
      if (forwardPath == null) {
        break missingId;
      }

      id = R.id.goals_view_pager;
      ViewPagerCustomDuration goalsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (goalsViewPager == null) {
        break missingId;
      }

      id = R.id.headerlayout;
      View headerlayout = ViewBindings.findChildViewById(rootView, id);
      if (headerlayout == null) {
        break missingId;
      }
      // Only the existence of headerlayout is checked in this method. Its own children are looked
      // up by ToolbarBinding2.bind, and that call runs only after the three sibling views have
      // been found.
      ToolbarBinding2 binding_headerLayout = ToolbarBinding2.bind(headerlayout);

      // The cast requires the layout's top element to be a RelativeLayout.
      return new GoalsHeaderBinding((RelativeLayout) rootView, backPath, forwardPath,
          goalsViewPager, binding_headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
