/*
 * A full-screen DialogFragment that plays one animation and shows three headings, up to four
 * optional text rows and a remote icon. It calls the caller's ActionCallback when its close button
 * is pressed. Its lifecycle matches the other fragment dialogs: onCreateDialog keeps a title-less
 * transparent dialog in dialog, and onCreateView inflates binding. onStart stretches the window to
 * full screen, onViewCreated fills the views, and onDismiss pauses the animation. Cancelability is
 * left at the DialogFragment default, so closing with the back key skips onAction.
 */
package com.talrevo.alvaren.dialogues

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.talrevo.alvaren.AppResources
import com.squareup.picasso.Picasso
import app.binding.GoalDialogBinding2

// ----------------------------------------------------------------
class TypedInfoDialogFragment(
    private val dialogType: ConfettiType,
    private val tittle1: String,
    private val tittle2: String,
    private val tittle3: String,
    private val iconLink: String,
    private val primaryText: String?,
    private val secondaryText: String?,
    private val tertiaryText: String?,
    private val footerText: String?,
    private val callback: ActionCallback
) : DialogFragment() {
    // The system re-creates a shown dialog (rotation, process restore) through this constructor.
    // The texts and callback are not kept, so that dialog closes itself in onViewCreated.
    constructor() : this(ConfettiType.BADGES, "", "", "", "", null, null, null, null, object : ActionCallback {
        override fun onAction() {}
    })

    // ----------------------------------------------------------------
    private lateinit var binding: GoalDialogBinding2
    /**
     * Stays null until onCreateDialog, so the window calls in onStart and onViewCreated depend on
     * that order.
     */
    private var dialog: Dialog? = null

    // ----------------------------------------------------------------
    private fun onActionClicked(view: View) {
        // Invoke the action callback
        callback.onAction()
        // onAction runs first, then the dialog is dismissed, on every press of closeButton.
        dismiss()
    }

    // ----------------------------------------------------------------
    interface ActionCallback {
        /**
         * Takes no arguments; it only signals that closeButton was pressed.
         */
        fun onAction()
    }

    // ----------------------------------------------------------------
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create the dialog with a transparent background
        dialog = super.onCreateDialog(savedInstanceState)
        // Must come before the content is set, which DialogFragment does later with the view from
        // onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog!!
    }

    // ----------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the custom layout
        binding = GoalDialogBinding2.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    // ----------------------------------------------------------------
    override fun onDismiss(dialog: DialogInterface) {
        // Relies on binding being set in onCreateView; the animation is paused before the base
        // class finishes the dismiss.
        binding.animationView.pauseAnimation()
        super.onDismiss(dialog)
    }

    // ----------------------------------------------------------------
    override fun onStart() {
        super.onStart()
        // Runs on each start so the window fills the screen in both dimensions.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    // ----------------------------------------------------------------
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null only on re-creation, the case where the no-arg constructor supplied empty texts
        // and a no-op callback.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        dialog?.window?.attributes?.windowAnimations = AppResources.Style.dialogAnimation

        binding.animationView.playAnimation()
        // The three headings are non-null, so each is shown as passed.
        binding.headerText.text = "$tittle1"
        binding.thanksText.text = "$tittle2"
        binding.goalHeaderText.text = "$tittle3"

        // Support graceful hiding
        if (primaryText?.isNotEmpty() == true) {
            // Example: primaryText "5 km" shows the row with that text, while null or "" takes the
            // else branch.
            binding.goalDescText.visibility = View.VISIBLE
            binding.goalDescText.text        = "$primaryText"
        } else {
            // INVISIBLE keeps the row's space, so the rows below don't move up when this one is
            // hidden.
            binding.goalDescText.visibility = View.INVISIBLE
        }

        // Support graceful hiding
        if (secondaryText?.isNotEmpty() == true) {
            binding.goalAboutText.visibility = View.VISIBLE
            binding.goalAboutText.text        = "$secondaryText"
        } else {
            binding.goalAboutText.visibility = View.INVISIBLE
        }

        // Support graceful hiding
        if (tertiaryText?.isNotEmpty() == true) {
            binding.goalValueText.visibility = View.VISIBLE
            binding.goalValueText.text        = "$tertiaryText"
        } else {
            binding.goalValueText.visibility = View.INVISIBLE
        }

        // Support graceful hiding
        if (footerText?.isNotEmpty() == true) {
            binding.goalUnitText.visibility = View.VISIBLE
            binding.goalUnitText.text        = "$footerText"
        } else {
            binding.goalUnitText.visibility = View.INVISIBLE
        }

        try {
            // Picasso loads asynchronously; only errors thrown while setting up the request are
            // caught here and printed.
            Picasso.get().load(iconLink).into(binding.goalImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Set listeners
        binding.closeButton.setOnClickListener { onActionClicked(it) }
    }
}
