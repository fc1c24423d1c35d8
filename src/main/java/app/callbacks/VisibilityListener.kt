/*
 * The member extension can only be called on a Fragment inside the implementing object's scope.
 */
package app.callbacks

import androidx.fragment.app.Fragment

/**
 * A fragment whose loading state is shown or hidden (isShow) by its host.
 */
interface VisibilityListener {
    fun Fragment.onVisibilityChanged(isShow: Boolean)
}
