/*
 * Binds the heart_rate layout, collecting a RelativeLayout root and seven children found by id
 * into final fields. Both inflate overloads call bind after inflating. bind runs the lookups in a
 * fixed order and stops at the first missing id, which it turns into its resource name for the
 * thrown exception. The root also serves as feelTheBeatLayout, so that field and getRoot return
 * the same view.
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

public final class HeartRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewVarelaRoundRegular denominatorProgress;

  @NonNull
  public final View fractionSeperator;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final TextViewVarelaRoundRegular labelBpmDenominator;

  @NonNull
  public final TextViewVarelaRoundRegular labelBpmNumerator;

  @NonNull
  public final TextViewVarelaRoundRegular labelPulse;

  /**
   * Not filled by a child lookup: bind passes the root itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout feelTheBeatLayout;

  @NonNull
  public final TextViewVarelaRoundRegular numeratorProgress;

  /**
   * Private and called only from bind; the parameter named layoutFeelTheBeat is stored in
   * feelTheBeatLayout.
   */
  private HeartRateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewVarelaRoundRegular denominatorProgress, @NonNull View fractionSeperator,
      @NonNull ImageView imageHeart, @NonNull TextViewVarelaRoundRegular labelBpmDenominator,
      @NonNull TextViewVarelaRoundRegular labelBpmNumerator,
      @NonNull TextViewVarelaRoundRegular labelPulse, @NonNull RelativeLayout layoutFeelTheBeat,
      @NonNull TextViewVarelaRoundRegular numeratorProgress) {
    this.rootView = rootView;
    this.denominatorProgress = denominatorProgress;
    this.fractionSeperator = fractionSeperator;
    this.imageHeart = imageHeart;
    this.labelBpmDenominator = labelBpmDenominator;
    this.labelBpmNumerator = labelBpmNumerator;
    this.labelPulse = labelPulse;
    this.feelTheBeatLayout = layoutFeelTheBeat;
    this.numeratorProgress = numeratorProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false; the root is left detached for the caller to add.
   */
  @NonNull
  public static HeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens on the next lines and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // When a break leaves this block, id holds the last id assigned, which is the one whose view
    // was not found.
    missingId: {
      id = AppResources.ViewIds.denominator_progress;
      TextViewVarelaRoundRegular denominatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (denominatorProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.fraction_seperator;
      View fractionSeperator = ViewBindings.findChildViewById(rootView, id);
      if (fractionSeperator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_heart;
      ImageView imageHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageHeart == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_bpm_denominator;
      TextViewVarelaRoundRegular labelBpmDenominator = ViewBindings.findChildViewById(rootView, id);
      if (labelBpmDenominator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_bpm_numerator;
      TextViewVarelaRoundRegular labelBpmNumerator = ViewBindings.findChildViewById(rootView, id);
      if (labelBpmNumerator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_pulse;
      TextViewVarelaRoundRegular labelPulse = ViewBindings.findChildViewById(rootView, id);
      if (labelPulse == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it cannot cause a break; a root of another type
      // throws ClassCastException here, before numeratorProgress is looked up.
      RelativeLayout layoutFeelTheBeat = (RelativeLayout) rootView;

      id = AppResources.ViewIds.numerator_progress;
      TextViewVarelaRoundRegular numeratorProgress = ViewBindings.findChildViewById(rootView, id);
      if (numeratorProgress == null) {
        break missingId;
      }

      return new HeartRateBinding((RelativeLayout) rootView, denominatorProgress, fractionSeperator,
          imageHeart, labelBpmDenominator, labelBpmNumerator, labelPulse, layoutFeelTheBeat,
          numeratorProgress);
    }
    // Reached only through a break. For example, if label_pulse is missing, the first five views
    // were found and the message names label_pulse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
