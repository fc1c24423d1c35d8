/*
 * Inflates or wraps a ConstraintLayout-rooted form and resolves seventeen child views into public
 * final fields: two buttons, a title label, a description, a spacer, and four rows for daily,
 * weekly, monthly and yearly amounts, each with a currency TextView, an EditText and a label. bind
 * checks the ids one by one in a fixed order and builds an instance only when all are found,
 * otherwise throwing with the first missing id. The binding reads, validates and fills nothing;
 * callers work with the fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind can create an instance, so every field of a live binding is a non-null view from one
 * inflated tree.
 */
public final class PauseDonationsBinding4 implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * No click listeners are set here; the two buttons do nothing until the caller attaches
     * handlers.
     */
    @NonNull
    public final MaterialButton notNowButton;

    @NonNull
    public final MaterialButton okayButton;

    /**
     * The four currency TextViews pair with the four amount fields below by period; the binding
     * puts no text into them.
     */
    @NonNull
    public final TextView currencyDailyLimit;

    @NonNull
    public final TextView currencyMonthlyLimit;

    @NonNull
    public final TextView currencyWeeklyLimit;

    @NonNull
    public final TextView currencyYearlyLimit;

    /**
     * These EditTexts are handed over as found; the binding sets no input type, filter or initial
     * value and never parses them, so turning their text into amounts, and handling empty or
     * non-numeric input, is left to the caller.
     */
    @NonNull
    public final EditText dailyAmountField;

    @NonNull
    public final EditText monthlyAmountField;

    @NonNull
    public final EditText weeklyAmountField;

    @NonNull
    public final EditText yearlyAmountField;

    /**
     * Period labels for the four rows; like the other TextViews they are only located, never
     * written, by bind.
     */
    @NonNull
    public final TextView dailyLabel;

    @NonNull
    public final TextView monthlyLabel;

    /**
     * Stands outside the four per-period groups; its lookup sits between labelMonthly and
     * labelWeekly, which matters only for which id a failure reports.
     */
    @NonNull
    public final TextView pauseDonationsLabel;

    @NonNull
    public final TextView weeklyLabel;

    @NonNull
    public final TextView yearlyLabel;

    @NonNull
    public final TextView pauseDescription;

    /**
     * Typed as plain View, so any view class at the spaceView id satisfies bind and no cast is
     * made for it.
     */
    @NonNull
    public final View spaceView;

    /**
     * Eighteen parameters whose order must match the call in bind; many share a type, so swapping,
     * say, etDailyAmount and etMonthlyAmount would still compile and put the daily EditText in the
     * monthly field.
     */
    private PauseDonationsBinding4(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNotNow,
            @NonNull MaterialButton btnOkay,
            @NonNull TextView currencyDailyLimit,
            @NonNull TextView currencyMonthlyLimit,
            @NonNull TextView currencyWeeklyLimit,
            @NonNull TextView currencyYearlyLimit,
            @NonNull EditText etDailyAmount,
            @NonNull EditText etMonthlyAmount,
            @NonNull EditText etWeeklyAmount,
            @NonNull EditText etYearlyAmount,
            @NonNull TextView labelDaily,
            @NonNull TextView labelMonthly,
            @NonNull TextView labelPausedonations,
            @NonNull TextView labelWeekly,
            @NonNull TextView labelYearly,
            @NonNull TextView pauseDescription,
            @NonNull View spaceView) {
        this.root = rootView;
        this.notNowButton = btnNotNow;
        this.okayButton = btnOkay;
        this.currencyDailyLimit = currencyDailyLimit;
        this.currencyMonthlyLimit = currencyMonthlyLimit;
        this.currencyWeeklyLimit = currencyWeeklyLimit;
        this.currencyYearlyLimit = currencyYearlyLimit;
        this.dailyAmountField = etDailyAmount;
        this.monthlyAmountField = etMonthlyAmount;
        this.weeklyAmountField = etWeeklyAmount;
        this.yearlyAmountField = etYearlyAmount;
        this.dailyLabel = labelDaily;
        this.monthlyLabel = labelMonthly;
        this.pauseDonationsLabel = labelPausedonations;
        this.weeklyLabel = labelWeekly;
        this.yearlyLabel = labelYearly;
        this.pauseDescription = pauseDescription;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PauseDonationsBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseDonationsBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only shapes layout params; the manual addView
        // below keeps the inflated root as the view passed to bind.
        View view = inflater.inflate(AppResources.LayoutIds.pauseDonations4, parent, false);
        // attachToParent true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PauseDonationsBinding4 bind(@NonNull View rootView) {
        // Seventeen lookups run in a fixed order, each guarded by a null check; id is reassigned
        // before each lookup so it always names the one currently being tested.
        int id = AppResources.ViewIds.btnNotNow;
        // The cast throws ClassCastException if the view at btnNotNow is not a MaterialButton, a
        // different failure from a missing id.
        MaterialButton btnNotNow = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnNotNow != null) {
            id = AppResources.ViewIds.btnOkay;
            MaterialButton btnOkay = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnOkay != null) {
                id = AppResources.ViewIds.currencyDailyLimit;
                TextView currencyDailyLimit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (currencyDailyLimit != null) {
                    id = AppResources.ViewIds.currencyMonthlyLimit;
                    TextView currencyMonthlyLimit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (currencyMonthlyLimit != null) {
                        id = AppResources.ViewIds.currencyWeeklyLimit;
                        TextView currencyWeeklyLimit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (currencyWeeklyLimit != null) {
                            id = AppResources.ViewIds.currencyYearlyLimit;
                            TextView currencyYearlyLimit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (currencyYearlyLimit != null) {
                                // The four amount fields are cast to EditText; a plain TextView at
                                // any of these ids would throw ClassCastException rather than
                                // reach the null check.
                                id = AppResources.ViewIds.etDailyAmount;
                                EditText etDailyAmount = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (etDailyAmount != null) {
                                    id = AppResources.ViewIds.etMonthlyAmount;
                                    EditText etMonthlyAmount = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (etMonthlyAmount != null) {
                                        id = AppResources.ViewIds.etWeeklyAmount;
                                        EditText etWeeklyAmount = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (etWeeklyAmount != null) {
                                            id = AppResources.ViewIds.etYearlyAmount;
                                            EditText etYearlyAmount = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (etYearlyAmount != null) {
                                                id = AppResources.ViewIds.labelDaily;
                                                TextView labelDaily = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (labelDaily != null) {
                                                    id = AppResources.ViewIds.labelMonthly;
                                                    TextView labelMonthly = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (labelMonthly != null) {
                                                        id = AppResources.ViewIds.labelPausedonations;
                                                        TextView labelPausedonations = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (labelPausedonations != null) {
                                                            id = AppResources.ViewIds.labelWeekly;
                                                            TextView labelWeekly = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (labelWeekly != null) {
                                                                id = AppResources.ViewIds.labelYearly;
                                                                TextView labelYearly = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (labelYearly != null) {
                                                                    id = AppResources.ViewIds.pauseDescription;
                                                                    TextView pauseDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (pauseDescription != null) {
                                                                        id = AppResources.ViewIds.spaceView;
                                                                        // No cast here, matching the plain View type of the
                                                                        // spaceView field.
                                                                        View spaceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (spaceView != null) {
                                                                            // Reached only when all seventeen views were found;
                                                                            // the root is cast to ConstraintLayout last, so a
                                                                            // different top-level type fails only after every
                                                                            // child lookup succeeded.
                                                                            return new PauseDonationsBinding4(
                                                                                    (ConstraintLayout) rootView,
                                                                                    btnNotNow,
                                                                                    btnOkay,
                                                                                    currencyDailyLimit,
                                                                                    currencyMonthlyLimit,
                                                                                    currencyWeeklyLimit,
                                                                                    currencyYearlyLimit,
                                                                                    etDailyAmount,
                                                                                    etMonthlyAmount,
                                                                                    etWeeklyAmount,
                                                                                    etYearlyAmount,
                                                                                    labelDaily,
                                                                                    labelMonthly,
                                                                                    labelPausedonations,
                                                                                    labelWeekly,
                                                                                    labelYearly,
                                                                                    pauseDescription,
                                                                                    spaceView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the buttons and all four currency TextViews are found but etDailyAmount
        // is not, id still holds etDailyAmount's id and the message names it; the ten later ids
        // are never checked, so a layout missing several views reports them one at a time.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
