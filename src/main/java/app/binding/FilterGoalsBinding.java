/*
 * Holds direct references to the views of the filterGoals layout, so callers can reach each one
 * without repeated lookups. A caller either inflates the layout through an inflate method, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind finds each
 * required child by ID and builds the nested HeaderBinding from the header child. It fails with a
 * NullPointerException naming the first ID it cannot find. Every field is final and set once in
 * the private constructor, so an instance never switches to other views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.EditTextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class FilterGoalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final View dummyView;

  @NonNull
  public final EditTextViewVarelaRoundRegular filterText;

  /**
   * Built by HeaderBinding.bind from the view found under the headerlayout ID, not looked up as a
   * plain view, so callers reach the header's own children through it.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView goalsWarningImage;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextViewVarelaRoundRegular centerNoGoalsText;

  /**
   * Parameter names follow the layout IDs while the fields use other names, e.g.
   * filterTextMarathon is stored in filterText and txtCenterNoGoals in centerNoGoalsText.
   */
  private FilterGoalsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView deviceslist,
      @NonNull View dummyView, @NonNull EditTextViewVarelaRoundRegular filterTextMarathon,
      @NonNull HeaderBinding headerlayout, @NonNull ImageView imageGoalsWarning,
      @NonNull ImageView searchIcon, @NonNull SwipeRefreshLayout swipeLayoutGoals,
      @NonNull TextViewVarelaRoundRegular txtCenterNoGoals) {
    this.root = rootView;
    this.devicesList = deviceslist;
    this.dummyView = dummyView;
    this.filterText = filterTextMarathon;
    this.header = headerlayout;
    this.goalsWarningImage = imageGoalsWarning;
    this.searchIcon = searchIcon;
    this.swipeLayout = swipeLayoutGoals;
    this.centerNoGoalsText = txtCenterNoGoals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and the result
    // is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; attaching, when asked for, happens on the next lines. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(AppResources.LayoutIds.filterGoals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterGoalsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID of the
    // lookup that failed.
    int id;
    // Lookups run in a fixed order, and the first null result jumps past the return to the error
    // path, so only the earliest missing view is reported.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.deviceslist;
      RecyclerView deviceslist = ViewBindings.findChildViewById(rootView, id);
      if (deviceslist == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.filterTextMarathon;
      EditTextViewVarelaRoundRegular filterTextMarathon = ViewBindings.findChildViewById(rootView, id);
      if (filterTextMarathon == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.headerlayout;
      View headerlayout = ViewBindings.findChildViewById(rootView, id);
      if (headerlayout == null) {
        break missingId;
      }
      // The header binding is built before the remaining lookups, so an exception from
      // HeaderBinding.bind surfaces even when a later view is also missing.
      HeaderBinding binding_header = HeaderBinding.bind(headerlayout);

      id = com.talrevo.alvaren.AppResources.ViewIds.imageGoalsWarning;
      ImageView imageGoalsWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageGoalsWarning == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.swipeLayoutGoals;
      SwipeRefreshLayout swipeLayoutGoals = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutGoals == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txtCenterNoGoals;
      TextViewVarelaRoundRegular txtCenterNoGoals = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterNoGoals == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new FilterGoalsBinding((ConstraintLayout) rootView, deviceslist, dummyView,
          filterTextMarathon, binding_header, imageGoalsWarning, searchIcon, swipeLayoutGoals,
          txtCenterNoGoals);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so a missing searchIcon shows up in the message by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
