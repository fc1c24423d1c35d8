/*
 * Shows a title and a description in a full-screen dialog with a dimmed window, closed by a single
 * image button. The three-argument constructor stores both strings, and onCreate writes them into
 * the layout.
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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.utils.AppUtils;

public class MessageDialog extends Dialog {

    String title;
    Context context;
    String description;

    public MessageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public MessageDialog(Context context, String title, String description) {
        // Uses Theme_Light where the other dialogs use Theme_NoTitleBar; onCreate still removes
        // the title bar through requestWindowFeature.
        super(context, android.R.style.Theme_Light);
        this.title = title;
        this.description = description;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        setContentView(R.layout.dialog_message);

        ImageButton closeDialogButton = findViewById(R.id.close_button);

        TextView menuItemTitle = findViewById(R.id.title_text);

        // This local TextView hides the description field, which is why the text is read back
        // below through this.description.
        TextView description = findViewById(R.id.description_text);

        menuItemTitle.setText(title);

        description.setText(this.description);

        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.disableClickFor500Ms(view);
                dismiss();
            }
        });
    }
}
