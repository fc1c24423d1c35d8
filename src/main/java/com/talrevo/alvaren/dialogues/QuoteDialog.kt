/*
 * A non-cancelable modal built entirely in onCreate, showing a title, subtitle, message and a
 * closing button labeled with footer. It sets up the window like AltQuoteDialog, then uses style
 * to pick which text gets curly quotes. Style 0 quotes the message and leaves the subtitle plain;
 * any other value, null included, quotes the subtitle.
 */
package com.talrevo.alvaren.dialogues

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.setTextOrHideWithDefaults

class QuoteDialog(
    context: Context,

    var title: String,
    var subtitle: String?,
    var message: String?,

    var footer: String?,

    var style: Int?

    ) : Dialog(context, AppResources.Style.dialogTheme) {

    private fun onCloseClicked(dialog: QuoteDialog?, view: View?) {
        AppUtils.disableClickFor500Ms(view)

        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.argb(150, 0, 0, 0)))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        try {
            window?.statusBarColor = Color.argb(0, 0, 0, 0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        setContentView(AppResources.LayoutIds.quoteLayout)
        // Only the action button closes it.
        setCancelable(false)

        val actionButton = findViewById<Button>(AppResources.ViewIds.actionButton)!!
        val messageText = findViewById<TextView>(AppResources.ViewIds.messageText)!!
        val subtitleText = findViewById<TextView>(AppResources.ViewIds.subtitleText)!!
        val titleText = findViewById<TextView>(AppResources.ViewIds.titleText)!!

        actionButton.text = footer
        // Null and every value but 0 land here, and the message is shown as given.
        if(style == null || style != 0) {
            messageText.text = message
        } else {
            // &ldquo; and &rdquo; are HTML entities for curly quotes, so this text is parsed as
            // HTML.
            messageText.text = Html.fromHtml("&ldquo;" + message + "&rdquo;")
        }

        if(title != null) {
            titleText.text = title
        }

        // Outside style 0 the subtitle is quoted; a null subtitle is hidden in every style.
        if((style == null || style != 0) && subtitle != null) {
            // Example: style 2 with subtitle "Day one" shows “Day one”.
            subtitleText.text = Html.fromHtml("&ldquo;" + subtitle + "&rdquo;")
        } else {
            // Covers style 0 with any subtitle, and a null subtitle in any style.
            subtitleText.setTextOrHideWithDefaults(subtitle)
        }

        actionButton.setOnClickListener {
            onCloseClicked(this, it)
        }
    }
}
