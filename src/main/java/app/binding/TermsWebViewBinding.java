/*
 * Binds the terms_web_view layout, whose root is a ScrollView holding a WebView. inflate builds
 * the tree, and bind finds the WebView by R.id.web_view_terms before constructing, so instances
 * always hold both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class TermsWebViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WebView termsWebView;

  private TermsWebViewBinding(@NonNull ScrollView rootView, @NonNull WebView webViewTerms) {
    this.rootView = rootView;
    this.termsWebView = webViewTerms;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, matching the type the root is cast to in
   * bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here; attachment happens below when requested.
    View root = inflater.inflate(R.layout.terms_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.web_view_terms;
      WebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      // Cast to ScrollView, not ConstraintLayout, so this layout's root must be a ScrollView or a
      // ClassCastException is thrown here.
      return new TermsWebViewBinding((ScrollView) rootView, termsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
