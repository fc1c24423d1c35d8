/*
 * Binds a device list screen rooted in a ConstraintLayout that holds a RecyclerView, two text
 * views, a search icon and an included title bar. bind looks up each child in turn and stops at
 * the first missing id with a NullPointerException naming it. The title bar is the one child
 * wrapped in its own binding, by handing its view to TitleBarBinding.bind. The inflate overloads
 * only create and optionally attach the tree before delegating to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class DeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView goalText;

  /**
   * A nested binding for the included title bar rather than a plain view, so its children are
   * reached through header's own fields.
   */
  @NonNull
  public final TitleBarBinding header;

  @NonNull
  public final ImageView searchIcon;

  private DeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceslist, @NonNull TextView filterText,
      @NonNull TextView goalTxt, @NonNull TitleBarBinding header,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.devicesList = deviceslist;
    this.filterText = filterText;
    this.goalText = goalTxt;
    this.header = header;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the explicit addView below performs the
    // attachment and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.DEVICE_LIST, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.DEVICESLIST;
      RecyclerView deviceslist = ViewBindings.findChildViewById(rootView, id);
      if (deviceslist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.FILTER_TEXT;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.GOAL_TXT;
      TextView goalTxt = ViewBindings.findChildViewById(rootView, id);
      if (goalTxt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.HEADER;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the search icon lookup, so any exception from the nested bind surfaces ahead
      // of this binding's remaining checks.
      TitleBarBinding binding_header = TitleBarBinding.bind(header);

      id = AppResources.ViewIds.SEARCH_ICON;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, otherwise
      // ClassCastException is thrown.
      return new DeviceListBinding((ConstraintLayout) rootView, deviceslist, filterText, goalTxt,
          binding_header, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
