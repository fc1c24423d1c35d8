/*
 * Binds the device-setup screen into final fields. inflate builds the tree from its layout, and
 * bind resolves each required child: two WebViews, the device RecyclerView, the filter EditText,
 * an ImageView, two TextViews, a plain View, and a nested HeaderBinding made from the header view.
 * Lookups run in a fixed order and stop at the first absent child, which is reported by resource
 * name. The root ConstraintLayout is reachable both through getRoot and through deviceSetupLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView authWebView;

  @NonNull
  public final ConstraintLayout deviceSetupLayout;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final View dummyView;

  @NonNull
  public final EditText filterTextStatus;

  /**
   * Holds the binding built from the view found under the header id, not that view itself.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final WebView hiddenWebView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView txtClickBelow;

  @NonNull
  public final TextView txtNoDevices;

  private DeviceSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView authcation1webview, @NonNull ConstraintLayout deviceSetupLayout,
      @NonNull RecyclerView deviceslist, @NonNull View dummyView,
      @NonNull EditText filterTextStatus, @NonNull HeaderBinding header,
      @NonNull WebView hiddenwebview, @NonNull ImageView searchIcon,
      @NonNull TextView txtClickBelow, @NonNull TextView txtNoDevices) {
    this.rootView = rootView;
    this.authWebView = authcation1webview;
    this.deviceSetupLayout = deviceSetupLayout;
    this.devicesList = deviceslist;
    this.dummyView = dummyView;
    this.filterTextStatus = filterTextStatus;
    this.header = header;
    this.hiddenWebView = hiddenwebview;
    this.searchIcon = searchIcon;
    this.txtClickBelow = txtClickBelow;
    this.txtNoDevices = txtNoDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is left to the next step, so the root gets the parent's
    // layout params either way. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(AppResources.LayoutIds.deviceSetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSetupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that was missing.
    // If dummyView and searchIcon are both absent, the block stops at dummyView, the third search,
    // and only dummyView is named.
    missingId: {
      id = AppResources.ViewIds.authcation1webview ;
      WebView authcation1webview = ViewBindings.findChildViewById(rootView, id);
      if (authcation1webview == null) {
        break missingId;
      }

      // This field is the root itself, so it is cast rather than looked up, because
      // findChildViewById searches only below the root. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here, not the missing-view error.
      ConstraintLayout deviceSetupLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.deviceslist ;
      RecyclerView deviceslist = ViewBindings.findChildViewById(rootView, id);
      if (deviceslist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dummyView ;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filterTextStatus ;
      EditText filterTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterTextStatus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.headerlayout ;
      View headerlayout = ViewBindings.findChildViewById(rootView, id);
      if (headerlayout == null) {
        break missingId;
      }
      // Runs only after the header view is known to be non-null, so HeaderBinding.bind never
      // receives null from this method.
      HeaderBinding header = HeaderBinding.bind(headerlayout);

      id = AppResources.ViewIds.hiddenwebview ;
      WebView hiddenwebview = ViewBindings.findChildViewById(rootView, id);
      if (hiddenwebview == null) {
        break missingId;
      }

      id = AppResources.ViewIds.searchIcon ;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtClickbelow ;
      TextView txtClickbelow = ViewBindings.findChildViewById(rootView, id);
      if (txtClickbelow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtNoDevices ;
      TextView txtNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDevices == null) {
        break missingId;
      }

      return new DeviceSetupBinding((ConstraintLayout) rootView, authcation1webview,
          deviceSetupLayout, deviceslist, dummyView, filterTextStatus, header, hiddenwebview,
          searchIcon, txtClickbelow, txtNoDevices);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
