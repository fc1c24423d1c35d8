/*
 * Builds or wraps the webview_fragment view tree, whose root is a RelativeLayout, and keeps typed
 * references to its ProgressBar and WebView. inflate passes the new tree to bind, which finds both
 * by id and alone calls the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view whose id is progress_loading; the field name does not match the id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The ProgressBar is looked up first, so if both views are missing the error names
    // progress_loading.
    missingId: {
      id = R.id.progress_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new WebViewBinding((RelativeLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
