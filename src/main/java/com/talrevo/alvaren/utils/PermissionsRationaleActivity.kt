/*
 * Activity that shows a terms page bundled in the app's assets, in a WebView from the
 * activity_permissions_rationale layout. The !! throws if that layout has no web_view.
 */
package com.talrevo.alvaren.utils

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.talrevo.alvaren.R

class PermissionsRationaleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permissions_rationale)
        findViewById<WebView>(R.id.web_view)!!
            .loadUrl("file:///android_asset/html/term.html")
    }
}
