/*
 * Shows a bottom-anchored dialog with a NumberPicker that scrolls through the given strings by
 * index, starting at defaultPosition. A value-change listener keeps the chosen string and its
 * index in two locals. Done dismisses the dialog and hands both values to the listener, while
 * Cancel or a back-press dismissal reports nothing.
 */
package com.talrevo.alvaren.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import android.widget.TextView
import com.talrevo.alvaren.R

class NumberPickerDialog {

    fun showPickerDialog(
        context: Context,
        defaultPosition: Int,
        list: Array<String>,
        listener: StringIntListener

    ) {
        // defaultPosition must be a valid index of list, so any index into an empty list throws
        // here. Seeding the selection matters because setting numberPicker.value below does not
        // fire the change listener, so Done without scrolling reports the default.
        var selected = list[defaultPosition]
        var selectedPosition = defaultPosition
        val dialog = Dialog(
            context
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.number_picker_layout)
        dialog.setCancelable(true)
        dialog.show()
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation

        dialog.window?.setGravity(Gravity.BOTTOM)
        val numberPicker: NumberPicker = dialog.findViewById(R.id.number_picker)!!
        numberPicker.minValue = 0
        numberPicker.maxValue = list.size - 1
        println("defaultPosition $defaultPosition")
        numberPicker.displayedValues = list
        numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            selected = list[newVal]
            selectedPosition = newVal
        }
        numberPicker.value = defaultPosition


        val tv_done: TextView = dialog.findViewById(R.id.tv_done)!!
        val tv_cancel: TextView = dialog.findViewById(R.id.tv_cancel)!!

        tv_done.setOnClickListener {
            dialog.dismiss()
            listener.onItemChanged(selected, selectedPosition)
        }
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

}
