/*
 * Implements VisibilityListener's fragment extension by passing isShow to the host activity's
 * shared progress overlay.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import com.talrevo.alvaren.activities.BaseActivity

/**
 * Shows the loading state on the host activity's progress indicator; a host that is not a
 * BaseActivity shows nothing.
 */
class VisibilityDelegate : VisibilityListener {
    /**
     * The activity is null once the fragment is detached, and the safe cast then skips the call.
     */
    override fun Fragment.onVisibilityChanged(isShow: Boolean) {
        (activity as? BaseActivity)?.showProgress(isShow)
    }
}
