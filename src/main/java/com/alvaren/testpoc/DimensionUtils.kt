/*
 * Converts a whole number of density-independent pixels to pixels, scaled by the context's display
 * density.
 */
package com.alvaren.testpoc

import android.content.Context
import android.util.TypedValue

fun Int.dpToPx(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    )
}
