/*
 * Inflates or wraps a small ConstraintLayout-rooted picker layout and resolves a NumberPicker and
 * three TextViews into public final fields. bind checks the four ids in order and throws with the
 * first missing one; otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;

public final class PickerDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Only located here; bind sets no range, values or listener on the NumberPicker, so the caller
     * must configure it before use.
     */
    @NonNull
    public final NumberPicker picker;

    /**
     * The cancel and done TextViews get no click handlers from the binding.
     */
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final TextView nameText;

    private PickerDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull NumberPicker numberPicker,
            @NonNull TextView tvCancel,
            @NonNull TextView tvDone,
            @NonNull TextView tvName) {
        this.root = rootView;
        this.picker = numberPicker;
        this.cancelText = tvCancel;
        this.doneText = tvDone;
        this.nameText = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(AppResources.LayoutIds.pickerDialog, parent, false);
        // A true attachToParent needs a non-null parent, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PickerDialogBinding bind(@NonNull View rootView) {
        // Lookup order is numberPicker, tvCancel, tvDone, tvName; id tracks the one being tested
        // for the error message.
        int id = AppResources.ViewIds.numberPicker;
        NumberPicker picker = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (picker != null) {
            id = AppResources.ViewIds.tvCancel;
            TextView cancelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelText != null) {
                id = AppResources.ViewIds.tvDone;
                TextView doneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (doneText != null) {
                    id = AppResources.ViewIds.tvName;
                    TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        // The root cast happens only after all four children are found, so a top
                        // view that is not a ConstraintLayout fails with ClassCastException at
                        // this point.
                        return new PickerDialogBinding((ConstraintLayout) rootView, picker, cancelText, doneText, nameText);
                    }
                }
            }
        }
        // concat builds the same message as string addition; for example, with numberPicker and
        // tvCancel found but tvDone missing, id holds tvDone's id and its resource name ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
