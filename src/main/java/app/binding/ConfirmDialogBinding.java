/*
 * Wraps a confirmation dialog layout in typed references to its root frame, two text buttons, a
 * body and a title. The inflate overloads build the view tree and pass it to bind. bind finds the
 * four children by id and either returns a filled instance or throws an exception naming the first
 * child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

/**
 * View binding for {@link AppResources.LayoutIds#confirmDialog}.
 */
public final class ConfirmDialogBinding implements ViewBinding {

    /**
     * This is the root that getRoot returns. bind casts the given view to FrameLayout, so a root
     * of any other type fails with ClassCastException before the constructor runs.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOkay;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView title;

    private ConfirmDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOkay, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnOkay = btnOkay;
        this.body = tvBody;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the inflater can build layout parameters
        // for the root, and attaching is done separately. When attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.confirmDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the first missing view.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor, and lands on the
        // exception below with id still holding the id that failed.
        missingId: {
            id = AppResources.ViewIds.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.btnOkay;
            TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ConfirmDialogBinding((FrameLayout) rootView, btnCancel, btnOkay, tvBody,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
