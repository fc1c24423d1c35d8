/*
 * A Spinner that re-sends onItemSelected when the position passed to setSelection equals the one
 * already selected, because a plain Spinner stays silent when the selection does not change.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.Spinner

class GHSpinner: Spinner {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun setSelection(position: Int, animate: Boolean) {
        // The comparison is taken before super.setSelection, because afterwards
        // selectedItemPosition would always equal position.
        val sameSelected =
            position == selectedItemPosition
        super.setSelection(position, animate)
        if (sameSelected && onItemSelectedListener != null) {
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }

    override fun setSelection(position: Int) {
        val sameSelected: Boolean = position == selectedItemPosition
        super.setSelection(position)
        // Unlike the two-argument overload, this one also needs a selectedView before it re-sends
        // the callback.
        if (sameSelected && selectedView != null
            && onItemSelectedListener != null
        ) {
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        super.onClick(dialog, which)
    }
}
