/*
 * Binds the web-view-loading layout, a ConstraintLayout root with four children: a close image, a
 * URL edit field, a progress bar and an AdvancedWebView. The inflate overloads build the tree and
 * pass it to bind, which looks up each child by ID and throws on the first one missing, so a
 * returned binding holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AdvancedWebView;

public final class WebViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EditText loadingUrlEdit;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Typed as AdvancedWebView, so the view under webview must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AdvancedWebView webView;

  private WebViewLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull EditText loadingUrlEdit, @NonNull ProgressBar loadingProgress,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.loadingUrlEdit = loadingUrlEdit;
    this.loadingProgress = loadingProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the addView below attaches, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.web_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewLoadingBinding bind(@NonNull View rootView) {
    // The first view not found breaks out so that its ID can be reported.
    int id;
    // IDs are tried in alphabetical order of resource name; with progress_loading and webview both
    // absent, only progress_loading is reported.
    missingId: {
      id = AppResources.ViewIds.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edittext_loading_url;
      EditText loadingUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (loadingUrlEdit == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progress_loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.webview;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new WebViewLoadingBinding((ConstraintLayout) rootView, closeImage, loadingUrlEdit,
          loadingProgress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
