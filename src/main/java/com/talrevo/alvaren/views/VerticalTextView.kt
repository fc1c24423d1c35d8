/*
 * Draws its text turned a quarter turn, so that one line runs along the view's height. onDraw
 * rotates the canvas clockwise, or counter-clockwise when the vertical gravity is bottom, and then
 * draws a cached BoringLayout from buildLayout. setText clears that cache so that the next draw
 * rebuilds it from the new text.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.graphics.Canvas
import android.text.BoringLayout
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private val rotated: Boolean
    private val metrics: BoringLayout.Metrics
    private var offsetX: Int = 0
    private var offsetY: Int = 0
    private var cachedLayout: Layout? = null

    init {
        metrics = BoringLayout.Metrics()

        val gravity = gravity

        // Text reads top-to-bottom unless gravity is explicitly bottom
        rotated = !Gravity.isVertical(gravity) || gravity and Gravity.VERTICAL_GRAVITY_MASK != Gravity.BOTTOM
    }

    private fun buildLayout(): Layout? {

        // The layout is built once and then reused. Its width is the view's height because the
        // line runs vertically after rotation, and text longer than the height minus the left and
        // right compound padding is ellipsized at the end.
        if (cachedLayout == null) {
            metrics.width = height
            paint.color = currentTextColor
            paint.drawableState = drawableState
            val text = text
            val paint = paint
            val metrics = metrics
            cachedLayout = BoringLayout.make(
                text, paint, metrics.width, Layout.Alignment.ALIGN_NORMAL, 2f,
                0f, metrics, false, TextUtils.TruncateAt.END, height - compoundPaddingLeft - compoundPaddingRight
            )

            offsetX = compoundPaddingLeft
            offsetY = extendedPaddingTop
        }
        return cachedLayout
    }


    override fun onDraw(c: Canvas) {

        // Nothing is drawn until TextView has made its own layout, although the text actually
        // drawn comes from the cached layout.
        val layout = layout ?: return

        val restoreCount = c.save()

        try {
            if (rotated) {

                val fm = paint.fontMetrics
                // A clockwise quarter turn sends the lines' downward axis to the left, so the
                // origin first moves right by about one text size to keep the glyphs inside the
                // view.
                c.translate(textSize - (fm.bottom + fm.descent), 0f)
                c.rotate(90f)
            } else {
                c.translate(textSize.toFloat(), c.height.toFloat())
                c.rotate(-90f)
            }

            c.translate(offsetX.toFloat(), offsetY.toFloat())
            buildLayout()!!.draw(c)
        } finally {
            c.restoreToCount(restoreCount)
        }

    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        cachedLayout = null
    }
}
