/*
 * A full-screen DialogFragment that plays confetti and shows a heading, a subtitle, a remote image
 * and optional detail rows. It returns confirmValue to the caller's callback when the confirm
 * button is pressed, while the close button dismisses without calling the callback. onCreateDialog
 * builds a title-less transparent dialog and keeps it in dialog, and onCreateView inflates
 * binding. onStart stretches the window, and onViewCreated fills the views and starts both
 * animations. onDismiss pauses the animations, so binding has to be set by then.
 */
package com.talrevo.alvaren.dialogues

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.talrevo.alvaren.AppResources
import com.squareup.picasso.Picasso
import app.binding.CharityDonationDialogBinding

// ----------------------------------------------------------------
class ImageInfoDialogFragment(
    private val title: String?,
    private val subtitle: String?,
    private val description: String?,
    private val note: String?,
    private val imageUrl: String?,
    private val confirmText: String?,
    private val confirmValue: String?,
    private val cancelText: String?,
    private val callback: ResultCallback2
) : DialogFragment() {
    // The system re-creates a shown dialog (rotation, process restore) through this constructor.
    // The texts and callback are not kept, so that dialog closes itself in onViewCreated.
    constructor() : this(null, null, null, null, null, null, null, null, object : ResultCallback2 {
        override fun onResult(result: String) {}
    })

    // ----------------------------------------------------------------
    private lateinit var binding: CharityDonationDialogBinding
    /**
     * Set in onCreateDialog; the window calls in onStart and onViewCreated go through it and are
     * skipped while it is null.
     */
    private var dialog: Dialog? = null

    // ----------------------------------------------------------------
    private fun startBottomConfetti() {
        // Runs on the main looper one second after the top confetti starts in onViewCreated.
        binding.confettiBottom.playAnimation()
    }

    // ----------------------------------------------------------------
    private fun onConfirmClicked(view: View) {
        // Invoke the confirm callback with the confirm value
        callback.onResult(confirmValue ?: "")
        dismiss()
    }

    // ----------------------------------------------------------------
    private fun onCancelClicked(view: View) {
        // Simply dismiss the dialog
        dismiss()
    }

    // ----------------------------------------------------------------
    interface ResultCallback2 {
        /**
         * Called only from onConfirmClicked, with confirmValue, or "" when that is null; closing
         * with the other button never calls it.
         */
        fun onResult(result: String)
    }

    // ----------------------------------------------------------------
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create the dialog with a transparent background
        dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, which DialogFragment does later
        // with the view from onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog!!
    }

    // ----------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the custom layout
        binding = CharityDonationDialogBinding.inflate(LayoutInflater.from(context), container, false)
        // The root is returned unattached; DialogFragment puts it into the dialog.
        return binding.root
    }

    // ----------------------------------------------------------------
    override fun onDismiss(dialog: DialogInterface) {
        // binding is lateinit, so this relies on onCreateView having run; both animations are
        // paused before the base dismiss handling.
        binding.confettiTop.pauseAnimation()
        binding.confettiBottom.pauseAnimation()
        super.onDismiss(dialog)
    }

    // ----------------------------------------------------------------
    override fun onStart() {
        super.onStart()
        // Repeated on every start so the window keeps filling the screen in both dimensions.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    // ----------------------------------------------------------------
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        dialog?.window?.attributes?.windowAnimations = AppResources.Style.dialogAnimation

        binding.confettiTop.playAnimation()
        Handler(Looper.getMainLooper()).postDelayed({ startBottomConfetti() }, 1_000)

        binding.header.text = "$title"
        binding.goalDescription.text = "$subtitle"

        // The icon replaces the detail rows only when description, note and confirmText are all
        // null. Example: with only note set, all five rows are still shown.
        if (description == null && note == null && confirmText == null) {
            binding.goalIcon.visibility = View.VISIBLE
            binding.goalAmountRaised.visibility = View.GONE
            binding.goalHeaderRaised.visibility = View.GONE
            binding.forHeader.visibility = View.GONE
            binding.charityPartnerName.visibility = View.GONE
            binding.otherCharityPartner.visibility = View.GONE
        } else {
            binding.goalIcon.visibility = View.GONE
            binding.goalAmountRaised.visibility = View.VISIBLE
            binding.goalHeaderRaised.visibility = View.VISIBLE
            binding.forHeader.visibility = View.VISIBLE
            binding.charityPartnerName.visibility = View.VISIBLE
            binding.otherCharityPartner.visibility = View.VISIBLE
        }

        try {
            // Picasso loads asynchronously, so only errors thrown while setting up the request
            // reach this catch. They are printed, and goalImage keeps its inflated content.
            Picasso.get().load(imageUrl).into(binding.goalImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.goalAmountRaised.text = "${description}"
        binding.charityPartnerName.text = "${note}"
        binding.otherCharityPartner.text = confirmText
        // contributionButton is labeled with cancelText and, below, runs onConfirmClicked.
        binding.contributionButton.text = cancelText

        // Set button click listeners
        binding.contributionButton.setOnClickListener { onConfirmClicked(it) }
        binding.closeDialogButton.setOnClickListener { onCancelClicked(it) }
    }
}
