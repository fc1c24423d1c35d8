package com.talrevo.alvaren.activities;

import android.os.Build;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

public class BaseWebViewClient extends WebViewClient {
    /**
     * Annotated for API 26 (O), where this callback and RenderProcessGoneDetail were added. Logs
     * the detail and shows a long toast. It then schedules view.reload() on the view's handler
     * 3000 ms later.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean onRenderProcessGone(final WebView view, RenderProcessGoneDetail detail) {
        super.onRenderProcessGone(view, detail);

        Log.e("WebView", "Render process gone: " + detail.toString());

        // Show a message to the user
        Toast.makeText(view.getContext(), "WebView crashed. Please try again later.", Toast.LENGTH_LONG).show();;

        // Try to reload the WebView
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.reload();
            }
        }, 3000); // Reload after 3 seconds

        return true; // Return true so the app process keeps running
    }
}
