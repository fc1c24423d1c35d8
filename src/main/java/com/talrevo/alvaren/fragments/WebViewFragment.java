/*
 * Shows a web page in a WebView, with the URL and title taken from the "weburl" and "Name"
 * arguments, and hands page downloads to the system DownloadManager. loadPage configures the
 * WebView and shows a loading dialog that onPageFinished dismisses, then injects a script hiding
 * two page elements. When storage permission is missing, a download is held in the pending fields
 * while permission is requested with code 2, and onRequestPermissionsResult enqueues it.
 * closeWithBroadcast dismisses the dialog and broadcasts the action named by the "keytype"
 * argument.
 */
package com.talrevo.alvaren.fragments;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.callbacks.CloseActionListener;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.activities.BaseWebViewClient;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PermissionChecker;

/**
 * In-app web page viewer with file download support.
 */
public class WebViewFragment extends ViewModelFragment2 implements View.OnClickListener, CloseActionListener {

    private ProgressBar progressBar;
    private WebView webView;
    private ImageButton backButton;
    private ImageButton disabledButton;
    private View overlayView;
    private ProgressDialog loadingDialog;
    private TextView titleView;

    //Hold download info until permission is granted
    String pendingUrl;
    String pendingMimeType;
    String pendingContentDisposition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutIds.fragment_web_view, container, false);
        bindViews(view);
        // Without arguments nothing loads and the title keeps its layout text.
        if (getArguments() != null) {
            loadPage(getArguments().getString("weburl"));
            titleView.setText(getArguments().getString("Name"));
        }
        return view;
    }

    private void bindViews(View fragmentView) {
        // Created here so that loadPage, which runs afterwards, can show it.
        loadingDialog = new ProgressDialog(getActivity());
        webView = (WebView) fragmentView.findViewById(AppResources.ViewIds.web_view);
        overlayView = fragmentView.findViewById(AppResources.ViewIds.web_overlay);
        backButton = (ImageButton) fragmentView.findViewById(AppResources.ViewIds.back_button);
        disabledButton = (ImageButton) fragmentView.findViewById(AppResources.ViewIds.info_button);
        // The button in the info slot is hidden, and its clicks only write a log line.
        disabledButton.setVisibility(View.INVISIBLE);
        titleView = (TextView) fragmentView.findViewById(AppResources.ViewIds.title_text);
        progressBar = (ProgressBar) fragmentView.findViewById(AppResources.ViewIds.progress_bar);
        // Hidden until onPageStarted shows it; a finished load or an error hides it again.
        progressBar.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        disabledButton.setOnClickListener(this);
        overlayView.setOnClickListener(this);
    }

    private void loadPage(String url) {
        // JavaScript must be on for the script injected in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        loadingDialog.show();

        webView.setWebChromeClient(new WebChromeClient() {
            // Progress runs 0 to 100 and goes to the bar; the dialog is made non-cancelable on
            // each update, so the user cannot dismiss it while loading.
            public void onProgressChanged(WebView view, int progress) {
                try {
                    progressBar.setProgress(progress);
                    loadingDialog.setMessage(getString(AppResources.StringIds.loading));
                    loadingDialog.setCancelable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        webView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                    // Runs after every finished load, including later navigations, and hides the
                    // elements with ids dd-url and desktop-url; if the first id is missing, the
                    // script stops in the page before hiding the second.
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
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    // Only the progress bar is hidden here; the loading dialog is dismissed only
                    // in onPageFinished.
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    final PermissionChecker permissionChecker = new PermissionChecker(getActivity());
                    // Only one set of pending fields exists, so a second download started before
                    // permission is granted replaces the first.
                    if (!permissionChecker.hasStoragePermission()) {
                        pendingUrl = url;
                        pendingMimeType = mimetype;
                        pendingContentDisposition = contentDisposition;
                        // Request code 2 is the one onRequestPermissionsResult checks for.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    } else {
                        enqueueDownload(url, contentDisposition, mimetype);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.loadUrl(url);
    }

    /**
     * A null URL does nothing. Otherwise the file is saved to the public Downloads folder under a
     * name guessed from the URL, Content-Disposition and MIME type, with a notification when it
     * completes.
     */
    private void enqueueDownload(String url, String contentDisposition, String mimetype) {
        if (url != null) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            Toast.makeText(getActivity(), "Downloading File", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void closeWithBroadcast() {
        // Without arguments nothing is dismissed or sent.
        if (getArguments() != null) {
            try {
                if (loadingDialog != null) loadingDialog.dismiss();
                Intent intent = new Intent();
                // The action string comes from the "keytype" argument and is sent in the default
                // category.
                intent.setAction(getArguments().getString("keytype"));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                getActivity().sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            AppUtils.disableClickFor500Ms(view);
            getActivity().onBackPressed();
        } else if (view == disabledButton) {
            Log.d(AlvaRenApp.TAG, "Void this click");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Enqueues only when the first result is granted; a denied or empty result leaves the
        // pending fields unchanged.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enqueueDownload(pendingUrl, pendingContentDisposition, pendingMimeType);
        }
    }
}
