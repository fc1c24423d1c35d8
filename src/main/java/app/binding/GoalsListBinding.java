/*
 * Binds the goals list screen: inflate builds AppResources.LayoutIds.goalsList, and bind gathers a
 * RecyclerView, a filter input, a search icon, a RelativeLayout, a centered text view and an
 * included header beneath the ConstraintLayout root. The header is found as a plain View and
 * handed to HeaderBinding4.bind, so this binding holds a second binding object. Any null lookup
 * stops the sequence and reports that view's resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.EditTextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class GoalsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the RecyclerView with id deviceslist.
   */
  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final EditTextViewVarelaRoundRegular filterTextStatus;

  /**
   * A nested binding rather than a view, built during bind from the view with id header.
   */
  @NonNull
  public final HeaderBinding4 header;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout swipeLayoutGoals;

  @NonNull
  public final TextViewVarelaRoundRegular txtCenterNoGoals;

  private GoalsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceslist, @NonNull EditTextViewVarelaRoundRegular filterTextStatus,
      @NonNull HeaderBinding4 header, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout swipeLayoutGoals, @NonNull TextViewVarelaRoundRegular txtCenterNoGoals) {
    this.root = rootView;
    this.devicesList = deviceslist;
    this.filterTextStatus = filterTextStatus;
    this.header = header;
    this.searchIcon = searchIcon;
    this.swipeLayoutGoals = swipeLayoutGoals;
    this.txtCenterNoGoals = txtCenterNoGoals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(AppResources.LayoutIds.goalsList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.deviceslist;
      RecyclerView deviceslist = ViewBindings.findChildViewById(rootView, id);
      if (deviceslist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filterTextStatus;
      EditTextViewVarelaRoundRegular filterTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterTextStatus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header;
      // This check only confirms that some view carries the header id; its contents are handled by
      // HeaderBinding4.bind on the next line, and anything that call throws leaves bind without
      // reaching the missing-view message.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding4 binding_header = HeaderBinding4.bind(header);

      id = AppResources.ViewIds.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swipeLayoutGoals;
      RelativeLayout swipeLayoutGoals = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutGoals == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtCenterNoGoals;
      TextViewVarelaRoundRegular txtCenterNoGoals = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterNoGoals == null) {
        break missingId;
      }

      return new GoalsListBinding((ConstraintLayout) rootView, deviceslist, filterTextStatus,
          binding_header, searchIcon, swipeLayoutGoals, txtCenterNoGoals);
    }
    // For example, if searchIcon is absent, id holds AppResources.ViewIds.searchIcon here and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
