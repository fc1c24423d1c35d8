/*
 * Binds the web view screen's layout to typed fields. inflate and inflateAttached inflate the
 * layout and then call bind. bind looks up the close image, the URL edit field, the progress bar
 * and the WebView by id, then wraps them with the root. A missing view stops binding with a
 * NullPointerException that names the first id not found, built by missingId.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.EditTextViewVarelaRoundRegular;

public final class WebViewBinding2 implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView closeImage;

	/**
	 * Typed as the app's own edit text class. The lookup in bind casts to that class, so a plain
	 * EditText under this id would fail the cast.
	 */
	@NonNull
	public final EditTextViewVarelaRoundRegular loadingUrlEdit;

	@NonNull
	public final ProgressBar progressLoading;

	@NonNull
	public final WebView webView;

	private WebViewBinding2(
			@NonNull ConstraintLayout rootView,
			@NonNull ImageView closeImage,
			@NonNull EditTextViewVarelaRoundRegular edittextLoadingUrl,
			@NonNull ProgressBar progressLoading,
			@NonNull WebView webview) {
		this.rootView = rootView;
		this.closeImage = closeImage;
		this.loadingUrlEdit = edittextLoadingUrl;
		this.progressLoading = progressLoading;
		this.webView = webview;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
		// Same as inflateAttached with no parent and no attachment.
		return inflateAttached(inflater, null, false);
	}

	@NonNull
	public static WebViewBinding2 inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent is used only to create layout params. The view is added on the next line and only
		// when attachToParent is true.
		View root = inflater.inflate(AppResources.LayoutIds.web_view_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WebViewBinding2 bind(@NonNull View rootView) {
		// Tracks the id being checked, so after a break it names the first missing view in the
		// order close image, URL field, progress bar, WebView.
		int id;
		// Leaves the block with the id of the first missing view.
		check: {
			id = AppResources.ViewIds.close_image;
			ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (closeImage == null) {
				break check;
			}

			id = AppResources.ViewIds.edittext_loading_url;
			EditTextViewVarelaRoundRegular loadingUrlEdit = (EditTextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
			if (loadingUrlEdit == null) {
				break check;
			}

			id = AppResources.ViewIds.progress_loading;
			ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
			if (progressLoading == null) {
				break check;
			}

			id = AppResources.ViewIds.webview;
			WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break check;
			}

			// Reached only when all four views are found. The cast requires the root to be a
			// ConstraintLayout.
			return new WebViewBinding2((ConstraintLayout) rootView, closeImage, loadingUrlEdit,
					progressLoading, webView);
		}
		throw missingId(rootView, id);
	}

	@NonNull
	private static NullPointerException missingId(@NonNull View rootView, int id) {
		// Resolves the failed id to its resource name so the message is readable.
		String name = rootView.getResources().getResourceName(id);
		return new NullPointerException("Missing required view with ID: ".concat(name));
	}
}
