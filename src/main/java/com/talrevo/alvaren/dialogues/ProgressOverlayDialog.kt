/*
 * Shows a full-screen, transparent, cancelable dialog that plays one of two animations from the
 * splash layout. The normal one plays when overlay is true and the branded one otherwise. onStop
 * cancels whichever animation is still running.
 */
package com.talrevo.alvaren.dialogues

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.binding.SplashAnimationBinding

class ProgressOverlayDialog(val mContext: Context, private val overlay: Boolean) :
    Dialog(mContext) {

    private lateinit var binding: SplashAnimationBinding
    var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("NewProgressDialog", "onCreate: ${mContext::class.java.simpleName} $isShowing")
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = SplashAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Calling this after setContentView makes the window fill the screen instead of wrapping
        // its content.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
        if (overlay) {
            binding.normalAnimationView.visibility = View.VISIBLE
            binding.brandedAnimationView.visibility = View.GONE
        } else {
            binding.normalAnimationView.visibility = View.GONE
            binding.brandedAnimationView.visibility = View.VISIBLE

        }

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses can close it, and that path also runs onStop.
        setCancelable(true)
    }

    override fun onStop() {
        super.onStop()
        // Both views are checked, because the dialog shows only one of them and the other is
        // normally idle.
        if (binding.brandedAnimationView.isAnimating) {
            binding.brandedAnimationView.cancelAnimation()
        }
        if (binding.normalAnimationView.isAnimating) {
            binding.normalAnimationView.cancelAnimation()
        }
    }
}
