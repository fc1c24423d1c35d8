/*
 * Binds the goal_list layout, giving typed access to a button, several ConstraintLayouts, a
 * FlexboxLayout, a RecyclerView, a SwipeRefreshLayout, text views and a nested header binding.
 * inflate delegates to inflateWithParent, which builds the tree and calls bind. bind checks
 * fourteen children in a fixed order and wraps the header view with HeaderCreateBinding.bind. It
 * reaches the private constructor only when no child is missing, so callers get either a complete
 * binding or an exception naming the first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public final class GoalListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createGoalButton;

  @NonNull
  public final ConstraintLayout activeGoalsLayout;

  @NonNull
  public final FlexboxLayout imagesLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout noGoalsLayout;

  @NonNull
  public final TextView searchGoals;

  /**
   * Holds a nested binding, not a view: bind wraps the header child with HeaderCreateBinding.bind
   * and stores the result here.
   */
  @NonNull
  public final HeaderCreateBinding headerLayout;

  @NonNull
  public final RelativeLayout nestedTeamList;

  @NonNull
  public final RecyclerView goalsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView noActiveGoalsText;

  @NonNull
  public final TextView noActiveGoalsDetailText;

  /**
   * Parameters are matched by position, and several share a type, such as the four
   * ConstraintLayouts and the TextViews. If the argument order in bind and this parameter order
   * drift apart, views of the same type would be swapped without any compile error.
   */
  private GoalListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreategoal, @NonNull ConstraintLayout consActiveGoals,
      @NonNull FlexboxLayout consImages, @NonNull ConstraintLayout consMain,
      @NonNull ConstraintLayout consNoGoals, @NonNull TextView edSearchGoals,
      @NonNull HeaderCreateBinding headerLayoutGoalList, @NonNull RelativeLayout nestedTeamlist,
      @NonNull RecyclerView rcvGoalslist, @NonNull SwipeRefreshLayout swipeGoallist,
      @NonNull TextView tvCreate, @NonNull TextView tvDetail,
      @NonNull TextView tvNoactivegoals, @NonNull TextView tvNoactivegoalstext) {
    this.rootView = rootView;
    this.createGoalButton = btnCreategoal;
    this.activeGoalsLayout = consActiveGoals;
    this.imagesLayout = consImages;
    this.mainLayout = consMain;
    this.noGoalsLayout = consNoGoals;
    this.searchGoals = edSearchGoals;
    this.headerLayout = headerLayoutGoalList;
    this.nestedTeamList = nestedTeamlist;
    this.goalsList = rcvGoalslist;
    this.swipeRefresh = swipeGoallist;
    this.createText = tvCreate;
    this.detailText = tvDetail;
    this.noActiveGoalsText = tvNoactivegoals;
    this.noActiveGoalsDetailText = tvNoactivegoalstext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // In this class the three-argument form is named inflateWithParent, so callers that need a
    // parent must use that name; this form passes a null parent and never attaches.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static GoalListBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, then attaches explicitly
    // below only when asked.
    View root = inflater.inflate(R.layout.goal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalListBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is updated before every lookup, so after a break it identifies the failing child. For
    // example, if the first five views resolve but ed_search_goals does not, the message is built
    // from R.id.ed_search_goals.
    missingId: {
      id = R.id.btn_creategoal;
      MaterialButton createGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (createGoalButton == null) {
        break missingId;
      }

      id = R.id.cons_active_goals;
      ConstraintLayout activeGoalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeGoalsLayout == null) {
        break missingId;
      }

      id = R.id.cons_images;
      FlexboxLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.cons_main;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.cons_no_goals;
      ConstraintLayout noGoalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noGoalsLayout == null) {
        break missingId;
      }

      id = R.id.ed_search_goals;
      TextView searchGoals = ViewBindings.findChildViewById(rootView, id);
      if (searchGoals == null) {
        break missingId;
      }

      id = R.id.header_layout_goal_list;
      // Looked up as a plain View because here it is only checked for presence and then handed to
      // the nested binding.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown by this nested bind propagates from
      // here ahead of the later checks; only the null check above feeds this block's own report.
      HeaderCreateBinding binding_headerLayout = HeaderCreateBinding.bind(headerLayout);

      id = R.id.nested_teamlist;
      RelativeLayout nestedTeamList = ViewBindings.findChildViewById(rootView, id);
      if (nestedTeamList == null) {
        break missingId;
      }

      id = R.id.rcv_goalslist;
      RecyclerView goalsList = ViewBindings.findChildViewById(rootView, id);
      if (goalsList == null) {
        break missingId;
      }

      id = R.id.swipe_goallist;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_noactivegoals;
      TextView noActiveGoalsText = ViewBindings.findChildViewById(rootView, id);
      if (noActiveGoalsText == null) {
        break missingId;
      }

      id = R.id.tv_noactivegoalstext;
      TextView noActiveGoalsDetailText = ViewBindings.findChildViewById(rootView, id);
      if (noActiveGoalsDetailText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a different root type raises
      // ClassCastException after all fourteen checks pass.
      return new GoalListBinding2((ConstraintLayout) rootView, createGoalButton, activeGoalsLayout,
          imagesLayout, mainLayout, noGoalsLayout, searchGoals, binding_headerLayout, nestedTeamList,
          goalsList, swipeRefresh, createText, detailText, noActiveGoalsText, noActiveGoalsDetailText);
    }
    // getResourceName gives the ID's package:type/name string, which is appended to the fixed
    // message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
