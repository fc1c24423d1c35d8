/*
 * Remeasures a view after pending layout, fixing the width at its current width and leaving the
 * height unconstrained.
 */
package com.talrevo.alvaren.utils

import android.view.View

class ViewMeasurer {

    private fun postMeasure(view: View) {
        view.post {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }
    }

}
