/*
 * Binds the include_weight_progress layout, rooted at a RelativeLayout, to fourteen fields: the
 * app's own text view classes plus an ImageView, two RelativeLayouts and three plain Views.
 * inflate builds the tree and passes it to bind. bind resolves every child by id in a fixed
 * sequence and either wraps them all with the root or throws at the first one absent, naming its
 * resource. There are no nested bindings, so each field is simply the view found under its id,
 * held as the declared type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

/** ViewBinding for R.layout.include_weight_progress. */
public final class WeightProgressBinding implements ViewBinding {
    /**
     * The layout's top-level view; it is private, so callers get it only through getRoot.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView biggestWinnerIcon;

    @NonNull
    public final TextViewVarelaRoundRegular dateDenominator;

    /**
     * Held as plain View, so only View methods are available without a cast; the same holds for
     * weightSeperator and loseweightSectionSeparator.
     */
    @NonNull
    public final View fractionSeperator;

    @NonNull
    public final AutoFitTextView labelCurrentWeight;

    @NonNull
    public final TextViewVarelaRoundRegular labelLbs;

    @NonNull
    public final RelativeLayout layoutCurrentweiht;

    @NonNull
    public final RelativeLayout looseWeightProgressLayout;

    @NonNull
    public final View loseweightSectionSeparator;

    @NonNull
    public final AutoFitTextView txtAboveCirleWeight;

    @NonNull
    public final AutoFitTextView txtAfterCurrentweightProgress;

    @NonNull
    public final AutoFitTextView txtBelowcirleWeight;

    /**
     * Typed as AutoFitTextViewSingle, unlike the sibling value fields that use AutoFitTextView, so
     * the view under this id must be that class or a subclass.
     */
    @NonNull
    public final AutoFitTextViewSingle txtDenominatorValue;

    @NonNull
    public final AutoFitTextView txtNumeratorValue;

    @NonNull
    public final View weightSeperator;

    /**
     * Private so only bind builds instances, after all fourteen lookups have returned non-null
     * views.
     */
    private WeightProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView biggestWinnerIcon, @NonNull TextViewVarelaRoundRegular dateDenominator,
            @NonNull View fractionSeperator, @NonNull AutoFitTextView labelCurrentWeight,
            @NonNull TextViewVarelaRoundRegular labelLbs, @NonNull RelativeLayout layoutCurrentweiht,
            @NonNull RelativeLayout looseWeightProgressLayout,
            @NonNull View loseweightSectionSeparator, @NonNull AutoFitTextView txtAboveCirleWeight,
            @NonNull AutoFitTextView txtAfterCurrentweightProgress,
            @NonNull AutoFitTextView txtBelowcirleWeight,
            @NonNull AutoFitTextViewSingle txtDenominatorValue,
            @NonNull AutoFitTextView txtNumeratorValue, @NonNull View weightSeperator) {
        this.root = rootView;
        this.biggestWinnerIcon = biggestWinnerIcon;
        this.dateDenominator = dateDenominator;
        this.fractionSeperator = fractionSeperator;
        this.labelCurrentWeight = labelCurrentWeight;
        this.labelLbs = labelLbs;
        this.layoutCurrentweiht = layoutCurrentweiht;
        this.looseWeightProgressLayout = looseWeightProgressLayout;
        this.loseweightSectionSeparator = loseweightSectionSeparator;
        this.txtAboveCirleWeight = txtAboveCirleWeight;
        this.txtAfterCurrentweightProgress = txtAfterCurrentweightProgress;
        this.txtBelowcirleWeight = txtBelowcirleWeight;
        this.txtDenominatorValue = txtDenominatorValue;
        this.txtNumeratorValue = txtNumeratorValue;
        this.weightSeperator = weightSeperator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static WeightProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates without a parent, so the root's layout parameters from the file are
        // not applied against any container and the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when a parent is given; the parent only shapes the layout
        // parameters, and any attaching is done by addView next.
        View root = inflater.inflate(R.layout.include_weight_progress, parent, false);
        // A true flag requires a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightProgressBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null. With both labelLbs and
            // weightSeperator absent, id would hold labelLbs's id and only that name would be
            // reported.
            id = R.id.biggestWinnerIcon;
            ImageView biggestWinnerIcon = ViewBindings.findChildViewById(rootView, id);
            if (biggestWinnerIcon == null) {
                break missingId;
            }

            id = R.id.dateDenominator;
            // findChildViewById is generic over the expected type, so a view of another class
            // under this id fails with ClassCastException on assignment rather than reaching the
            // missing-view path.
            TextViewVarelaRoundRegular dateDenominator = ViewBindings.findChildViewById(rootView, id);
            if (dateDenominator == null) {
                break missingId;
            }

            id = R.id.fractionSeperator;
            View fractionSeperator = ViewBindings.findChildViewById(rootView, id);
            if (fractionSeperator == null) {
                break missingId;
            }

            id = R.id.labelCurrentWeight;
            AutoFitTextView labelCurrentWeight = ViewBindings.findChildViewById(rootView, id);
            if (labelCurrentWeight == null) {
                break missingId;
            }

            id = R.id.labelLbs;
            TextViewVarelaRoundRegular labelLbs = ViewBindings.findChildViewById(rootView, id);
            if (labelLbs == null) {
                break missingId;
            }

            id = R.id.layoutCurrentweiht;
            RelativeLayout layoutCurrentweiht = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrentweiht == null) {
                break missingId;
            }

            id = R.id.looseWeightProgressLayout;
            RelativeLayout looseWeightProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (looseWeightProgressLayout == null) {
                break missingId;
            }

            id = R.id.loseweightSectionSeparator;
            View loseweightSectionSeparator = ViewBindings.findChildViewById(rootView, id);
            if (loseweightSectionSeparator == null) {
                break missingId;
            }

            id = R.id.txtAboveCirleWeight;
            AutoFitTextView txtAboveCirleWeight = ViewBindings.findChildViewById(rootView, id);
            if (txtAboveCirleWeight == null) {
                break missingId;
            }

            id = R.id.txtAfterCurrentweightProgress;
            AutoFitTextView txtAfterCurrentweightProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtAfterCurrentweightProgress == null) {
                break missingId;
            }

            id = R.id.txtBelowcirleWeight;
            AutoFitTextView txtBelowcirleWeight = ViewBindings.findChildViewById(rootView, id);
            if (txtBelowcirleWeight == null) {
                break missingId;
            }

            id = R.id.txtDenominatorValue;
            AutoFitTextViewSingle txtDenominatorValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDenominatorValue == null) {
                break missingId;
            }

            id = R.id.txtNumeratorValue;
            AutoFitTextView txtNumeratorValue = ViewBindings.findChildViewById(rootView, id);
            if (txtNumeratorValue == null) {
                break missingId;
            }

            id = R.id.weightSeperator;
            View weightSeperator = ViewBindings.findChildViewById(rootView, id);
            if (weightSeperator == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a RelativeLayout; any other
            // root type throws ClassCastException here after all lookups have passed.
            return new WeightProgressBinding((RelativeLayout) rootView, biggestWinnerIcon, dateDenominator,
                    fractionSeperator, labelCurrentWeight, labelLbs, layoutCurrentweiht,
                    looseWeightProgressLayout, loseweightSectionSeparator, txtAboveCirleWeight,
                    txtAfterCurrentweightProgress, txtBelowcirleWeight, txtDenominatorValue,
                    txtNumeratorValue, weightSeperator);
        }
        // Reached only by a break; the id of the failed lookup is converted to its resource name
        // so the message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
