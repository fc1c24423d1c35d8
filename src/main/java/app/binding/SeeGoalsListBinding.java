/*
 * Binds the goals-list layout: two MaterialButtons, an inner ConstraintLayout, a NestedScrollView,
 * a RecyclerView, a SwipeRefreshLayout, a TextView and an included header wrapped as a
 * HeaderCreateBinding. bind checks these eight children in declaration order and stops at the
 * first absent one, throwing NullPointerException with its resource name. inflate inflates
 * AppResources.LayoutIds.seeGoalsList and feeds the root to bind. All fields are final, so the
 * references never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class SeeGoalsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ConstraintLayout consMain;

  /**
   * Holds a binding for the included header, not the header view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final HeaderCreateBinding headerLayoutSeeGoals;

  @NonNull
  public final NestedScrollView nestedTeamlist;

  @NonNull
  public final RecyclerView rcvGoalslist;

  @NonNull
  public final SwipeRefreshLayout swipeTeamlist;

  @NonNull
  public final TextView tvNogoalstext;

  private SeeGoalsListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCreate,
      @NonNull MaterialButton btnFilter, @NonNull ConstraintLayout consMain,
      @NonNull HeaderCreateBinding headerLayoutSeeGoals, @NonNull NestedScrollView nestedTeamlist,
      @NonNull RecyclerView rcvGoalslist, @NonNull SwipeRefreshLayout swipeTeamlist,
      @NonNull TextView tvNogoalstext) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnFilter = btnFilter;
    this.consMain = consMain;
    this.headerLayoutSeeGoals = headerLayoutSeeGoals;
    this.nestedTeamlist = nestedTeamlist;
    this.rcvGoalslist = rcvGoalslist;
    this.swipeTeamlist = swipeTeamlist;
    this.tvNogoalstext = tvNogoalstext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeGoalsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block to the error below.
    int id;
    // The lookups share one id variable. For example, if rcvGoalslist is absent, id equals
    // AppResources.ViewIds.rcvGoalslist at the break, and swipeTeamlist and tvNogoalstext are
    // never searched.
    missingId: {
      id = AppResources.ViewIds.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consMain;
      ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      // The include is found as a plain View and only its presence is checked here;
      // HeaderCreateBinding.bind then wraps it before nestedTeamlist is looked up.
      id = AppResources.ViewIds.headerLayoutSeeGoals;
      View headerLayoutSeeGoals = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutSeeGoals == null) {
        break missingId;
      }
      HeaderCreateBinding binding_headerLayoutSeeGoals = HeaderCreateBinding.bind(headerLayoutSeeGoals);

      id = AppResources.ViewIds.nestedTeamlist;
      NestedScrollView nestedTeamlist = ViewBindings.findChildViewById(rootView, id);
      if (nestedTeamlist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rcvGoalslist;
      RecyclerView rcvGoalslist = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoalslist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swipeTeamlist;
      SwipeRefreshLayout swipeTeamlist = ViewBindings.findChildViewById(rootView, id);
      if (swipeTeamlist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNogoalstext;
      TextView tvNogoalstext = ViewBindings.findChildViewById(rootView, id);
      if (tvNogoalstext == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the inflated top view is another type.
      return new SeeGoalsListBinding((ConstraintLayout) rootView, btnCreate, btnFilter, consMain,
          binding_headerLayoutSeeGoals, nestedTeamlist, rcvGoalslist, swipeTeamlist, tvNogoalstext);
    }
    // Turns the failed id into its full resource name; Resources.getResourceName throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SeeGoalsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeGoalsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's LayoutParams. Attaching, if asked, is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.seeGoalsList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a root that fails binding has already been added to the parent.
    return bind(root);
  }
}
