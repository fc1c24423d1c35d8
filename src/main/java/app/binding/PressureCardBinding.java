/*
 * Binds the pressure_card layout, whose root is a ConstraintLayout with twenty-two required child
 * views. The inflate overloads create the tree from the resource and hand its root to bind. bind
 * finds each child by id in a fixed order, casts the root, and passes everything positionally to
 * the private constructor, which stores it in final fields. If any child is absent, binding stops
 * with an exception naming the first missing id, so callers never receive a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class PressureCardBinding implements ViewBinding {
    /**
     * Not found by id: this is the inflated root itself, cast in bind and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.diastolic_layout. It is a separate view from layoutDiastolic, which comes
     * from R.id.layout_diastolic.
     */
    @NonNull
    public final RelativeLayout diastolicLayout;

    @NonNull
    public final ImageView imageDiastolic;

    @NonNull
    public final ImageView imageSystolic;

    @NonNull
    public final TextViewVarelaRoundRegular labelDiastolicPressure;

    @NonNull
    public final TextViewVarelaRoundRegular labelMmhg;

    @NonNull
    public final TextViewVarelaRoundRegular labelPulse;

    @NonNull
    public final TextViewVarelaRoundRegular labelSystolicPressure;

    @NonNull
    public final RelativeLayout layoutDiastolic;

    /**
     * Bound from R.id.layout_pulse, a different view from pulseLayout, which comes from
     * R.id.pulse_layout.
     */
    @NonNull
    public final RelativeLayout layoutPulse;

    /**
     * Typed as plain View, like the other three separator fields, so only View methods are
     * available without a cast.
     */
    @NonNull
    public final View mightHeartSeparator;

    @NonNull
    public final RelativeLayout mightyHeartLayout;

    /**
     * Filled from the local pressureBottomCircle in bind. The field and the id keep the spelling
     * cirlce, so a search under one spelling will not find the other.
     */
    @NonNull
    public final AutoFitTextView pressureBottomCirlce;

    @NonNull
    public final View pressureSeperator;

    @NonNull
    public final AutoFitTextView pressureTopCircle;

    @NonNull
    public final ImageView pulseImage;

    @NonNull
    public final RelativeLayout pulseLayout;

    @NonNull
    public final View pulseSeperator;

    @NonNull
    public final View separatorline;

    @NonNull
    public final RelativeLayout systolicLayout;

    @NonNull
    public final AutoFitTextView txtDiastolicProgress;

    @NonNull
    public final AutoFitTextView txtPulseProgress;

    @NonNull
    public final AutoFitTextView txtSystolicProgress;

    /**
     * Many parameters share a type: six RelativeLayouts, five AutoFitTextViews, four
     * TextViewVarelaRoundRegulars, four Views and three ImageViews. Swapping two arguments of the
     * same type in bind's return would still compile but bind the wrong view to a field.
     */
    private PressureCardBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout diastolicLayout,
            @NonNull ImageView imageDiastolic, @NonNull ImageView imageSystolic,
            @NonNull TextViewVarelaRoundRegular labelDiastolicPressure, @NonNull TextViewVarelaRoundRegular labelMmhg,
            @NonNull TextViewVarelaRoundRegular labelPulse, @NonNull TextViewVarelaRoundRegular labelSystolicPressure,
            @NonNull RelativeLayout layoutDiastolic, @NonNull RelativeLayout layoutPulse,
            @NonNull View mightHeartSeparator, @NonNull RelativeLayout mightyHeartLayout, @NonNull AutoFitTextView pressureBottomCirlce,
            @NonNull View pressureSeperator, @NonNull AutoFitTextView pressureTopCircle, @NonNull ImageView pulseImage,
            @NonNull RelativeLayout pulseLayout, @NonNull View pulseSeperator, @NonNull View separatorline,
            @NonNull RelativeLayout systolicLayout, @NonNull AutoFitTextView txtDiastolicProgress, @NonNull AutoFitTextView txtPulseProgress,
            @NonNull AutoFitTextView txtSystolicProgress) {
        this.rootView = rootView;
        this.diastolicLayout = diastolicLayout;
        this.imageDiastolic = imageDiastolic;
        this.imageSystolic = imageSystolic;
        this.labelDiastolicPressure = labelDiastolicPressure;
        this.labelMmhg = labelMmhg;
        this.labelPulse = labelPulse;
        this.labelSystolicPressure = labelSystolicPressure;
        this.layoutDiastolic = layoutDiastolic;
        this.layoutPulse = layoutPulse;
        this.mightHeartSeparator = mightHeartSeparator;
        this.mightyHeartLayout = mightyHeartLayout;
        this.pressureBottomCirlce = pressureBottomCirlce;
        this.pressureSeperator = pressureSeperator;
        this.pressureTopCircle = pressureTopCircle;
        this.pulseImage = pulseImage;
        this.pulseLayout = pulseLayout;
        this.pulseSeperator = pulseSeperator;
        this.separatorline = separatorline;
        this.systolicLayout = systolicLayout;
        this.txtDiastolicProgress = txtDiastolicProgress;
        this.txtPulseProgress = txtPulseProgress;
        this.txtSystolicProgress = txtSystolicProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The covariant return type gives callers the ConstraintLayout without a cast.
        return rootView;
    }

    @NonNull
    public static PressureCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container and attaches nothing, so the caller adds getRoot() to a
        // layout.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PressureCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params while attaching is
        // left to addView below. With attachToParent true, a null parent fails at that call.
        View root = inflater.inflate(R.layout.pressure_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PressureCardBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the failure path can report the missing view.
        int id;
        missingId: {
            id = R.id.diastolic_layout;
            // Fills the diastolicLayout field, the first argument after the root in the
            // constructor call below.
            RelativeLayout cardDiastolicLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardDiastolicLayout == null) {
                break missingId;
            }

            id = R.id.image_diastolic;
            ImageView imageDiastolic = ViewBindings.findChildViewById(rootView, id);
            if (imageDiastolic == null) {
                break missingId;
            }

            id = R.id.image_systolic;
            ImageView imageSystolic = ViewBindings.findChildViewById(rootView, id);
            if (imageSystolic == null) {
                break missingId;
            }

            id = R.id.label_diastolic_pressure;
            TextViewVarelaRoundRegular labelDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
            if (labelDiastolicPressure == null) {
                break missingId;
            }

            id = R.id.label_mmhg;
            TextViewVarelaRoundRegular labelMmhg = ViewBindings.findChildViewById(rootView, id);
            if (labelMmhg == null) {
                break missingId;
            }

            id = R.id.label_pulse;
            TextViewVarelaRoundRegular labelPulse = ViewBindings.findChildViewById(rootView, id);
            if (labelPulse == null) {
                break missingId;
            }

            id = R.id.label_systolic_pressure;
            TextViewVarelaRoundRegular labelSystolicPressure = ViewBindings.findChildViewById(rootView, id);
            if (labelSystolicPressure == null) {
                break missingId;
            }

            id = R.id.layout_diastolic;
            RelativeLayout layoutDiastolic = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiastolic == null) {
                break missingId;
            }

            id = R.id.layout_pulse;
            RelativeLayout layoutPulse = ViewBindings.findChildViewById(rootView, id);
            if (layoutPulse == null) {
                break missingId;
            }

            // findChildViewById searches only the descendants of rootView. Each lookup sets id
            // before searching, so a break always leaves id on the view that failed.
            id = R.id.might_heart_separator;
            View mightHeartSeparator = ViewBindings.findChildViewById(rootView, id);
            if (mightHeartSeparator == null) {
                break missingId;
            }

            id = R.id.mighty_heart_layout;
            RelativeLayout mightyHeartLayout = ViewBindings.findChildViewById(rootView, id);
            if (mightyHeartLayout == null) {
                break missingId;
            }

            id = R.id.pressure_bottom_cirlce;
            AutoFitTextView pressureBottomCircle = ViewBindings.findChildViewById(rootView, id);
            if (pressureBottomCircle == null) {
                break missingId;
            }

            // The locals pressureSeparator, pulseSeparator and separatorLine fill the fields
            // pressureSeperator, pulseSeperator and separatorline. They are matched by position,
            // not by name.
            id = R.id.pressure_seperator;
            View pressureSeparator = ViewBindings.findChildViewById(rootView, id);
            if (pressureSeparator == null) {
                break missingId;
            }

            id = R.id.pressure_top_circle;
            AutoFitTextView pressureTopCircle = ViewBindings.findChildViewById(rootView, id);
            if (pressureTopCircle == null) {
                break missingId;
            }

            id = R.id.pulse_image;
            ImageView pulseImage = ViewBindings.findChildViewById(rootView, id);
            if (pulseImage == null) {
                break missingId;
            }

            id = R.id.pulse_layout;
            RelativeLayout pulseLayout = ViewBindings.findChildViewById(rootView, id);
            if (pulseLayout == null) {
                break missingId;
            }

            id = R.id.pulse_seperator;
            View pulseSeparator = ViewBindings.findChildViewById(rootView, id);
            if (pulseSeparator == null) {
                break missingId;
            }

            id = R.id.separatorline;
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.systolic_layout;
            RelativeLayout systolicLayout = ViewBindings.findChildViewById(rootView, id);
            if (systolicLayout == null) {
                break missingId;
            }

            id = R.id.txt_diastolic_progress;
            AutoFitTextView txtDiastolicProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtDiastolicProgress == null) {
                break missingId;
            }

            id = R.id.txt_pulse_progress;
            AutoFitTextView txtPulseProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtPulseProgress == null) {
                break missingId;
            }

            id = R.id.txt_systolic_progress;
            AutoFitTextView txtSystolicProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtSystolicProgress == null) {
                break missingId;
            }

            // The cast happens only after all twenty-two lookups succeed. A missing child is
            // therefore reported first, and a root that is not a ConstraintLayout throws
            // ClassCastException only here.
            return new PressureCardBinding((ConstraintLayout) rootView, cardDiastolicLayout,
                    imageDiastolic, imageSystolic, labelDiastolicPressure, labelMmhg, labelPulse,
                    labelSystolicPressure, layoutDiastolic, layoutPulse, mightHeartSeparator,
                    mightyHeartLayout, pressureBottomCircle, pressureSeparator, pressureTopCircle,
                    pulseImage, pulseLayout, pulseSeparator, separatorLine, systolicLayout,
                    txtDiastolicProgress, txtPulseProgress, txtSystolicProgress);
        }
        // For example, if every view up to layout_pulse is found but might_heart_separator is
        // absent, id holds R.id.might_heart_separator. The resolved resource name is appended to
        // the message, and no later lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
