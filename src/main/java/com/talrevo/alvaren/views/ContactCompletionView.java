/*
 * Token-entry text field that turns typed text into Person tokens, each shown as an inflated chip
 * that displays the email. While the text has no comma, every change restarts a one-second timer.
 * When the timer finishes, it sets the public selectedPerson to a Person built from the text if
 * the whole text is a valid address, and to null otherwise. When the library asks for a token
 * built from raw text, defaultObject returns a placeholder contact, a plain email contact or no
 * token; in the last case it may also notify the current SendInvite fragment.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.callbacks.ActionListener;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.models.Person;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.regex.Pattern;

public class ContactCompletionView extends TokenCompleteTextView<Person> {

    public Person selectedPerson =null;
    private final Pattern emailPattern = Pattern.compile(
            "^([A-Za-z0-9_\\-\\.\\+])+\\@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]{2,4})$"
    );
    /**
     * Pending delay timer, replaced on each comma-free text change.
     */
    CountDownTimer timer=null;
    /**
     * Kept for the fragment lookup in defaultObject, which casts it to AppCompatActivity.
     */
    Context context;

    public ContactCompletionView(Context context) {
        super(context);
        this.context = context;
    }

    public ContactCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ContactCompletionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text containing a comma starts no new timer, and any timer already pending is left to
        // run.
        if(!text.toString().contains(",")) {
            // Cancelling the earlier timer means only the last change within one second reaches
            // onFinish.
            if (timer != null) {
                timer.cancel();
            }

            // Waits a second after the last change before checking the text for an e-mail address
            timer = new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    System.out.println("ContactsCompletionView.onFinish");
                    // Cleared first, so text that no longer matches leaves no stale person behind.
                    selectedPerson = null;
                    if(emailPattern.matcher(text).matches()) {
                        System.out.println("ContactsCompletionView.onFinish person ");
                        selectedPerson = new Person(null, null, text.toString().replace(" ", ""));
                        System.out.println("ContactsCompletionView.onFinish person - " + selectedPerson.getEmail());
                    }
                }
            }.start();
        }
    }

    @Override
    protected Person defaultObject(String completionText) {
        System.out.println("ContactsCompletionView.defaultObject this is called "+completionText);
        // A plain name (no '@') becomes a placeholder contact; other text that fails the pattern
        // gives no token.
        if(completionText.indexOf('@') == -1){
            return new Person(completionText,null, completionText.replace(" ", "")+ "@example.com");
        }
        if(emailPattern.matcher(completionText).matches()) {
            System.out.println("ContactsCompletionView.defaultObject email valid");
            return new Person(null,null, completionText);
        } else {
            if(context != null){
                // The cast requires the view to sit in an AppCompatActivity; any other context
                // type throws ClassCastException.
                AppCompatActivity appCompatActivity = (AppCompatActivity)context;
                Fragment frag =
                        appCompatActivity.getSupportFragmentManager().findFragmentById(AppResources.ViewIds.fragment_container);

                String tag = frag != null ? frag.getTag() : null;
                // A fragment tagged SendInvite, in any letter case, must implement ActionListener,
                // because it is cast without a check.
                if("SendInvite".equalsIgnoreCase(tag)){
                    ((ActionListener)frag).onAction();
                }
            }
            // Null means no token is made from this text.
            return null;
        }
    }

    @Override
    protected View getViewForObject(Person person) {

        // Inflates the chip against the parent for its layout params without attaching it; the
        // layout root must be a RelativeLayout for the cast to hold.
        RelativeLayout l = (RelativeLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.contact_token, (ViewGroup) getParent(), false);

        TextView emailTokenTv = (TextView) l.findViewById(R.id.email_token_text);
        ImageView btnRemove = (ImageView)l.findViewById(R.id.btn_remove);
        // Only the email is shown, so a placeholder contact displays its example.com address.
        emailTokenTv.setText(person.getEmail());
        btnRemove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return l;
    }
}
