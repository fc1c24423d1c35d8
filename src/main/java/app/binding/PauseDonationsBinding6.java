/*
 * Binds the pause-donations layout: two buttons, three text views and a plain spacer view found
 * under a ConstraintLayout root. inflate and inflateWithParent both inflate the layout and hand
 * the result to bind. bind checks the six children in a fixed order and throws on the first one
 * that is absent, so a returned binding has all of its fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class PauseDonationsBinding6 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final TextView currencyDailyLimitText;

  @NonNull
  public final TextView pauseLabelText;

  @NonNull
  public final TextView pauseDescriptionText;

  @NonNull
  public final View spaceView;

  /**
   * Fields take values by position; the two MaterialButtons share a type and so do the three
   * TextViews, so swapping those arguments compiles but mislabels the views.
   */
  private PauseDonationsBinding6(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnOkay,
      @NonNull TextView currencyDailyLimit, @NonNull TextView labelPausedonations,
      @NonNull TextView pauseDescription, @NonNull View spaceView) {
    this.root = rootView;
    this.notNowButton = btnNotNow;
    this.okayButton = btnOkay;
    this.currencyDailyLimitText = currencyDailyLimit;
    this.pauseLabelText = labelPausedonations;
    this.pauseDescriptionText = pauseDescription;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PauseDonationsBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is returned unattached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PauseDonationsBinding6 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view, which keeps the return value the inflated root
    // rather than the parent.
    View view = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.pauseDonations6, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PauseDonationsBinding6 bind(@NonNull View rootView) {
    int id;
    // Worked case: if btnNotNow and btnOkay are found but currencyDailyLimit is not, id is left at
    // ViewIds.currencyDailyLimit when the block is left, and that name goes into the exception
    // while the three later ids stay unchecked.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.btnNotNow;
      MaterialButton notNowButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.btnOkay;
      MaterialButton okayButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.currencyDailyLimit;
      TextView currencyDailyLimitText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (currencyDailyLimitText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.labelPausedonations;
      TextView pauseLabelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pauseLabelText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.pauseDescription;
      TextView pauseDescriptionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pauseDescriptionText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.spaceView;
      // spaceView is typed as plain View, so a view of any class with this id is accepted; only
      // its absence fails.
      View spaceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new PauseDonationsBinding6((ConstraintLayout) rootView, notNowButton, okayButton,
          currencyDailyLimitText, pauseLabelText, pauseDescriptionText, spaceView);
    }
    // getResourceName gives the package:type/entry name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
