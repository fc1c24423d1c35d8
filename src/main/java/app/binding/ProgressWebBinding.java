/*
 * Binds a layout that pairs a ProgressBar with a WebView under a RelativeLayout root. inflate
 * creates and optionally attaches the tree, then bind looks up the progress bar first and the web
 * view second. The binding is built only when both exist; otherwise bind throws a
 * NullPointerException naming the missing id.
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

import com.talrevo.alvaren.AppResources;

public final class ProgressWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ProgressWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull WebView webView) {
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
  public static ProgressWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; an attached result comes only from the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.PROGRESS_WEB, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.PROGRESS_BAR;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.WEB_VIEW;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ProgressWebBinding((RelativeLayout) rootView, progressBar, webView);
    }
    // If both views are missing, only the progress bar id is reported, since its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
