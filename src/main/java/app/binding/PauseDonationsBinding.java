/*
 * Binds the pause_donations layout: three MaterialButtons, a daily-limit text and a label, all in
 * a ConstraintLayout root. Both inflate overloads end in bind. bind resolves the buttons first and
 * the two texts after, and builds the binding only when all five are present. Field names differ
 * from the ids they come from, so the pairing of ids to fields lives in bind and the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class PauseDonationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final TextView dailyLimitText;

  @NonNull
  public final TextView pauseDonationsLabel;

  /**
   * Parameter names follow the layout ids, while the fields use new names: currencyDailyLimit
   * becomes dailyLimitText, and labelPausedonations becomes pauseDonationsLabel.
   */
  private PauseDonationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnNotNow,
      @NonNull MaterialButton btnOkay, @NonNull TextView currencyDailyLimit,
      @NonNull TextView labelPausedonations) {
    this.root = rootView;
    this.cancelButton = btnCancel;
    this.notNowButton = btnNotNow;
    this.okayButton = btnOkay;
    this.dailyLimitText = currencyDailyLimit;
    this.pauseDonationsLabel = labelPausedonations;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PauseDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout root rather than parent, which
    // bind requires. A non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.pause_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseDonationsBinding bind(@NonNull View rootView) {
    // If btn_not_now and currency_daily_limit are both missing, the break after the second lookup
    // leaves id at btn_not_now, and that is the id the exception names.
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.btn_cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.btn_not_now;
      MaterialButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      // btn_okay is shared with the goal-set layout. Only views under this rootView are searched,
      // so the two bindings never pick up each other's button.
      id = com.talrevo.alvaren.AppResources.ViewIds.btn_okay;
      MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.currency_daily_limit;
      TextView dailyLimitText = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.label_pausedonations;
      TextView pauseDonationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pauseDonationsLabel == null) {
        break missingId;
      }

      return new PauseDonationsBinding((ConstraintLayout) rootView, cancelButton, notNowButton, okayButton,
          dailyLimitText, pauseDonationsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
