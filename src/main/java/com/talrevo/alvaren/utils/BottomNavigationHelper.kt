/*
 * Adds a text badge, inflated from a layout, to one item of a custom bottom navigation view.
 * Before adding, it removes any view at child index 1, so repeated calls leave a single badge.
 */
package com.talrevo.alvaren.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.IdRes
import com.talrevo.alvaren.R
import com.talrevo.alvaren.views.BottomNavigationView
import com.talrevo.alvaren.views.NavigationItemView

object BottomNavigationHelper {
    fun removeExtraItem(
        bottomNavigationView: BottomNavigationView,
        @IdRes id: Int
    ) {
        // Throws if no item has this id, because the lookup sits outside the try. The item's own
        // content is taken to be child 0, so anything at index 1 counts as the earlier badge.
        // Exceptions from removal are printed, not rethrown.
        val view = bottomNavigationView.findViewById<NavigationItemView>(id)!!
        try {
            if (view.childCount > 1) {
                view.removeViewAt(1)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun addNavigationItem(
        context: Context?,
        bottomNavigationView: BottomNavigationView,
        @IdRes id: Int,
        text: String?,
    ) {
        removeExtraItem(bottomNavigationView, id)
        val view = bottomNavigationView.findViewById<NavigationItemView>(id)!!
        // The navigation view is passed as parent with attachToRoot false, so the layout params
        // come from it while the badge is added to the item.
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.navigation_badge, bottomNavigationView, false)
        val tv = inflate.findViewById<TextView>(R.id.badge_text)!!
        tv.text = text
        view.addView(inflate)
    }
}
