/*
 * Runs an OAuth-style device connection inside a WebView. onCreate loads the URL from the
 * connectDeviceURL extra, and the WebViewClient built in setupWebView passes the URL of every page
 * that starts loading to handleRedirectUrl. When that URL matches a redirect pattern, the text
 * after the marker becomes authCode and finishWithResult returns it to the caller with RESULT_OK.
 * Error URLs leave through onBackPressed with no result set, while the progress bar and URL field
 * follow the page as it loads.
 */
package com.talrevo.alvaren.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.models.Feeds;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.views.AdvancedWebView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ConnectDeviceActivity extends BaseActivity implements View.OnClickListener {
    private AdvancedWebView webView;
    private ProgressBar progressBar;
    private EditText urlField;
    private ImageView backButton;
    private String connectUrl;
    private String authCode;

    private void bindViews() {
        webView = (AdvancedWebView) findViewById(AppResources.ViewIds.connect_web_view);
        progressBar = (ProgressBar) findViewById(AppResources.ViewIds.progress_bar);
        urlField = (EditText) findViewById(AppResources.ViewIds.url_field);
        backButton = (ImageView) findViewById(AppResources.ViewIds.close_button);
        backButton.setOnClickListener(this);
    }

    private void handleRedirectUrl(String url) {
        if (url.contains("alvaren://oauth_redirect/") || url.contains("alvaren-dev://oauth_redirect/")) {
            String[] parts = url.split("//oauth_redirect/");
            authCode = parts[1];
            webView.stopLoading();
            finishWithResult();
        } else if (url.contains("error=") || url.contains("oauth_verifier=#")) {
            onBackPressed();
        } else if (url.contains("alvaren://oauth1_redirect?") || url.contains("alvaren-dev://oauth1_redirect?")) {
            webView.stopLoading();
            String[] parts = url.split("//oauth1_redirect\\?");
            authCode = parts[1];
            finishWithResult();
        } else if (url.contains("oauth_redirect?code=")) {
            String[] parts = url.split("oauth_redirect\\?code=");
            // The length check covers a URL that ends right at the marker: split drops the
            // trailing empty string, leaving one part, so nothing is returned and loading
            // continues.
            if (parts.length > 1) {
                authCode = parts[1];
                webView.stopLoading();
                finishWithResult();
            }
        }
    }

    /**
     * Returns the code together with the Position and PersonGameId extras copied back from the
     * launching intent, each 0 if absent, so the caller can match the result to the item that
     * started the flow.
     */
    private void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("Code", authCode);
        resultIntent.putExtra("Position", getIntent().getIntExtra("Position", 0));
        resultIntent.putExtra("PersonGameId", getIntent().getLongExtra("PersonGameId", 0));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void setupWebView(String url) {

        WebSettings webViewSettings = webView.getSettings();
        String userAgent = webViewSettings.getUserAgentString();
        // Removes the "; wv" token that Android adds to WebView user agents, so pages get the same
        // agent string as the device browser.
        userAgent = userAgent.replace("; wv", "");
        webViewSettings.setUserAgentString(userAgent);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView webView, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the WebView still handles
                // scrolling and taps itself.
                return false;
            }
        });

        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // Runs after each page load and hides the page elements with ids dd-url and
                // desktop-url.
                webView.loadUrl("javascript:(function() { " +
                        "document.getElementById('dd-url').style.display = 'none'; " +
                        "document.getElementById('desktop-url').style.display = 'none'; " +
                        "})()");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                progressBar.setVisibility(View.VISIBLE);
                urlField.setText(url);

                // The redirect check runs before the base callback and on every page start, so a
                // matching URL is caught as soon as navigation begins.
                handleRedirectUrl(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            AppUtils.disableClickFor500Ms(view);
            AppUtils.hideKeyboard(backButton, this);
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_connect_device);
        bindViews();

        // getExtras() is called without a null check, so this activity must be started with an
        // extras bundle that holds connectDeviceURL.
        connectUrl = getIntent().getExtras().getString("connectDeviceURL");
        urlField.setText(connectUrl);
        setupWebView(connectUrl);
        // Analytics is best-effort: if the FeedId extra is missing, feedDetail is null, and the
        // exception is caught and printed, so only the event is skipped.
        try {
            Feeds.Feed feedDetail = (Feeds.Feed) getIntent().getSerializableExtra("FeedId");
            Bundle params = new Bundle();
            params.putString("FeedId", feedDetail.getFeedId());
            params.putString("AnalyticsId", feedDetail.getUserNotificationId());
            params.putString("FeedTitle", feedDetail.getLabel1());
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("Tapped_on_feedcard_dashboard", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
