/*
 * Wraps an inflated feet-picker layout in typed references to its two MaterialButtons and its
 * NumberPicker. bind looks each view up by resource ID and fails with the missing view's resource
 * name if any is absent. inflate and inflateWithParent inflate the layout and then pass its root
 * to bind, so every instance is built by bind through the private constructor. getRoot hands back
 * the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class FeetPickerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnNotNow;
    @NonNull
    public final MaterialButton btnOkay;
    @NonNull
    public final NumberPicker pickersFeets;

    private FeetPickerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNotNow,
                              @NonNull MaterialButton btnOkay, @NonNull NumberPicker pickersFeets) {
        this.rootView = rootView;
        this.btnNotNow = btnNotNow;
        this.btnOkay = btnOkay;
        this.pickersFeets = pickersFeets;
    }

    @NonNull
    public static FeetPickerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's ID for the error message below.
        int id = AppResources.ViewIds.btnNotNow;
        MaterialButton btnNotNow = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnNotNow != null) {
            id = AppResources.ViewIds.btnOkay;
            MaterialButton btnOkay = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnOkay != null) {
                id = AppResources.ViewIds.feetPickers;
                NumberPicker feetPickers = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (feetPickers != null) {
                    // The root is cast rather than searched, so a layout whose root is not a
                    // ConstraintLayout fails here with ClassCastException.
                    return new FeetPickerBinding((ConstraintLayout) rootView, btnNotNow, btnOkay,
                            feetPickers);
                }
            }
        }
        // Reached only when one of the lookups returned null; the resource name turns the numeric
        // ID into a readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FeetPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FeetPickerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout parameters; attaching
        // happens only on request, which then requires a non-null parent.
        View view = inflater.inflate(AppResources.LayoutIds.feetPicker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
