/*
 * Card showing one pending action as an icon, three text labels and up to three buttons, each
 * button paired with a skeleton view. Assigning goaldata redraws the whole card. It binds the
 * text, resets every button to the inactive style with its skeleton hidden, then restyles any
 * button whose isAnimateEnabled equals 1. Click handling is wired separately through the three
 * setter methods, which the host calls independently of data binding.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.SkeletonCardBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.fragments.DashboardHomeFragment
import com.talrevo.alvaren.models.Challenges.PendingActionData
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrHideIfEmpty
import com.talrevo.alvaren.utils.toDisplayLabel

class ChallengesForYouView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SkeletonCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var dashboardHomeFragment: DashboardHomeFragment ?= null

    /**
     * Null is accepted and bound like any other value. Once field is set, goaldata reads back the
     * new value, so every line below works on it.
     */
    var goaldata: PendingActionData ?= null
        set(value) {
            field = value
            binding.igvImg1new.loadImage(goaldata?.Icon)
            binding.tvText1New.setTextOrHideIfEmpty(goaldata?.Label1.toDisplayLabel())
            binding.tvText2New.setTextOrHideIfEmpty(goaldata?.Label2.toDisplayLabel())
            binding.tvText3New.setTextOrHideIfEmpty(goaldata?.Label3.toDisplayLabel())

            // Each button's text comes from its own button object, so a missing button yields null
            // text here.
            binding.btn1.setTextOrHideIfEmpty(goaldata?.Buttons?.button1?.label)
            binding.btn2.setTextOrHideIfEmpty(goaldata?.Buttons?.button2?.Label)
            binding.btn3.setTextOrHideIfEmpty(goaldata?.Buttons?.button3?.label)

            // Button 1
            binding.btn1.setBackgroundTintList(ContextCompat.getColorStateList(context, AppResources.color.colorInactive))
            // Every button is first reset to the default look. Without this, a button highlighted
            // by an earlier value would stay highlighted when the card is rebound with data where
            // that button is not animated.
            binding.skeleton1.visibility = GONE
            binding.btn1.setTextColor(context.resources.getColor(AppResources.color.colorActive))

            // Button 2
            binding.btn2.setBackgroundTintList(ContextCompat.getColorStateList(context, AppResources.color.colorInactive))
            binding.skeleton2.visibility = GONE
            binding.btn2.setTextColor(context.resources.getColor(AppResources.color.colorActive))

            // Button 3
            binding.btn3.setBackgroundTintList(ContextCompat.getColorStateList(context, AppResources.color.colorInactive))
            binding.skeleton3.visibility = GONE
            binding.btn3.setTextColor(context.resources.getColor(AppResources.color.colorActive))

            // Only isAnimateEnabled == 1 swaps the colors and shows the skeleton. A value of 0,
            // any other number, or a missing button keeps the reset look from above. The null
            // check runs before the !!, which reads goaldata again.
            if (goaldata?.Buttons?.button1 != null) {
                if (goaldata?.Buttons?.button1!!.isAnimateEnabled == 1) {
                    // Button 1
                    binding.btn1.setBackgroundTintList(ContextCompat.getColorStateList(context, AppResources.color.colorActive))
                    binding.skeleton1.visibility = VISIBLE
                    binding.btn1.setTextColor(context.resources.getColor(AppResources.color.colorInactive))
                }
            }

            if (goaldata?.Buttons?.button2 != null) {
                if (goaldata?.Buttons?.button2!!.isAnimateEnabled == 1) {
                    // Button 2
                    binding.btn2.setBackgroundTintList(ContextCompat.getColorStateList(context, AppResources.color.colorActive))
                    binding.skeleton2.visibility = VISIBLE
                    binding.btn2.setTextColor(context.resources.getColor(AppResources.color.colorInactive))
                }
            }

            if (goaldata?.Buttons?.button3 != null) {
                if (goaldata?.Buttons?.button3!!.isAnimateEnabled == 1) {
                    // Button 3
                    binding.btn3.setBackgroundTintList(ContextCompat.getColorStateList(context, AppResources.color.colorActive))
                    binding.skeleton3.visibility = VISIBLE
                    binding.btn3.setTextColor(context.resources.getColor(AppResources.color.colorInactive))
                }
            }
        }

    /**
     * Each call replaces the button's previous listener, so registering twice keeps only the
     * latest onClick.
     */
    fun setBtn1ClickListener(onClick: () -> Unit) {
        binding.btn1.setOnClickListener { onClick.invoke() }
    }

    fun setBtn2ClickListener(onClick: () -> Unit) {
        binding.btn2.setOnClickListener { onClick.invoke() }
    }

    fun setBtn3ClickListener(onClick: () -> Unit) {
        binding.btn3.setOnClickListener { onClick.invoke() }
    }
}
