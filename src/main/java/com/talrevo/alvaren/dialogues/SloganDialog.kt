/*
 * A full-screen dialog fragment that plays an animation while two slogans appear in turn, and
 * shows a close button only after the animation ends. onCreateDialog removes the title and
 * background, onCreateView inflates the binding, and onStart stretches the window to fill the
 * screen. onViewCreated shows the first slogan, swaps in the second after 4 seconds, and wires the
 * close button. onDismiss pauses the animation before the fragment finishes dismissing.
 */
package com.talrevo.alvaren.dialogues

import android.app.Dialog
import android.content.DialogInterface
import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.talrevo.alvaren.AppResources
import app.binding.GoalDialogBinding6

/**
 * When slogans is non-null it must hold at least two entries: index 0 is shown first and index 1
 * after 4 seconds.
 */
class SloganDialog(val slogans: List<String>?) :
    DialogFragment() {

    // The system re-creates a shown dialog (rotation, process restore) through this constructor;
    // the slogans are not kept, so that dialog shows the default ones.
    constructor() : this(null)

    private lateinit var binding: GoalDialogBinding6
    /**
     * Holds the Dialog built in onCreateDialog; onStart and onViewCreated reach the window through
     * it.
     */
    private var dialog: Dialog? = null

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the inflated layout supply the whole visible
        // background.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because DialogFragment places the returned root view itself.
        binding =
            GoalDialogBinding6.inflate(LayoutInflater.from(context), group, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Pausing first stops the animation from running on while the dialog goes away.
        binding.animationView.pauseAnimation()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, which shows the dialog, so the full-screen size replaces
        // the window's default size.
        this.dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dialog?.window?.attributes?.windowAnimations = AppResources.Style.dialogAnimationStyle

        binding.goalDescription.text = if (slogans != null) slogans[0] else "Stay committed and\nreach your fitness goals!"

        binding.animationView.playAnimation()

        val textAnimation = AnimationUtils.loadAnimation(
            binding.goalDescription.context,
            AppResources.Animations.textAnimation
        )
        val buttonFadeIn =
            AnimationUtils.loadAnimation(binding.goalDescription.context, android.R.anim.fade_in)
        // The close button fades in over 1.3 seconds, longer than the default fade.
        buttonFadeIn.duration = 1300L

        // After 4000 ms the text animation is attached and the second slogan replaces the first.
        binding.goalDescription.postDelayed({
            binding.goalDescription.setAnimation(textAnimation)
            binding.goalDescription.text = if (slogans != null) slogans[1] else "Support amazing\ncharities and nonprofits!"
        }, 4000L)


        // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing shifts
        // when it appears.
        binding.closeDialogButton.visibility = View.INVISIBLE

        // Show close button once the animation ends
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            // Cancel, repeat and start need no action; only the end of the animation reveals the
            // close button.
            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                binding.closeDialogButton.setAnimation(buttonFadeIn)
                binding.closeDialogButton.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })

        binding.closeDialogButton.setOnClickListener {
            onCloseClicked(it)
        }
    }
}
