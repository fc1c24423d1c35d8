package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.WriteHereBinding
import com.talrevo.alvaren.models.dashboard.DashboardSupport
import com.talrevo.alvaren.utils.setTextOrHide

/**
 * A custom FrameLayout that displays the label of a [DashboardSupport] in a text view.
 *
 * This view inflates [WriteHereBinding] and provides a property [dashboardSupport] to set
 * the label shown in the dashboard. The view will automatically be hidden when no label is set,
 * and shown when a label exists.
 *
 */
class DashboardFeedbackView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = WriteHereBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    var dashboardSupport: DashboardSupport? = null
        set(value) {
            // Stores the whole object even when the label is null, so the getter returns the last
            // value that was set.
            field = value
            binding.tvTitle.setTextOrHide(value?.label)
            // Hides the view only when the label is null; an empty string still leaves it visible.
            this.isVisible = value?.label != null
        }

}
