/*
 * Binds the views of the challengeTeamGoals layout into one object of typed, non-null fields.
 * inflate builds the view tree from that layout and hands its root to bind. bind looks up six
 * required children by id, wraps the header child in its own HeaderBinding2 and passes everything
 * to the private constructor. If any id is missing, bind throws instead of returning a partly
 * filled binding, so every public field can be used without a null check once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class ChallengeTeamGoalsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonVarelaRoundRegular createTeamButton;

  /**
   * Filled from the view with id deviceslist; field names follow the constructor's assignments,
   * not the layout ids.
   */
  @NonNull
  public final RecyclerView goalsList;

  /**
   * A nested binding rather than a view, built by bind from the child found under id header.
   */
  @NonNull
  public final HeaderBinding2 header;

  @NonNull
  public final ButtonVarelaRoundRegular joinTeamButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextViewVarelaRoundRegular noGoalsText;

  /**
   * Private, so bind is the only caller; it stores the views as given and checks nothing itself.
   */
  private ChallengeTeamGoalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonVarelaRoundRegular createTeamBtn, @NonNull RecyclerView deviceslist,
      @NonNull HeaderBinding2 header, @NonNull ButtonVarelaRoundRegular joinTeamBtn,
      @NonNull SwipeRefreshLayout swipeLayoutGoals,
      @NonNull TextViewVarelaRoundRegular txtCenterNoGoals) {
    this.rootView = rootView;
    this.createTeamButton = createTeamBtn;
    this.goalsList = deviceslist;
    this.header = header;
    this.joinTeamButton = joinTeamBtn;
    this.swipeRefreshLayout = swipeLayoutGoals;
    this.noGoalsText = txtCenterNoGoals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeTeamGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeTeamGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build the root's layout
    // params from parent, while the call returns the layout root itself rather than parent.
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(AppResources.LayoutIds.challengeTeamGoals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeTeamGoalsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so only one missing id is
      // reported; without both joinTeamBtn and txtCenterNoGoals, the message names joinTeamBtn.
      id = AppResources.ViewIds.createTeamBtn;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not with the missing-view error.
      ButtonVarelaRoundRegular createTeamBtn = (ButtonVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (createTeamBtn == null) {
        break missingId;
      }

      id = AppResources.ViewIds.deviceslist;
      RecyclerView deviceslist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deviceslist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs only after the header view has been found, and any exception it
      // throws passes straight out of this method.
      HeaderBinding2 binding_header = HeaderBinding2.bind(header);

      id = AppResources.ViewIds.joinTeamBtn;
      ButtonVarelaRoundRegular joinTeamBtn = (ButtonVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (joinTeamBtn == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swipeLayoutGoals;
      SwipeRefreshLayout swipeLayoutGoals = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutGoals == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtCenterNoGoals;
      TextViewVarelaRoundRegular txtCenterNoGoals = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (txtCenterNoGoals == null) {
        break missingId;
      }

      return new ChallengeTeamGoalsBinding((ConstraintLayout) rootView, createTeamBtn, deviceslist,
          binding_header, joinTeamBtn, swipeLayoutGoals, txtCenterNoGoals);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
