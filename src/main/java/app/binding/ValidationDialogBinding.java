/*
 * Binds the validationDialog layout: a root ConstraintLayout with a scroll area, an
 * AutoFitTextViewSingle title, a text view, two MaterialButtons, another ConstraintLayout and two
 * plain views. inflate produces a detached root and hands it to bind. bind resolves eight children
 * by ID and takes mainView from the root itself, so root and mainView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.google.android.material.button.MaterialButton;

public final class ValidationDialogBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    @NonNull public final ConstraintLayout btnLinear;
    @NonNull public final ScrollView contentScroll;
    /**
     * Held as a plain View; bind applies no cast, so any view type under this ID is accepted, as
     * for measuringView.
     */
    @NonNull public final View dummyView;
    /**
     * The same instance as the root field; it is never looked up by ID.
     */
    @NonNull public final ConstraintLayout mainView;
    @NonNull public final View measuringView;
    @NonNull public final MaterialButton notNowBtn;
    @NonNull public final MaterialButton okButton;
    @NonNull public final AutoFitTextViewSingle title;
    @NonNull public final TextView validateText;

    private ValidationDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnLinear,
            @NonNull ScrollView contentScroll,
            @NonNull View dummyView,
            @NonNull ConstraintLayout mainView,
            @NonNull View measuringView,
            @NonNull MaterialButton notNowBtn,
            @NonNull MaterialButton okButton,
            @NonNull AutoFitTextViewSingle title,
            @NonNull TextView validateText) {
        this.root = rootView;
        this.btnLinear = btnLinear;
        this.contentScroll = contentScroll;
        this.dummyView = dummyView;
        this.mainView = mainView;
        this.measuringView = measuringView;
        this.notNowBtn = notNowBtn;
        this.okButton = okButton;
        this.title = title;
        this.validateText = validateText;
    }

    @NonNull
    @Override public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ValidationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach) {
        // The inflater never attaches, so bind always gets the layout's own root; attaching
        // happens through addView below.
        View root = inflater.inflate(AppResources.LayoutIds.validationDialog, parent, false);
        // A true attach requires a non-null parent, since addView is called on it directly.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValidationDialogBinding bind(@NonNull View root) {
        // Holds the ID of the current lookup so the exception can name it after a break.
        int __id;
        missingId: {
            ConstraintLayout btnLinear;
            __id = AppResources.ViewIds.btnLinear;
            btnLinear = (ConstraintLayout) ViewBindings.findChildViewById(root, __id);
            if (btnLinear == null) break missingId;

            ScrollView contentScroll;
            __id = AppResources.ViewIds.contentScroll;
            contentScroll = (ScrollView) ViewBindings.findChildViewById(root, __id);
            if (contentScroll == null) break missingId;

            View dummyView;
            __id = AppResources.ViewIds.dummyView;
            dummyView = ViewBindings.findChildViewById(root, __id);
            if (dummyView == null) break missingId;

            // The main view is the root layout itself
            ConstraintLayout mainView;
            // There is no lookup and no null check here: this step leaves __id unchanged and
            // cannot trigger the break, but the cast throws ClassCastException if the root is not
            // a ConstraintLayout.
            mainView = (ConstraintLayout) root;

            View measuringView;
            __id = AppResources.ViewIds.measuringView;
            measuringView = ViewBindings.findChildViewById(root, __id);
            if (measuringView == null) break missingId;

            MaterialButton notNowBtn;
            __id = AppResources.ViewIds.notNowBtn;
            notNowBtn = (MaterialButton) ViewBindings.findChildViewById(root, __id);
            if (notNowBtn == null) break missingId;

            MaterialButton okButton;
            __id = AppResources.ViewIds.okButton;
            okButton = (MaterialButton) ViewBindings.findChildViewById(root, __id);
            if (okButton == null) break missingId;

            AutoFitTextViewSingle title;
            __id = AppResources.ViewIds.title;
            title = (AutoFitTextViewSingle) ViewBindings.findChildViewById(root, __id);
            if (title == null) break missingId;

            TextView validateText;
            __id = AppResources.ViewIds.validateText;
            validateText = (TextView) ViewBindings.findChildViewById(root, __id);
            if (validateText == null) break missingId;

            // Passes root twice in effect, once as the root field and once as mainView, both cast
            // to ConstraintLayout.
            return new ValidationDialogBinding((ConstraintLayout) root, btnLinear, contentScroll, dummyView, mainView, measuringView, notNowBtn, okButton, title, validateText);
        }
        // If okButton is absent after notNowBtn resolved, __id holds okButton's ID and the message
        // ends with its resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(__id)));
    }
}
