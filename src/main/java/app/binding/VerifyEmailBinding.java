/*
 * Binds the email verification layout, a ScrollView root with sixteen child views: an ImageButton,
 * an EditText, a MaterialButton, a plain View and twelve TextViews. inflate passes a null parent
 * to inflateWithParent, which inflates, attaches when asked and calls bind. bind searches the
 * sixteen ids in field order and builds the binding only if all are found, otherwise throwing a
 * NullPointerException naming the first missing id. Two fields do not share their lookup id's
 * name: timerView comes from timmer and verifyButton from verifybutton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class VerifyEmailBinding implements ViewBinding {
    /**
     * Typed as ScrollView; getRoot returns it with that type and it is reached only through
     * getRoot.
     */
    @androidx.annotation.NonNull
    private final ScrollView root;

    @androidx.annotation.NonNull
    public final ImageButton back;

    @androidx.annotation.NonNull
    public final TextView backtext;

    @androidx.annotation.NonNull
    public final TextView contactsupport;

    @androidx.annotation.NonNull
    public final EditText emailEditText;

    @androidx.annotation.NonNull
    public final TextView help;

    @androidx.annotation.NonNull
    public final TextView incorectemail;

    @androidx.annotation.NonNull
    public final TextView last;

    @androidx.annotation.NonNull
    public final TextView messageone;

    @androidx.annotation.NonNull
    public final TextView messagetwo;

    /**
     * A plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View nameDivider;

    @androidx.annotation.NonNull
    public final TextView resend;

    @androidx.annotation.NonNull
    public final TextView timertext;

    @androidx.annotation.NonNull
    public final TextView timertexttop;

    /**
     * Holds the TextView found under the id timmer; the constructor parameter carrying it is also
     * named timmer.
     */
    @androidx.annotation.NonNull
    public final TextView timerView;

    @androidx.annotation.NonNull
    public final TextView tvName;

    /**
     * Holds the MaterialButton found under the id verifybutton, whose spelling differs from this
     * field only in case.
     */
    @androidx.annotation.NonNull
    public final MaterialButton verifyButton;

    /**
     * Arguments line up with fields by position; twelve of them are TextViews, so a misplaced
     * argument compiles and binds the wrong view, and any new view must go at the same position in
     * the fields, this list and bind.
     */
    private VerifyEmailBinding(
            @androidx.annotation.NonNull ScrollView rootView,
            @androidx.annotation.NonNull ImageButton back,
            @androidx.annotation.NonNull TextView backtext,
            @androidx.annotation.NonNull TextView contactsupport,
            @androidx.annotation.NonNull EditText emailEditText,
            @androidx.annotation.NonNull TextView help,
            @androidx.annotation.NonNull TextView incorectemail,
            @androidx.annotation.NonNull TextView last,
            @androidx.annotation.NonNull TextView messageone,
            @androidx.annotation.NonNull TextView messagetwo,
            @androidx.annotation.NonNull View nameDivider,
            @androidx.annotation.NonNull TextView resend,
            @androidx.annotation.NonNull TextView timertext,
            @androidx.annotation.NonNull TextView timertexttop,
            @androidx.annotation.NonNull TextView timmer,
            @androidx.annotation.NonNull TextView tvName,
            @androidx.annotation.NonNull MaterialButton verifybutton
    ) {
        this.root = rootView;
        this.back = back;
        this.backtext = backtext;
        this.contactsupport = contactsupport;
        this.emailEditText = emailEditText;
        this.help = help;
        this.incorectemail = incorectemail;
        this.last = last;
        this.messageone = messageone;
        this.messagetwo = messagetwo;
        this.nameDivider = nameDivider;
        this.resend = resend;
        this.timertext = timertext;
        this.timertexttop = timertexttop;
        this.timerView = timmer;
        this.tvName = tvName;
        this.verifyButton = verifybutton;
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static VerifyEmailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the inflater supplies no parent layout params for the root and
        // nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VerifyEmailBinding inflateWithParent(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the ScrollView itself, not parent, for bind;
        // attaching is then manual and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.verifyEmail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static VerifyEmailBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block; its id is then reported below.
        int id;
        // Setting id before each lookup means a break leaves it on the failing view; for example,
        // if back through resend are found but timertext is not, the message names timertext and
        // the four lookups after it are skipped.
        missingId: {
            id = AppResources.ViewIds.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = AppResources.ViewIds.backtext;
            TextView backtext = ViewBindings.findChildViewById(rootView, id);
            if (backtext == null) {
                break missingId;
            }

            id = AppResources.ViewIds.contactsupport;
            TextView contactsupport = ViewBindings.findChildViewById(rootView, id);
            if (contactsupport == null) {
                break missingId;
            }

            id = AppResources.ViewIds.emailEditText;
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.help;
            TextView help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = AppResources.ViewIds.incorectemail;
            TextView incorectemail = ViewBindings.findChildViewById(rootView, id);
            if (incorectemail == null) {
                break missingId;
            }

            id = AppResources.ViewIds.last;
            TextView last = ViewBindings.findChildViewById(rootView, id);
            if (last == null) {
                break missingId;
            }

            id = AppResources.ViewIds.messageone;
            TextView messageone = ViewBindings.findChildViewById(rootView, id);
            if (messageone == null) {
                break missingId;
            }

            id = AppResources.ViewIds.messagetwo;
            TextView messagetwo = ViewBindings.findChildViewById(rootView, id);
            if (messagetwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.nameDivider;
            View nameDivider = ViewBindings.findChildViewById(rootView, id);
            if (nameDivider == null) {
                break missingId;
            }

            id = AppResources.ViewIds.resend;
            TextView resend = ViewBindings.findChildViewById(rootView, id);
            if (resend == null) {
                break missingId;
            }

            id = AppResources.ViewIds.timertext;
            TextView timertext = ViewBindings.findChildViewById(rootView, id);
            if (timertext == null) {
                break missingId;
            }

            id = AppResources.ViewIds.timertexttop;
            TextView timertexttop = ViewBindings.findChildViewById(rootView, id);
            if (timertexttop == null) {
                break missingId;
            }

            // The id is timmer while the local and field are timerView, so a missing view here is
            // reported under the name timmer.
            id = AppResources.ViewIds.timmer;
            TextView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = AppResources.ViewIds.verifybutton;
            MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ScrollView.
            return new VerifyEmailBinding(
                    (ScrollView) rootView,
                    back,
                    backtext,
                    contactsupport,
                    emailEditText,
                    help,
                    incorectemail,
                    last,
                    messageone,
                    messagetwo,
                    nameDivider,
                    resend,
                    timertext,
                    timertexttop,
                    timerView,
                    tvName,
                    verifyButton
            );
        }
        // getResourceName converts the failing id into its resource name for the message; an id
        // unknown to rootView's resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
