/*
 * Binds a screen built around a WebView: inflate builds AppResources.LayoutIds.webViewActivity,
 * and bind finds two image views, a progress bar, a title text view and the WebView under the
 * RelativeLayout root. activityWebView is the root itself rather than a looked-up child. Lookups
 * run in a fixed order, and the first missing one is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout activityWebView;

  /**
   * Holds the view with id back, passed in through the constructor's back parameter.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView giveHeroIcon;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextViewVarelaRoundRegular txtTitle;

  @NonNull
  public final WebView webView;

  private WebViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWebView, @NonNull ImageView back,
      @NonNull ImageView giveHeroIcon, @NonNull ProgressBar progressLoading,
      @NonNull TextViewVarelaRoundRegular txtTitle, @NonNull WebView webView) {
    this.root = rootView;
    this.activityWebView = activityWebView;
    this.backButton = back;
    this.giveHeroIcon = giveHeroIcon;
    this.progressLoading = progressLoading;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutIds.webViewActivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // With progressLoading and webView both absent, the break after progressLoading leaves id at
    // AppResources.ViewIds.progressLoading, so only that name appears in the message.
    missingId: {
      // This cast needs a RelativeLayout root and runs before id is ever assigned, so it can fail
      // with ClassCastException but never reaches the missing-view message.
      RelativeLayout activityWebView = (RelativeLayout) rootView;

      id = AppResources.ViewIds.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.giveHeroIcon;
      ImageView giveHeroIcon = ViewBindings.findChildViewById(rootView, id);
      if (giveHeroIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtTitle;
      TextViewVarelaRoundRegular txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, as root and as activityWebView; the repeat cast cannot fail
      // because the one above already succeeded.
      return new WebViewActivityBinding((RelativeLayout) rootView, activityWebView, backButton,
          giveHeroIcon, progressLoading, txtTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
