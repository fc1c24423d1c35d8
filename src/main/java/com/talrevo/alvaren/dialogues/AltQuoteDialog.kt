/*
 * Shows a non-cancelable modal with a title, subtitle, message and one button, labeled with
 * footer, that closes it. All setup happens in onCreate: it removes the title bar, dims the screen
 * behind the dialog and clears the status bar color. It then inflates the layout, fills the four
 * views according to style and wires the button to onCloseClicked. The constructor properties are
 * read only there, so changes made after onCreate don't reach the views.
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

class AltQuoteDialog(
    context: Context,

    var title: String,
    var subtitle: String?,
    var message: String?,

    var footer: String?,

    var style: Int?

    ) : Dialog(context, AppResources.Style.dialogTheme) {

    private fun onCloseClicked(dialog: AltQuoteDialog?, view: View?) {
        AppUtils.disableClickFor500Ms(view)

        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Alpha 150 of 255 gives black at about 59% opacity behind the dialog content.
        window?.setBackgroundDrawable(ColorDrawable(Color.argb(150, 0, 0, 0)))
        // statusBarColor only takes effect while this flag is set on the window.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        try {
            window?.statusBarColor = Color.argb(0, 0, 0, 0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        setContentView(AppResources.LayoutIds.altQuoteLayout)
        // The back key and outside touches can't close it; only the action button does.
        setCancelable(false)

        val actionButton = findViewById<Button>(AppResources.ViewIds.actionButton)!!
        val messageText = findViewById<TextView>(AppResources.ViewIds.altMessageText)!!
        val subtitleText = findViewById<TextView>(AppResources.ViewIds.altSubtitleText)!!
        val titleText = findViewById<TextView>(AppResources.ViewIds.titleText)!!

        actionButton.text = footer
        // This mirrors QuoteDialog with the quoted field swapped: only style 1 quotes the
        // subtitle, every other value, including null, quotes the message.
        // A null quoted field is hidden rather than shown as "null" between the quotes.
        if(style == null || style != 1) {
            subtitleText.text = subtitle
            // Example: message "Stay curious" renders as “Stay curious”. The text goes through
            // HTML parsing, so any markup in it renders too.
            if (message != null) messageText.text = Html.fromHtml("&ldquo;" + message + "&rdquo;")
            else messageText.setTextOrHideWithDefaults(message)
        } else {
            if (subtitle != null) subtitleText.text = Html.fromHtml("&ldquo;" + subtitle + "&rdquo;")
            else subtitleText.setTextOrHideWithDefaults(subtitle)
            messageText.setTextOrHideWithDefaults(message)
        }

        if(title != null) {
            titleText.text = title
        }

        actionButton.setOnClickListener {
            onCloseClicked(this, it)
        }
    }
}
