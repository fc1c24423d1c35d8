/*
 * A custom View that draws one rounded rectangle filled with a three-stop horizontal gradient and
 * slides that gradient sideways on each animation frame. onSizeChanged builds the shader to the
 * view's current width. The animator's listener writes shift and asks for a redraw, and onDraw
 * turns shift into a translation of the shader. The attach, detach and visibility callbacks start
 * and cancel the endless animator, so frames are only produced while the view can be seen.
 */
package com.alvaren.testpoc

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Grey rounded placeholder with a light band sweeping across it while it is shown, used where
 * content is still loading.
 */
class SkeletonLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private val rect = RectF()
    /**
     * Corner radius converted from 8 dp to pixels once, at construction; for example, density 2.75
     * gives 22 px.
     */
    private val radius = 8 * resources.displayMetrics.density
    private var shift = 0f
    // Nullable because View's constructor may report a visibility change before this is set.
    private val animator: ValueAnimator? = ValueAnimator.ofFloat(-1f, 1f).apply {
        // One sweep from -1 to 1 takes 1200 ms, and then restarts from -1 with no pause, because
        // the repeat count is infinite and the interpolator is linear.
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            // Each frame stores the current position and invalidates, so onDraw runs with the new
            // shift.
            shift = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shader depends on the width, so it is rebuilt on every size change; a view that is
        // resized keeps the band proportional.
        val base = Color.parseColor("#E0E0E0")
        val light = Color.parseColor("#F5F5F5")
        // The stops at 0.3, 0.5 and 0.7 of the width make the light band 40% of the view wide,
        // with its brightest point in the middle. CLAMP keeps the base colour beyond the
        // gradient's ends, so pixels outside the band stay grey when it is shifted.
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f, intArrayOf(base, light, base), floatArrayOf(0.3f, 0.5f, 0.7f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shift is scaled by the width. For example, with width 400: at shift -1 the band's
        // centre, 200 px, moves to -200, fully off the left edge. At 0 it is centred, and at 1 it
        // sits at 600, off the right edge.
        shaderMatrix.setTranslate(shift * width, 0f)
        // The shader is null until the first onSizeChanged, and the safe call then draws the
        // rectangle with the plain paint.
        paint.shader?.setLocalMatrix(shaderMatrix)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    // The sweep runs only while the view is attached and visible.
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown is true only if this view and all of its ancestors are visible. Checking
        // attachment as well keeps a visibility change on a detached view from starting frames
        // that nobody draws.
        if (isShown && isAttachedToWindow) animator?.start() else animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers a view that becomes attached while already visible, since that case does not
        // always go through onVisibilityChanged.
        if (isShown) animator?.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super, so no update listener calls invalidate on a view that is leaving
        // the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
