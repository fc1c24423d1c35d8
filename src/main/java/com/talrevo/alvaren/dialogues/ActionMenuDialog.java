/*
 * Shows a full-screen action menu over a dimmed background and forwards each menu choice to the
 * hosting screen through the GameScreenView callback. The callback is the Context itself cast to
 * GameScreenView, so the dialog must be built with the one-argument constructor from a context
 * that implements that interface. Every menu button except close calls the callback and then
 * dismisses. Back press does nothing because cancelling is turned off.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.talrevo.alvaren.R;

import app.callbacks.GameScreenView;

public class ActionMenuDialog extends Dialog {

    Context context;
    GameScreenView callback;

    /**
     * Sets neither context nor callback, so the menu buttons wired in onCreate need the
     * one-argument constructor.
     */
    public ActionMenuDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public ActionMenuDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        // The cast throws ClassCastException here if the context does not implement
        // GameScreenView.
        callback = (GameScreenView) context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Alpha 150 of 255 on black gives a dim scrim behind the menu.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        setContentView(R.layout.dialog_action_menu);
        setCancelable(false);

        findViewById(R.id.menu_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.menu_update_buttons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.updateButtons(false, false, false);
                dismiss();
            }
        });
        findViewById(R.id.menu_clear_selection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.clearSelection();
                dismiss();
            }
        });
        findViewById(R.id.menu_refresh_games).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.refreshGames();
                dismiss();
            }
        });
        findViewById(R.id.menu_quick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quick entry passes the literal "Quick_menu" to the error-message callback,
                // then calls dismissLoader before closing.
                callback.showErrorMessage("Quick_menu");
                callback.dismissLoader();
                dismiss();
            }
        });


    }
}
