/*
 * RelativeLayout used as a token chip that restyles its children when its selected state changes.
 * The remove button shows only while selected, and the email text turns white when selected and
 * dark otherwise. Selecting the chip also calls AppUtils.toggleKeyboard with the context kept from
 * construction.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.utils.AppUtils;

public class TokenTextView extends RelativeLayout {
    Context context;

    public TokenTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TokenTextView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        TextView emailTokenTv = (TextView)findViewById(R.id.email_token_text);
        ImageView btnRemove = (ImageView)findViewById(R.id.btn_remove);

        // Each child lookup is null-checked, so a layout that lacks that child skips that step.
        if(btnRemove != null)
        {
            if(selected) {
                btnRemove.setVisibility(VISIBLE);
            }
            else {
                // INVISIBLE rather than GONE keeps the button's space, so the chip's size does not
                // change.
                btnRemove.setVisibility(INVISIBLE);
            }
        }
        if(emailTokenTv != null)
        {
            emailTokenTv.setTextColor(Color.parseColor(selected?"#ffffff":"#131313"));
        }
        if(selected) {
            // Runs only on selection, not on deselection.
            AppUtils.toggleKeyboard(context, emailTokenTv);
        }
    }
}
