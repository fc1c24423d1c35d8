/*
 * A bottom sheet shown after a team is created: it names the team, plays an animation, and after
 * 800 ms fades in its action buttons. When canInvite is false it offers invite, create-goal and
 * later buttons; otherwise it offers a single continue button. Each button reports to
 * TeamCreatedCallbacks and then dismisses the sheet. The dialog is built non-cancelable, then made
 * cancelable in onViewCreated when the sheet is first shown. A re-created sheet dismisses itself
 * instead.
 */
package com.talrevo.alvaren.dialogues

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.talrevo.alvaren.AppResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.GoalSheetBinding

/**
 * Only canInvite == false selects the three-button layout, so null behaves like true.
 */
class TeamCreatedDialog(
    private val teamName: String,
    private val callbacks: TeamCreatedCallbacks,
    private val canInvite: Boolean? = true
) :
    BottomSheetDialogFragment() {

    // The system re-creates a shown sheet (rotation, process restore) through this constructor.
    // The team name and callbacks are not kept, so that sheet closes itself in onViewCreated; after
    // a rotation the creating screen shows a new sheet from its view model.
    constructor() : this("", object : TeamCreatedCallbacks {
        override fun onCreateGoal() {}
        override fun onInvite() {}
        override fun onSkip() {}
    })

    private var dialog: Dialog? = null
    private lateinit var binding: GoalSheetBinding

    interface TeamCreatedCallbacks {
        fun onCreateGoal()
        fun onInvite()
        fun onSkip()
    }

    /**
     * Each call loads a fresh Animation, so every button keeps its own duration.
     */
    private fun createFadeIn(v: View, dur: Long): Animation {
        val anim = AnimationUtils.loadAnimation(v.context, android.R.anim.fade_in)
        anim.duration = dur
        return anim
    }

    /**
     * This handler is wired to inviteButton and reports onInvite, so the invite button ends in
     * onInvite despite the crossed names.
     */
    private fun onCreateGoalClicked(v: View) {
        callbacks.onInvite()
        dismiss()
    }

    /**
     * This handler is wired to createGoalButton and reports onCreateGoal.
     */
    private fun onInviteClicked(v: View) {
        callbacks.onCreateGoal()
        dismiss()
    }

    /**
     * The close, later and continue handlers all report onSkip, always before dismissing.
     */
    private fun onCloseClicked(v: View) {
        callbacks.onSkip()
        dismiss()
    }

    private fun onDoThisLaterClicked(v: View) {
        callbacks.onSkip()
        dismiss()
    }

    private fun onContinueClicked(v: View) {
        callbacks.onSkip()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before onCreateDialog builds the dialog; it applies the frameless
        // style with the bottom-sheet theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResources.Style.bottomSheetStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        // onViewCreated later sets the fragment's isCancelable to true, and DialogFragment passes
        // that on to this dialog.
        dialog?.setCancelable(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = GoalSheetBinding.inflate(LayoutInflater.from(context), group, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Nothing here resumes the animation, so it stays paused after the fragment comes back.
        binding.animationView.pauseAnimation()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A non-null bundle means the sheet was re-created. It is dismissed before any text or
        // listener is set.
        if (bundle != null) {
            dismiss()
            return
        }
        this.isCancelable = true


        binding.animationView.playAnimation()
        // Example: teamName "Runners" shows "Runners" in quotes, then "has been created. Take",
        // with "the next steps for your team now." on a second line.
        binding.sheetDescTv.text =
            "\"$teamName\" has been created. Take\n" +
                    "the next steps for your team now."

        // All fades start together after 800 ms, so the buttons finish appearing at about 1.6 s,
        // 2.4 s and 3.0 s after the view is created.
        binding.root.postDelayed({
            if (canInvite == false) {
                binding.inviteButton.visibility = View.VISIBLE
                binding.createGoalButton.visibility = View.VISIBLE
                binding.doThisLaterButton.visibility = View.VISIBLE
                binding.continueButton.visibility = View.GONE
                binding.inviteButton.setAnimation(createFadeIn(binding.inviteButton, 800L))
                binding.createGoalButton.setAnimation(createFadeIn(binding.createGoalButton, 1600L))
                binding.doThisLaterButton.setAnimation(createFadeIn(binding.doThisLaterButton, 2200L))

            } else {
                binding.inviteButton.visibility = View.GONE
                binding.createGoalButton.visibility = View.GONE
                binding.doThisLaterButton.visibility = View.GONE
                binding.continueButton.visibility = View.VISIBLE
                binding.continueButton.setAnimation(createFadeIn(binding.continueButton, 800L))
            }

        }, 800L)

        binding.run {
            inviteButton.setOnClickListener {
                onCreateGoalClicked(it)
            }
            createGoalButton.setOnClickListener {
                onInviteClicked(it)
            }
            closeBottomSheetButton.setOnClickListener {
                onCloseClicked(it)
            }
            doThisLaterButton.setOnClickListener {
                onDoThisLaterClicked(it)
            }
            continueButton.setOnClickListener {
                onContinueClicked(it)
            }
        }
    }

}
