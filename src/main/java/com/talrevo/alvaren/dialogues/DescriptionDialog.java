/*
 * Displays one description string in a full-screen dialog with a dimmed window, a transparent
 * status bar and a single button that closes it. The constructor only stores the text, and
 * onCreate puts it into the view once the layout exists.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.utils.AppUtils;

public class DescriptionDialog extends Dialog {

    String title;
    Context context;
    String description;

    /**
     * Leaves description null, which the text view shows as empty text.
     */
    public DescriptionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public DescriptionDialog(Context context,   String description) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.description = description;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        // This flag lets the window draw its own status bar background, which the transparent
        // status bar colour set next depends on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0,0,0,0));
        setContentView(R.layout.dialog_description);

        Button closeDialogButton = findViewById(R.id.positive_button);
        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs on the pressed button before the dialog is dismissed.
                AppUtils.disableClickFor500Ms(view);
                dismiss();
            }
        });
        TextView et = findViewById(R.id.description_message);
        et.setText(description);
    }
}
