/*
 * Shows a non-cancelable confirmation dialog over a dimmed backdrop, with a caller-given title and
 * a fixed message from resources. Callers set onOkAction and onCancelAction before the dialog is
 * created, and onCreate wires them to the Ok and Cancel buttons.
 */
package com.talrevo.alvaren.dialogues

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.talrevo.alvaren.R
import com.talrevo.alvaren.utils.setTextOrHide

class ConfirmDialog(context: Context, title: String) : Dialog(context) {

    lateinit var btnAddCardOk: Button
    lateinit var btnAddCardCancel: Button
    var dialogTitle: String = title
    var onOkAction: (() -> Unit)? = null
    var onCancelAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Alpha 150 of 255 gives a backdrop about 59 percent opaque black.
        window?.setBackgroundDrawable(ColorDrawable(Color.argb(150, 0, 0, 0)))
        // This flag lets the window draw the status bar, which the transparent status bar color
        // below needs to take effect.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // An exception here is printed and ignored, so the content is still set.
        try {
            window?.statusBarColor = Color.argb(0, 0, 0, 0)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        setContentView(R.layout.dialog_confirm)
        // Back presses do not close the dialog, so closing goes through the button handlers.
        this.setCancelable(false)
        // Each non-null assertion throws if dialog_confirm has no view with that id.
        btnAddCardOk = findViewById<Button>(R.id.btn_add_card_ok)!!
        btnAddCardCancel = findViewById<Button>(R.id.btn_add_card_cancel)!!
        val tvSubTitle: TextView = findViewById<TextView>(R.id.tv_sub_title)!!
        val tvTitle: TextView = findViewById<TextView>(R.id.tv_title)!!

        btnAddCardOk.text = "Ok"
        btnAddCardCancel.text = "Cancel"
        if (dialogTitle != null) {
            tvTitle.text = dialogTitle
        }

        val str = context.resources.getString(R.string.confirm_dialog_message)
        tvSubTitle.setTextOrHide(str)


        btnAddCardOk.setOnClickListener {
            // A null onOkAction skips straight to dismiss.
            onOkAction?.invoke()
            dismiss()
        }

        // Cancel dismisses only when no onCancelAction is set; a set onCancelAction must close the
        // dialog itself, or it stays open because it is not cancelable.
        btnAddCardCancel.setOnClickListener {
            onCancelAction?.invoke() ?: dismiss()
        }
    }
}
