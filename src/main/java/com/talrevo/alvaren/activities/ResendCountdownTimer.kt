/*
 * Counts down the resend wait for OTPSentActivity. It writes the remaining time into its timer
 * view every second and re-enables the resend control when time runs out.
 */
package com.talrevo.alvaren.activities

import android.os.CountDownTimer
import android.view.View

class ResendCountdownTimer(
    millis: Long,
    private val activity: OTPSentActivity
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, 125000 ms gives 125 seconds, which shows as "in 02:05".
        val totalSeconds = millisUntilFinished / 1000

        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        activity.binding.timerView.text =
            "in " + String.format("%02d:%02d", minutes, seconds)
    }

    override fun onFinish() {
        activity.binding.resend.isEnabled = true
        activity.binding.resend.isClickable = true
        activity.binding.resend.alpha = 1.0f
        activity.binding.timerView.visibility = View.GONE
    }
}
