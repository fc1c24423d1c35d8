/*
 * Exposes the weight_picker_dialog layout as typed fields: the btn_not_now and btn_okay
 * MaterialButtons, the label_lbs, label_ounces and label_weight text views, and the picker_lbs and
 * picker_ounces NumberPickers. The buttons use the same two ids as PauseDonationsDialogBinding.
 * inflate creates the view and passes it to bind, which resolves the seven children in that order.
 * The binding exists only if all are found, and the first absent id is reported through a
 * NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.talrevo.alvaren.AppResources;

public final class WeightPickerDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton notNow;

    @NonNull
    public final MaterialButton okay;

    @NonNull
    public final TextView lbsLabel;

    @NonNull
    public final TextView ouncesLabel;

    @NonNull
    public final TextView weightLabel;

    /**
     * lbsPicker and ouncesPicker are stock android.widget.NumberPicker instances that the binding
     * does not configure, so any range or value setup is left to the caller.
     */
    @NonNull
    public final NumberPicker lbsPicker;

    @NonNull
    public final NumberPicker ouncesPicker;

    private WeightPickerDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnOkay,
            @NonNull TextView labelLbs, @NonNull TextView labelOunces,
            @NonNull TextView labelWeight, @NonNull NumberPicker pickerLbs,
            @NonNull NumberPicker pickerOunces) {
        root = rootView;
        notNow = btnNotNow;
        okay = btnOkay;
        lbsLabel = labelLbs;
        ouncesLabel = labelOunces;
        weightLabel = labelWeight;
        lbsPicker = pickerLbs;
        ouncesPicker = pickerOunces;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WeightPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root below is the dialog view itself.
        // addView then attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.weight_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightPickerDialogBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // The lookups run in a fixed order; each later one happens only when every earlier view
        // was found.
        id = AppResources.ViewIds.btn_not_now;
        MaterialButton notNow = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (notNow != null) {
            id = AppResources.ViewIds.btn_okay;
            MaterialButton okay = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (okay != null) {
                id = AppResources.ViewIds.label_lbs;
                TextView lbsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (lbsLabel != null) {
                    id = AppResources.ViewIds.label_ounces;
                    TextView ouncesLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (ouncesLabel != null) {
                        id = AppResources.ViewIds.label_weight;
                        TextView weightLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (weightLabel != null) {
                            id = AppResources.ViewIds.picker_lbs;
                            // Because of the cast to NumberPicker, a view with the picker_lbs id
                            // but of another type throws ClassCastException rather than the
                            // missing-view exception.
                            NumberPicker lbsPicker = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (lbsPicker != null) {
                                id = AppResources.ViewIds.picker_ounces;
                                NumberPicker ouncesPicker = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (ouncesPicker != null) {
                                    // The root is cast only here, after all seven children have
                                    // been located.
                                    return new WeightPickerDialogBinding((ConstraintLayout) rootView,notNow, okay, lbsLabel, ouncesLabel, weightLabel, lbsPicker, ouncesPicker);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first four views are found but label_weight is absent, id equals
        // label_weight, the message names it, and picker_lbs and picker_ounces are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
