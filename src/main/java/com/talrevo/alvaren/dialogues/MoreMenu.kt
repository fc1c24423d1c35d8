/*
 * Inflates the side menu layout into this FrameLayout and shows or hides it with a 500 ms circular
 * reveal. animateMenu(true) grows a circle from radius zero until it covers the view.
 * animateMenu(false) shrinks it, and a listener sets the view GONE at the end. Each of the four
 * menu buttons reports its MenuItem to the listener given through setCallback, then hides the
 * menu.
 */
package com.talrevo.alvaren.dialogues

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.widget.FrameLayout
import app.binding.SideMenuBinding
import kotlin.math.roundToInt

class MoreMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var binding: SideMenuBinding
    /**
     * setCallback must be called before any menu button is tapped, because the click handlers
     * assert this non-null.
     */
    private var callback: MenuItemListener? = null
    /**
     * Read only when revealView runs on a view with zero width and height, where it is asserted
     * non-null.
     */
    var windowsManager: WindowManager? = null

    init {
        setup()
    }

    fun setCallback(mCallback: MenuItemListener) {
        callback = mCallback
    }

    private fun setup() {
        // Passing attachToParent true adds the inflated layout as a child of this view.
        binding = SideMenuBinding.inflate(LayoutInflater.from(context), this, true)
        binding.profileButton.setOnClickListener {
            callback!!.onMenuItemSelected(MenuItem.PROFILE)
            revealView(this@MoreMenu, false)
        }

        binding.notificationsButton.setOnClickListener {
            callback!!.onMenuItemSelected(MenuItem.NOTIFICATION)
            revealView(this@MoreMenu, false)
        }

        binding.faqsButton.setOnClickListener {
            callback!!.onMenuItemSelected(MenuItem.FAQ)
            revealView(this@MoreMenu, false)
        }
        binding.supportButton.setOnClickListener {
            callback!!.onMenuItemSelected(MenuItem.SUPPORT)
            revealView(this@MoreMenu, false)
        }
    }

    private fun revealView(view: View, show: Boolean) {
        var cx: Int
        var cy: Int
        // The view is made visible first so the reveal draws even from GONE; on hide,
        // HideAnimatorListener sets it GONE again.
        view.visibility = View.VISIBLE
        var width = view.width
        var height = view.height
        // get the center for the clipping circle
        cx = (binding.parentMenuView.x + binding.parentMenuView.width / 1).toInt()
        cy = binding.parentMenuView.y.toInt() + binding.parentMenuView.height
        // get the final radius for the clipping circle

        if (width == 0 && height == 0) {
            // Only when both sizes are 0, as before the first layout, the screen size is used,
            // minus 45 dp in height. For example, a 1080 by 2340 px screen at density 3 gives a
            // height of 2340 − 135 = 2205 and a width of 1080.
            val displayMetrics = DisplayMetrics()
            windowsManager!!.defaultDisplay.getMetrics(displayMetrics)

            height = (displayMetrics.heightPixels - context.dpToPx(45)).roundToInt()
            width = displayMetrics.widthPixels
            cx = ((view.x + width) / 1).toInt()
            cy = view.y.toInt() + height
        }

        // The diagonal lets the circle reach the far corner of the width-by-height area; for 1080
        // by 2205 it is about 2455.
        val finalRadius = Math.hypot(width.toDouble(), height.toDouble()).toInt()
        if (show) {
            val reveal = ViewAnimationUtils.createCircularReveal(
                view, cx, cy, 0f, finalRadius.toFloat()
            )
            reveal.duration = 500
            reveal.start()
            reveal.addListener(ShowAnimatorListener(view))
        } else {
            val anim = ViewAnimationUtils.createCircularReveal(
                view, cx, cy, finalRadius.toFloat(), 0f
            )
            // make the view invisible when the animation is done
            anim.addListener(HideAnimatorListener(view))
            anim.duration = 500
            anim.start()
        }
    }

    /**
     * Leaves the view VISIBLE once the grow animation ends; its other callbacks do nothing.
     */
    private class ShowAnimatorListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    /**
     * Sets the view GONE after the shrink animation, so the hidden menu takes no layout space.
     */
    private class HideAnimatorListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    fun animateMenu(isShow: Boolean) {
        revealView(this, isShow)
    }

    /**
     * Uses the display density and returns a Float; for example, 45 dp at density 3 is 135 px.
     */
    fun Context.dpToPx(dp: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), this.resources.displayMetrics
    )

    interface MenuItemListener {
        fun onMenuItemSelected(item: MenuItem)
    }

    enum class MenuItem {
        PROFILE, NOTIFICATION, FAQ, SUPPORT
    }
}
