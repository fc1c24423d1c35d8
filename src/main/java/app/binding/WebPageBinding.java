/*
 * Gives typed access to a page layout with a RelativeLayout root, a header container, two
 * ImageButtons, a ProgressBar and a WebView. The inflate methods create the tree, attach it when
 * asked, and delegate to bind. bind resolves each child by id in field order and throws on the
 * first one that is absent, naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.talrevo.alvaren.AppResources;

public final class WebPageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton back;

  /**
   * Bound from the resource id spelled headerlayout; the field name differs from it only in letter
   * case.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageButton information;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final WebView webView;

  private WebPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull RelativeLayout headerLayout, @NonNull ImageButton information,
      @NonNull ProgressBar progressLoading, @NonNull WebView webView) {
    this.root = rootView;
    this.back = back;
    this.headerLayout = headerLayout;
    this.information = information;
    this.progressLoading = progressLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached and without layout params from a parent.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root, which bind
    // later casts to RelativeLayout; attaching happens only through the addView below.
    View root = inflater.inflate(AppResources.LayoutIds.webPage, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = AppResources.ViewIds.headerlayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.information;
      ImageButton information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A missing child is therefore reported
      // by name before a wrong root type could raise ClassCastException.
      return new WebPageBinding((RelativeLayout) rootView, back, headerLayout, information,
          progressLoading, webView);
    }
    // Reached only through a break, with id naming the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw  new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
