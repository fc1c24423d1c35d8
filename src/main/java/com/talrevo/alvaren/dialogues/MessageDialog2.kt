/*
 * A modal message dialog that cannot be cancelled by back press or outside taps; it closes only
 * through its single button. All setup happens in onCreate: the window loses its title and gets a
 * translucent black backdrop and a transparent status bar, then the message layout is inflated and
 * filled from the constructor fields. quoteStyle 0 wraps the quote in curly quotes through
 * Html.fromHtml.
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
import com.talrevo.alvaren.utils.setTextOrHide

class MessageDialog2(
    context: Context,
    var title: String,
    var quote: String?,
    var detail: String?,
    var buttonText: String?,
    var quoteStyle: Int?
) :
    Dialog(context, AppResources.Style.messageDialogStyle) {

    private fun onDismissClicked(v: View) {
        AppUtils.disableClickFor500Ms(v)
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, which Android rejects once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Alpha 150 out of 255 gives black at about 59% opacity behind the dialog.
        this.window?.setBackgroundDrawable(ColorDrawable(Color.argb(150, 0, 0, 0)))
        // statusBarColor only takes effect while the window draws the system bar backgrounds,
        // which this flag turns on.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        try {
            window?.statusBarColor = Color.argb(0, 0, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setContentView(AppResources.LayoutIds.messageDialog)
        setCancelable(false)

        // The !! calls throw if the inflated layout lacks any of these four ids.
        val okButton = findViewById<Button>(AppResources.ViewIds.okButton)!!
        val messageTxt = findViewById<TextView>(AppResources.ViewIds.messageTxt)!!
        val detailTxt = findViewById<TextView>(AppResources.ViewIds.detailTxt)!!
        val messageTitle = findViewById<TextView>(AppResources.ViewIds.messageTitle)!!

        okButton.text = buttonText
        // Example: quote "Keep going" with quoteStyle 0 shows as “Keep going”, while a null or
        // other style shows the quote text as it is.
        if (quoteStyle != null && quoteStyle == 0) {
            messageTxt.text = Html.fromHtml("&ldquo;$quote&rdquo;")
        } else {
            messageTxt.text = quote
        }
        title.let {
            messageTitle.text = title
        }

        // The detail follows the opposite rule to the quote: with style 0 it is plain and hidden
        // when empty, otherwise it is quoted, and hidden when detail is null.
        if (quoteStyle != null && quoteStyle == 0) {
            detailTxt.setTextOrHide(detail)
        } else if (detail == null) {
            detailTxt.visibility = View.GONE
        } else {
            detailTxt.text = Html.fromHtml("&ldquo;$detail&rdquo;")
        }

        okButton.setOnClickListener {
            onDismissClicked(it)
        }
    }
}
