/*
 * Shows a non-cancelable success message with an animation that starts as soon as the view is
 * built. The close icon is the only exit: it stops the animation, dismisses, and then notifies the
 * host through ToggleListener when the context implements it.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import app.binding.SuccessBinding;
import app.callbacks.ToggleListener;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Greets a user whose device got connected during sign-in. Closing it tells a ToggleListener host
 * (SearchActivity) through onToggled(false). The fragment manager is the host's; the dialog keeps
 * it for the host's screen underneath and changes nothing on it.
 */
public class WelcomeBackDialogue extends Dialog {

    /**
     * Checked against ToggleListener on close; a context that does not implement it gets no
     * callback.
     */
    Context context;
    FragmentManager fragmentManager;

    public WelcomeBackDialogue(Context context, FragmentManager fragmentManager) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        // Declared final so the click handler below can reach the animation view and stop it.
        final SuccessBinding binding = SuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Back and outside touches are both off, so the close handler, and with it the host check,
        // runs on every close.
        setCancelable(false);

        binding.messageText.setText("Welcome back!");
        binding.activityText.setText("Your device is connected. Your activity will now count towards your goals.");
        binding.successAnimation.playAnimation();
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                // Stopped before dismiss so the animation does not keep running on a view that is
                // leaving the screen.
                binding.successAnimation.cancelAnimation();
                dismiss();
                if (context instanceof ToggleListener) {
                    ((ToggleListener) context).onToggled(false);
                }
            }
        });
    }
}
