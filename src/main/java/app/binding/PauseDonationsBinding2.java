/*
 * Binds the pause_donations2 layout, a RelativeLayout root with seven required children: an
 * AutoFitTextView and six TextViews. inflate builds the tree without attaching, optionally adds it
 * to the parent, then calls bind. bind resolves the ids one after another and throws on the first
 * missing one, so the constructor runs only with every view present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.talrevo.alvaren.views.AutoFitTextView;

public final class PauseDonationsBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other text fields this is an AutoFitTextView, so bind throws ClassCastException
   * unless the view carrying btn_not_now is of that class.
   */
  @NonNull
  public final AutoFitTextView btnNotNow;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final TextView labelPausedonations;

  @NonNull
  public final TextView pauseDescription;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRefer;

  /**
   * Private; bind is the only caller, and only after all seven lookups succeed.
   */
  private PauseDonationsBinding2(@NonNull RelativeLayout rootView,
      @NonNull AutoFitTextView btnNotNow, @NonNull TextView btnOkay,
      @NonNull TextView labelPausedonations, @NonNull TextView pauseDescription,
      @NonNull TextView txtDetails, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtRefer) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnOkay = btnOkay;
    this.labelPausedonations = labelPausedonations;
    this.pauseDescription = pauseDescription;
    this.txtDetails = txtDetails;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRefer = txtRefer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseDonationsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseDonationsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the value returned, and later bound, is the layout's own root and
    // not the parent.
    View root = inflater.inflate(LayoutIds.pause_donations2, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseDonationsBinding2 bind(@NonNull View rootView) {
    int id;
    // The id is written before each lookup so the break carries it out; for example, if
    // txt_details is missing, txt_privacy_policy and txt_refer are skipped and the message names
    // txt_details.
    missingId: {
      id = ViewIds.btn_not_now;
      // The lookup covers descendants of rootView only, so none of these ids may sit on the root
      // itself.
      AutoFitTextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = ViewIds.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = ViewIds.label_pausedonations;
      TextView labelPausedonations = ViewBindings.findChildViewById(rootView, id);
      if (labelPausedonations == null) {
        break missingId;
      }

      id = ViewIds.pause_description;
      TextView pauseDescription = ViewBindings.findChildViewById(rootView, id);
      if (pauseDescription == null) {
        break missingId;
      }

      id = ViewIds.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = ViewIds.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = ViewIds.txt_refer;
      TextView txtRefer = ViewBindings.findChildViewById(rootView, id);
      if (txtRefer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout, even when every child
      // was found.
      return new PauseDonationsBinding2((RelativeLayout) rootView, btnNotNow, btnOkay,
          labelPausedonations, pauseDescription, txtDetails, txtPrivacyPolicy, txtRefer);
    }
    // Only a break reaches this point; getResourceName turns the stored id into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
