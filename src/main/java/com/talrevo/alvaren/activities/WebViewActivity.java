/*
 * Shows one web page in a WebView under a header with a back button. onCreate inflates the layout,
 * binds views, wires the back button, then takes the URL from the launching intent or a string
 * resource and passes it to loadWebPage. loadWebPage sets JavaScript, zoom and viewport options
 * and installs clients that show a modal loading dialog when a load starts and dismiss it when the
 * load finishes. The anonymous clients reach the activity's private progress bar and dialog
 * through the two static accessors.
 */
package com.talrevo.alvaren.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talrevo.alvaren.AppResources.ColorRes;
import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.StringIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.talrevo.alvaren.utils.AppUtils;

public class WebViewActivity extends BaseActivity {
	WebView webView;
	ImageView backButton;
	TextView titleView, subtitleView;
	private ProgressBar progressBar;
	private RelativeLayout headerLayout;
	private Toolbar toolbar;
	private ProgressDialog loadingDialog;

	/**
	 * Static accessors that take the activity explicitly; the anonymous clients in loadWebPage
	 * call them with WebViewActivity.this.
	 */
	static ProgressBar getProgressBar(WebViewActivity webViewActivity) {
		return webViewActivity.progressBar;
	}

	static ProgressDialog getLoadingDialog(WebViewActivity webViewActivity) {
		return webViewActivity.loadingDialog;
	}

	/**
	 * Must run after bindViews, since backButton is null until then; a tap goes to onBackPressed,
	 * the same as the toolbar home item.
	 */
	private void setupBackButton() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.disableClickFor500Ms(v);
				onBackPressed();
			}
		});
	}

	/**
	 * Requires setContentView to have run first, or the findViewById calls return null. The
	 * loading dialog is created here because the page callbacks installed later in loadWebPage
	 * show and dismiss it.
	 */
	private void bindViews() {
		loadingDialog = new ProgressDialog(this);
		backButton = findViewById(ViewIds.back_button);
		webView = findViewById(ViewIds.web_view);
		headerLayout = findViewById(ViewIds.header_layout);
		titleView = findViewById(ViewIds.title_text);
		titleView.setVisibility(View.INVISIBLE);
		progressBar = findViewById(ViewIds.progress_bar);
		progressBar.setVisibility(View.GONE);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadWebPage(String url) {

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);

		webView.getSettings().setBuiltInZoomControls(true);

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebChromeClient(new WebChromeClient() {
			// Records load progress on the bar but keeps it GONE, so the modal loading dialog is
			// the only visible load indicator.
			public void onProgressChanged(WebView view, int progress) {
				getProgressBar(WebViewActivity.this).setProgress(progress);
				getProgressBar(WebViewActivity.this).setVisibility(View.GONE);
			}
		});
		webView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the event unconsumed, so the WebView still handles
				// scrolling, zooming and taps itself.
				return false;
			}
		});


		webView.setWebViewClient(new BaseWebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The catch covers only Java-side failures; if either element id is absent from
				// the page, the injected script fails inside the page and nothing reaches this
				// block.
				try {
					getProgressBar(WebViewActivity.this).setVisibility(View.GONE);
					getLoadingDialog(WebViewActivity.this).dismiss();
					// Inject JavaScript to hide the 'dd-url' and 'desktop-url' elements
					webView.loadUrl("javascript:(function() { " +
							"document.getElementById('dd-url').style.display = 'none'; " +
							"document.getElementById('desktop-url').style.display = 'none'; " +
							"})()");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.GONE);
				// Taps outside the dialog do not close it, so it blocks interaction until
				// onPageFinished dismisses it; show is wrapped so that a failure there is printed
				// instead of escaping the callback.
				getLoadingDialog(WebViewActivity.this).setMessage(getString(StringIds.loading_message));
				getLoadingDialog(WebViewActivity.this).setCanceledOnTouchOutside(false);
				try {
					getLoadingDialog(WebViewActivity.this).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Delegates to the default, which returns false and lets this WebView load the
				// link itself instead of handing it to another app.
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		webView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.activity_web_view);
		bindViews();
		setupBackButton();
		// Only a fromProfile extra equal to 1 takes the profile branch; a missing extra reads as
		// 0, so a plain launch loads the default URL. For example, extras with fromProfile=1, Name
		// and weburl tint the back icon opaque white, show Name as the title and load weburl.
		if (getIntent().getExtras() != null && getIntent().getExtras().getInt("fromProfile", 0) == 1) {
			headerLayout.setBackgroundColor(getResources().getColor(ColorRes.header_background));
			backButton.setColorFilter(Color.argb(255, 255, 255, 255));
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(getIntent().getExtras().getString("Name"));
			loadWebPage(getIntent().getExtras().getString("weburl"));
		} else {
			loadWebPage(getResources().getString(StringIds.default_web_url));
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Only the toolbar home item is handled here, and it behaves like the back button.
		if (id != android.R.id.home) {
			return super.onOptionsItemSelected(item);
		}
		onBackPressed();
		return true;
	}
}
