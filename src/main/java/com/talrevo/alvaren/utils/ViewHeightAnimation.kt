/*
 * Animates a view's layout height from its current height to a target, reassigning layoutParams on
 * every frame.
 */
package com.talrevo.alvaren.utils

import android.animation.ValueAnimator
import android.view.View

fun View.animateViewHeight(height: Int) {
    val animator = ValueAnimator.ofInt(this.height, height)
    animator.addUpdateListener { updateViewHeight(this, it) }
    animator.start()
}

private fun updateViewHeight(view: View, animation: ValueAnimator) {
    view.layoutParams.apply {
        this.height = animation.animatedValue as Int
        // Reassigning the params object requests a new layout, so each frame's height takes
        // effect.
        view.layoutParams = this
    }
}
