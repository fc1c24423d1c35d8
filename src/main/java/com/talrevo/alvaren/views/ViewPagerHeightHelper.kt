package com.talrevo.alvaren.views

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// Resizes the ViewPager2 to follow the height of the visible page while scrolling
class ViewPagerHeightHelper {

    private val pageChangeCallback = PageChangeListener()
    private var aligned: Triple<View, View?, Float>? = null
    // the pages the last layout listener was added to, and that listener
    private var layoutListener: Pair<List<View>, ViewTreeObserver.OnGlobalLayoutListener>? = null

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            alignPage(position, positionOffset)
        }
    }

    var viewPager: ViewPager2? = null
        set(viewPager) {
            // Re-assigning the same pager is a no-op, so the callback is never registered twice on
            // it.
            if(field != viewPager){
                field?.unregisterOnPageChangeCallback(pageChangeCallback)

                field = viewPager
                viewPager?.registerOnPageChangeCallback(pageChangeCallback)
            }
        }

    private fun findLinearLayoutManager(): LinearLayoutManager? {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child.
        return (viewPager?.getChildAt(0) as? RecyclerView)?.let { recyclerView ->
            when (val layoutManager = recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    layoutManager
                }
                else -> {
                    null
                }
            }
        }
    }

    private fun measureHeight(view: View): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    // Interpolates between the heights of the two adjacent pages by the scroll offset
    private fun updateViewPagerHeight(
        viewLeft: View,
        viewRight: View?,
        offset: Float
    ): ViewPager2? {
        return viewPager?.also{ viewPager ->
            val height = measureHeight(viewLeft)
            val newHeight = if (viewRight != null) {
                val heightRight = measureHeight(viewRight)
                // E.g. heights 400 and 600 at offset 0.25 give 400 + 200 × 0.25 = 450.
                height + ((heightRight - height) * offset).toInt()
            } else {
                // Without a next page, the pager takes the current page's height.
                height
            }

            // Only a changed height is set: setting it requests a layout, whose global-layout
            // callback lands here again.
            if (viewPager.layoutParams.height != newHeight) {
                viewPager.layoutParams = viewPager.layoutParams.apply {
                    this.height = newHeight
                }
                viewPager.invalidate()
            }
        }
    }

    private fun runMeasure(setMeasure: ()->Unit){
        setMeasure.invoke()
    }

    fun alignPage(position: Int, offset: Float = 0.0f): LinearLayoutManager? {
        return findLinearLayoutManager()?.also { linearLayoutManager ->
            linearLayoutManager.findViewByPosition(position)?.let { left ->
                val right = linearLayoutManager.findViewByPosition(position + 1)
                val function: () -> Unit = { updateViewPagerHeight(left, right, offset) }
                aligned = Triple(left, right, offset)
                val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    // Only the pages aligned last: an older listener would set its own height back (one
                    // on pages a new adapter replaced stays on the window, measuring them detached).
                    if (aligned == Triple(left, right, offset)) runMeasure(function)
                }

                // Later layout changes in either page re-run the resize; the listener added by the
                // call before is removed first.
                layoutListener?.let { (pages, listener) -> pages.forEach { it.viewTreeObserver.removeOnGlobalLayoutListener(listener) } }
                left.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                right?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
                layoutListener = listOfNotNull(left, right) to globalLayoutListener
                // Resizes at once as well, without waiting for the next layout pass.
                function.invoke()
            }
        }
    }
}
