/*
 * Binds the pause-donations layout, which holds two buttons, three text labels, an amount input
 * and a spacer, to typed references. The inflate overloads create the tree and call bind. bind
 * resolves the seven children in a fixed order and builds the instance through the private
 * constructor. A missing child ends binding with a NullPointerException carrying that child's
 * resource name. As a result, a returned binding always has all seven views in place.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.google.android.material.button.MaterialButton;

public final class PauseDonationsBinding9 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final TextView currencyLimitLabel;

  @NonNull
  public final EditText dailyAmountInput;

  @NonNull
  public final TextView donationsPausedLabel;

  @NonNull
  public final TextView pauseDescription;

  @NonNull
  public final View spacerView;

  /**
   * The parameters follow the layout's id names and the fields use friendlier names. Each
   * assignment pairs them one to one, so reordering arguments here or in bind would silently swap
   * views of the same type.
   */
  private PauseDonationsBinding9(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnOkay,
      @NonNull TextView currencyDailyLimit, @NonNull EditText etDailyAmount,
      @NonNull TextView labelPausedonations, @NonNull TextView pauseDescription,
      @NonNull View spaceView) {
    this.root = rootView;
    this.notNowButton = btnNotNow;
    this.okayButton = btnOkay;
    this.currencyLimitLabel = currencyDailyLimit;
    this.dailyAmountInput = etDailyAmount;
    this.donationsPausedLabel = labelPausedonations;
    this.pauseDescription = pauseDescription;
    this.spacerView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PauseDonationsBinding9 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached tree whose root has no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseDonationsBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout root for
    // bind. Attaching, if requested, happens afterwards through addView.
    View root = inflater.inflate(LayoutIds.pauseDonations, parent, false);
    // Calling this with attachToParent true and a null parent fails on addView, so callers must
    // supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseDonationsBinding9 bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it names exactly the view that was
    // missing.
    int id;
    missingId: {
      // The first lookup that returns null ends the block. Views later in this sequence are then
      // never checked or reported.
      id = ViewIds.btnNotNow;
      MaterialButton notNowButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = ViewIds.btnOkay;
      MaterialButton okayButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = ViewIds.currencyDailyLimit;
      TextView currencyLimitLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyLimitLabel == null) {
        break missingId;
      }

      id = ViewIds.etDailyAmount;
      EditText dailyAmountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dailyAmountInput == null) {
        break missingId;
      }

      id = ViewIds.labelPausedonations;
      TextView donationsPausedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (donationsPausedLabel == null) {
        break missingId;
      }

      id = ViewIds.pauseDescription;
      TextView pauseDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pauseDescription == null) {
        break missingId;
      }

      id = ViewIds.spaceView;
      // There is no cast here because the field is a plain View, so any element type with this id
      // is accepted.
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new PauseDonationsBinding9((ConstraintLayout) rootView, notNowButton, okayButton,
          currencyLimitLabel, dailyAmountInput, donationsPausedLabel, pauseDescription,
          spacerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
