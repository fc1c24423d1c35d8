/*
 * Gives typed access to the views of the blood_sugar_control layout, so callers need not look each
 * one up. inflate passes to inflateAttached, which inflates the layout and hands the new root to
 * bind. bind searches the root's children by id in a fixed order and stops at the first one
 * absent: it either builds the binding or throws a NullPointerException naming that id. The root
 * itself must be a RelativeLayout, and it fills both the private root field and
 * rlControlBloodsugar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

/**
 * The constructor is private and only bind calls it, so every instance holds a non-null reference
 * in each final field, set once and never changed.
 */
public final class BloodSugarControlBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout a;

    @NonNull
    public final View afterMealDisable;

    @NonNull
    public final RelativeLayout afterMealSeekbar;

    @NonNull
    public final RelativeLayout beforeMealSeekbar;

    @NonNull
    public final CheckBox checkboxAfterMeal;

    @NonNull
    public final View divider;

    @NonNull
    public final View fadeView;

    @NonNull
    public final ImageView ivDrop;

    /**
     * Not found by id: bind casts the root view into this field.
     */
    @NonNull
    public final RelativeLayout rlControlBloodsugar;

    @NonNull
    public final TextView tvAfterMeal;

    @NonNull
    public final TextView tvBeforeMeal;

    @NonNull
    public final TextView tvResetFullcontrol;

    @NonNull
    public final TextView tvTargetRangeBloodSugar;

    @NonNull
    public final TextView tvUnits;

    /**
     * Three Views, three RelativeLayouts and five TextViews share types here, so swapping
     * arguments of one type would still compile but wire fields to the wrong views; keep the order
     * matching the call in bind.
     */
    private BloodSugarControlBinding(@NonNull RelativeLayout rootView, @NonNull View afterMealDisable,
            @NonNull RelativeLayout afterMealSeekbar,
            @NonNull RelativeLayout beforeMealSeekbar, @NonNull CheckBox checkboxAfterMeal,
            @NonNull View divider, @NonNull View fadeView, @NonNull ImageView ivDrop,
            @NonNull RelativeLayout rlControlBloodsugar, @NonNull TextView tvAfterMeal,
            @NonNull TextView tvBeforeMeal, @NonNull TextView tvResetFullcontrol,
            @NonNull TextView tvTargetRangeBloodSugar, @NonNull TextView tvUnits) {
        this.a = rootView;
        this.afterMealDisable = afterMealDisable;
        this.afterMealSeekbar = afterMealSeekbar;
        this.beforeMealSeekbar = beforeMealSeekbar;
        this.checkboxAfterMeal = checkboxAfterMeal;
        this.divider = divider;
        this.fadeView = fadeView;
        this.ivDrop = ivDrop;
        this.rlControlBloodsugar = rlControlBloodsugar;
        this.tvAfterMeal = tvAfterMeal;
        this.tvBeforeMeal = tvBeforeMeal;
        this.tvResetFullcontrol = tvResetFullcontrol;
        this.tvTargetRangeBloodSugar = tvTargetRangeBloodSugar;
        this.tvUnits = tvUnits;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return a;
    }

    @NonNull
    public static BloodSugarControlBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes without LayoutParams from a
        // container, and the view stays detached.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static BloodSugarControlBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: the parent only supplies LayoutParams. Inflating with true
        // would return the parent instead of the new root that bind needs.
        View view = inflater.inflate(R.layout.blood_sugar_control, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BloodSugarControlBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.afterMealDisable;
            // findChildViewById looks only among the root's children and returns null when none
            // has this id. A match of another class fails the implicit cast with
            // ClassCastException.
            View afterMealDisable = ViewBindings.findChildViewById(rootView, id);
            if (afterMealDisable == null) {
                break missingId;
            }

            id = R.id.after_meal_seekbar;
            RelativeLayout afterMealSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (afterMealSeekbar == null) {
                break missingId;
            }

            id = R.id.before_meal_seekbar;
            RelativeLayout beforeMealSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (beforeMealSeekbar == null) {
                break missingId;
            }

            id = R.id.checkboxAfterMeal;
            CheckBox checkboxAfterMeal = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAfterMeal == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fadeView;
            View fadeView = ViewBindings.findChildViewById(rootView, id);
            if (fadeView == null) {
                break missingId;
            }

            id = R.id.ivDrop;
            ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
            if (ivDrop == null) {
                break missingId;
            }

            // The root itself is cast, not searched for. A root that is not a RelativeLayout
            // throws ClassCastException here, after the first seven lookups have passed.
            RelativeLayout rlControlBloodsugar = (RelativeLayout) rootView;

            id = R.id.tvAfterMeal;
            TextView tvAfterMeal = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterMeal == null) {
                break missingId;
            }

            id = R.id.tvBeforeMeal;
            TextView tvBeforeMeal = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeMeal == null) {
                break missingId;
            }

            id = R.id.tvResetFullcontrol;
            TextView tvResetFullcontrol = ViewBindings.findChildViewById(rootView, id);
            if (tvResetFullcontrol == null) {
                break missingId;
            }

            id = R.id.tvTargetRangeBloodSugar;
            TextView tvTargetRangeBloodSugar = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetRangeBloodSugar == null) {
                break missingId;
            }

            id = R.id.tvUnits;
            TextView tvUnits = ViewBindings.findChildViewById(rootView, id);
            if (tvUnits == null) {
                break missingId;
            }

            // Reached only when all twelve id lookups found a view.
            return new BloodSugarControlBinding((RelativeLayout) rootView, afterMealDisable,
                    afterMealSeekbar, beforeMealSeekbar, checkboxAfterMeal, divider, fadeView,
                    ivDrop, rlControlBloodsugar, tvAfterMeal, tvBeforeMeal, tvResetFullcontrol,
                    tvTargetRangeBloodSugar, tvUnits);
        }
        // Example: if ivDrop is absent, the checks stop with id = R.id.ivDrop. getResourceName
        // gives its full package:id/ivDrop name for the message, and the lookups after it are
        // never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
