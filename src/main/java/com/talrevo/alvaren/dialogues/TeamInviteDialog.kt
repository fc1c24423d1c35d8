/*
 * Shows a cancelable dialog whose title and body come from string resources chosen by type. In the
 * body, name and teamName fill the [Name] and [Team Name] placeholders. The caller's
 * InviteDialogListener hears the outcome through the dismiss listener and the Okay handler set in
 * onCreate.
 */
package com.talrevo.alvaren.dialogues

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.talrevo.alvaren.R
import app.binding.ConfirmDialogBinding

/**
 * Confirmation dialog whose text depends on type: 1 make admin, 2 remove admin, 3 player removal
 * (the team_invitation_*, join_request_* and remove_player_* strings); any other value keeps the
 * layout's text.
 */
class TeamInviteDialog(
    val mContext: Context,
    val type: Int,
    val name: String,
    val teamName: String,
    val dialogListener: InviteDialogListener
) : Dialog(mContext) {

    private lateinit var binding: ConfirmDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = ConfirmDialogBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        // A back press cancels the dialog, which dismisses it and so reaches the dismiss listener.
        setCancelable(true)

        // Every dismissal but the one after Okay reports false; Okay reports onConfirmed and then
        // onDecision(true) only.
        setOnDismissListener {
            dialogListener.onDecision(false)
        }


        // Cancel only dismisses, so it reports onDecision(false) through the dismiss listener.
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnOkay.setOnClickListener {
            // Clearing the dismiss listener first keeps the dismiss() below from also reporting
            // onDecision(false).
            setOnDismissListener(null)
            dialogListener.onConfirmed()
            dialogListener.onDecision(true)
            dismiss()
        }
        // Each replace changes every occurrence; for example, "[Name] of [Team Name]" with name
        // "A" and teamName "B" becomes "A of B".
        when (type) {
            1 -> {
                binding.title.text = context.getString(R.string.team_invitation_title)
                binding.body.text = context.getString(R.string.team_invitation_message)
                    .replace("[Name]", name)
                    .replace("[Team Name]", teamName)
            }

            2 -> {
                binding.title.text = context.getString(R.string.join_request_title)
                binding.body.text = context.getString(R.string.join_request_message)
                    .replace("[Name]", name)
                    .replace("[Team Name]", teamName)
            }

            3 -> {
                binding.title.text = context.getString(R.string.remove_player_title)

                binding.body.text = context.getString(R.string.remove_player_message)
                    .replace("[Name]", name)
                    .replace("[Team Name]", teamName)
            }
        }
    }


    /**
     * onConfirmed comes before onDecision(true), and both run before the dialog closes.
     */
    interface InviteDialogListener {
        fun onConfirmed()
        fun onDecision(decision: Boolean)
    }
}
