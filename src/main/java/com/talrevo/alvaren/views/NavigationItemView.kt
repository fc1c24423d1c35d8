/*
 * A navigation bar item made of a title, a Lottie icon and an optional value text, with its title
 * and animation read from XML attributes at construction. Selection drives the look: setSelected
 * switches the text style, tints the title, the value text and every icon layer with one colour,
 * and plays the icon animation when selected. Assigning a click listener also marks the item as
 * selected.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.binding.NavigationItemBinding
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.utils.AppUtils

class NavigationItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val binding = NavigationItemBinding.inflate(LayoutInflater.from(context), this, true)
    var value: String? = null
        set(value) {
            field = value
            // Only null hides the value text; an empty string keeps it visible.
            binding.valueText.visibility = if (value != null) VISIBLE else GONE
            binding.valueText.text = value
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, AppResources.Styleable.attrs, defStyleAttr, 0)
        binding.title.text = typedArray.getString(AppResources.Styleable.text)
        // A missing animation attribute yields resource id 0.
        binding.icon.setAnimation(typedArray.getResourceId(AppResources.Styleable.animation, 0))
        // Runs the overridden setSelected so the unselected colours and style are in place from
        // the start.
        isSelected = false
        typedArray.recycle()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        AppUtils.disableClickFor500Ms(this@NavigationItemView)
        // The item becomes selected when a listener is assigned, not when it is clicked.
        isSelected = true
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)


        val colorResId = if (selected) {
            ContextCompat.getColor(context, AppResources.colorRes.selectedColor)
        } else {
            ContextCompat.getColor(context, AppResources.colorRes.unselectedColor)
        }
        // Applied before setTextColor below, so the explicit colour replaces any colour the style
        // brings.
        TextViewCompat.setTextAppearance(binding.title, if (selected) AppResources.Style.selectedTextStyle else AppResources.Style.unselectedTextStyle)

        if (selected) {
            binding.icon.playAnimation()

        }
        binding.title.setTextColor(colorResId)
        // KeyPath("**") matches every layer, and each frame gets a fresh filter in the current
        // colour.
        binding.icon.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER
        ) { createColorFilter(colorResId, it) }
        binding.valueText.setTextColor(colorResId)
    }

    private fun createColorFilter(i: Int, keyframeValue: LottieFrameInfo<ColorFilter>): ColorFilter {
        // SRC_ATOP paints the colour only where the layer is opaque, so the icon keeps its shape;
        // the keyframe value is ignored.
        return PorterDuffColorFilter(i, PorterDuff.Mode.SRC_ATOP)
    }
}
