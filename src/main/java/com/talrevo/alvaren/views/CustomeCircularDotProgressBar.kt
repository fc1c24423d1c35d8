/*
 * Draws a ring of dots around the view's center that fills in as an animated progress value grows.
 * animateProgress turns the given progress into a dot count by dividing by progressScale and
 * subtracting one. A ValueAnimator writes each frame into progresscicle, whose setter refreshes
 * the paints and invalidates. onDraw then moves the origin to the center and draws dots 1 through
 * that count. onSizeChanged sizes circleRadius from the padded area, and when the animation ends
 * the value reached is kept in currentProgress and the caller's listener is told.
 */
package com.talrevo.alvaren.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class CustomeCircularDotProgressBar : View {
    private var isDrawing = false
    private var animatedValue = 0F
    private var arcBounds: RectF? = null
    lateinit var animationpaint: Paint
    lateinit var maincanvas:Canvas
    private val dotRadius = 4
    /**
     * The dot loops begin at index 1, so no dot is drawn at angle 0; the first visible dot sits
     * one step, 12 degrees, around the ring.
     */
    private var startDot = 1
    var circleRadius = 105
    var progress_color = "#1abc9c"
    private var dotWidth = 3F
    private var arcAngle = 62F
    private val dotPaint = Paint()
    private val backgroundPaint = Paint()
    private var strokePaint: Paint = Paint();
    private var active = true
    private var dotsPerCircle = 30
    /**
     * 100 / 30 is integer division and gives 3, so progressScale is 3f rather than 3.33.
     */
    private var progressScale = (100 / dotsPerCircle).toFloat()
    private var currentProgress: Float = 1f
    private var targetProgress: Float = 1f

    private var bounds: RectF? = RectF()

    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
        this.bounds = RectF()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }



    private fun drawProgressDots(canvas: Canvas) {
        // With 30 dots per circle the step is 12 degrees, and dot i sits at i*12 degrees; because
        // canvas y grows downward, rising angles run clockwise from the right-hand side.
        val degreesBetweenDots = 360 / dotsPerCircle
        // The count is truncated, so 19.7 draws dots 1 to 19, and any value below 1 gives the
        // empty range 1..0 and draws nothing.
        val numDotsToDraw = progresscicle.toInt()

        for (i in startDot..numDotsToDraw) {
            val x = circleRadius * cos(Math.toRadians((i * degreesBetweenDots).toDouble()))
            val y = circleRadius * sin(Math.toRadians((i * degreesBetweenDots).toDouble()))
            canvas.drawCircle(x.toFloat(), y.toFloat(), dotRadius.toFloat(), dotPaint)
        }
    }

    /**
     * Written by the update listener of the animator started in animateProgress.
     */
    private var progresscicle: Float = 1f
        set(value) {
            field = value
            // Update the view when progresscicle changes
            initPaints()
            // Redraw the view with the updated progress value
            invalidate()
        }


    private fun drawDots(canvas: Canvas) {

        val degreesBetweenDots = 360 / dotsPerCircle
        val numDotsToDraw = currentProgress.toInt()

        for (i in startDot..numDotsToDraw) {
            val x = circleRadius * cos(Math.toRadians((i * degreesBetweenDots).toDouble()))
            val y = circleRadius * sin(Math.toRadians((i * degreesBetweenDots).toDouble()))
            canvas.drawCircle(x.toFloat(), y.toFloat(), dotRadius.toFloat(), dotPaint)
        }

        val numDotsToDrawInner = progresscicle.toInt()

        for (i in startDot..numDotsToDrawInner) {
            val x = circleRadius * cos(Math.toRadians((i * degreesBetweenDots).toDouble()))
            val y = circleRadius * sin(Math.toRadians((i * degreesBetweenDots).toDouble()))
            canvas.drawCircle(x.toFloat(), y.toFloat(), dotRadius.toFloat(), dotPaint)
        }
    }


    private fun initPaints() {
        backgroundPaint.color = Color.parseColor("#ffffff")
        dotPaint.color = Color.parseColor(progress_color)

        strokePaint = Paint()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        strokePaint.color =  Color.parseColor("#1abc9c")
        strokePaint.strokeWidth = 10f
      strokePaint.strokeCap = Paint.Cap.ROUND

    }

    @SuppressLint("ObjectAnimatorBinding")
    fun animateProgress(newProgress: Float, listiner: AnimationEndListener) {

       targetProgress = newProgress
        // Example: newProgress 60 gives 60 / 3 - 1 = 19, so the ring animates toward 19 dots.
        animatedValue = (newProgress / progressScale) - 1

        // Animates the progresscicle property through an update listener
        val animator = ValueAnimator.ofFloat(progresscicle, animatedValue).apply {
            addUpdateListener { progresscicle = it.animatedValue as Float }
            duration = 1800
            interpolator = DecelerateInterpolator()
        }
        animator.start()


        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The final frame's value is kept as currentProgress before the caller is
                // notified, so it holds the count reached, not the requested newProgress.
                currentProgress = progresscicle
                animator.cancel()
                listiner.onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Dot positions are computed around (0,0), so the origin is moved to the view's center
        // first.
        canvas.translate((width / 2).toFloat(), (height / 2).toFloat())
        drawProgressDots(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }



    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val bounds = bounds!!
        bounds.left = (paddingLeft ).toFloat()
        bounds.top = (paddingTop ).toFloat()
        bounds.right = (w - paddingRight).toFloat()
        bounds.bottom = (h - paddingBottom).toFloat()
        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()
        val size = min(boundsWidth, boundsHeight).toFloat()
     // Example: a 220 by 200 view with no padding gives size 200 and circleRadius 95; a dot of
     // radius 4 then reaches at most 99 px from the center and stays inside the 100 px half-size.
     circleRadius = (size /2 ).toInt()-5
    }
}
