/*
 * Binds the views of one inflated layout to typed fields so callers can reach them without
 * lookups. Either inflate overload inflates the layout resource and passes the result to bind.
 * bind looks up each required child by id, casts it to its expected type and hands all of them to
 * the private constructor. If any lookup returns null, bind throws rather than building a partly
 * filled object, so a constructed binding has every field set. The root layout also serves as the
 * rlControlHipertension field, so both refer to one object.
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

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class BloodPressureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and also stored in rlControlHipertension.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout diastolicMeter;

  @NonNull
  public final View divider;

  @NonNull
  public final View fadeView;

  @NonNull
  public final ImageView heartImage;

  /**
   * Not looked up by id: bind passes the root view itself here, so this is the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlControlHipertension;

  @NonNull
  public final RelativeLayout systolicMeter;

  @NonNull
  public final TextViewVarelaRoundRegular tvBloodPressure;

  @NonNull
  public final TextViewVarelaRoundRegular tvDiastolic;

  @NonNull
  public final TextViewVarelaRoundRegular tvPressureUnits;

  @NonNull
  public final TextViewVarelaRoundRegular tvReset;

  @NonNull
  public final TextViewVarelaRoundRegular tvSystolic;

  @NonNull
  public final TextViewVarelaRoundRegular tvTargetRange;

  private BloodPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout diastolicMeter, @NonNull View divider, @NonNull View fadeView,
      @NonNull ImageView ivHeart, @NonNull RelativeLayout rlControlHipertension,
      @NonNull RelativeLayout systolicMeter, @NonNull TextViewVarelaRoundRegular tvBloodPressure,
      @NonNull TextViewVarelaRoundRegular tvDiastolic,
      @NonNull TextViewVarelaRoundRegular tvPressureUnits,
      @NonNull TextViewVarelaRoundRegular tvReset, @NonNull TextViewVarelaRoundRegular tvSystolic,
      @NonNull TextViewVarelaRoundRegular tvTargetRange) {
    this.root = rootView;
    this.diastolicMeter = diastolicMeter;
    this.divider = divider;
    this.fadeView = fadeView;
    this.heartImage = ivHeart;
    this.rlControlHipertension = rlControlHipertension;
    this.systolicMeter = systolicMeter;
    this.tvBloodPressure = tvBloodPressure;
    this.tvDiastolic = tvDiastolic;
    this.tvPressureUnits = tvPressureUnits;
    this.tvReset = tvReset;
    this.tvSystolic = tvSystolic;
    this.tvTargetRange = tvTargetRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. A non-null parent still supplies layout
    // params, and any attaching is done by addView below.
    View root = inflater.inflate(AppResources.LayoutIds.bloodPressure, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodPressureBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up, so when a break leaves the block it identifies
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception below. For example, if the divider lookup returns null, id still equals
    // AppResources.ViewIds.divider and the message names that resource.
    missingId: {
      id = AppResources.ViewIds.diastolicMeter;
      // Each cast assumes the layout declares that id with this view type; a different type raises
      // ClassCastException rather than the missing-view exception.
      RelativeLayout diastolicMeter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (diastolicMeter == null) {
        break missingId;
      }

      id = AppResources.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.fadeView;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.heartImage;
      ImageView heartImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      // The root is cast without a lookup and so needs no null check; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlControlHipertension = (RelativeLayout) rootView;

      id = AppResources.ViewIds.systolicMeter;
      RelativeLayout systolicMeter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (systolicMeter == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBloodPressure;
      TextViewVarelaRoundRegular tvBloodPressure = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDiastolic;
      TextViewVarelaRoundRegular tvDiastolic = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPressureUnits;
      TextViewVarelaRoundRegular tvPressureUnits = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnits == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvReset;
      TextViewVarelaRoundRegular tvReset = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSystolic;
      TextViewVarelaRoundRegular tvSystolic = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (tvSystolic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTargetRange;
      TextViewVarelaRoundRegular tvTargetRange = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (tvTargetRange == null) {
        break missingId;
      }

      return new BloodPressureBinding((RelativeLayout) rootView, diastolicMeter, divider, fadeView,
          heartImage, rlControlHipertension, systolicMeter, tvBloodPressure, tvDiastolic,
          tvPressureUnits, tvReset, tvSystolic, tvTargetRange);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
