/*
 * Binds the pause_donation layout to typed fields; the layout is a ConstraintLayout with two
 * MaterialButtons, two text views and a plain View with id space_view. Both inflate overloads end
 * in bind. bind finds the five children in field order and passes them to the private constructor,
 * so every field is non-null. Field names do not follow the ids: btn_not_now fills notNowButton,
 * btn_okay fills okayButton and label_pausedonations fills pauseLabel.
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

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

public final class PauseDonationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final TextView pauseLabel;

  @NonNull
  public final TextView pauseDescription;

  @NonNull
  public final View spaceView;

  private PauseDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnOkay,
      @NonNull TextView labelPausedonations, @NonNull TextView pauseDescription,
      @NonNull View spaceView) {
    this.root = rootView;
    this.notNowButton = btnNotNow;
    this.okayButton = btnOkay;
    this.pauseLabel = labelPausedonations;
    this.pauseDescription = pauseDescription;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PauseDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pause_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseDonationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each id is stored before its search, so a break leaves the failing id in place. For example,
    // if label_pausedonations is absent, both buttons have already been found and the message
    // names label_pausedonations.
    missingId: {
      id = R.id.btn_not_now;
      MaterialButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.label_pausedonations;
      TextView pauseLabel = ViewBindings.findChildViewById(rootView, id);
      if (pauseLabel == null) {
        break missingId;
      }

      id = R.id.pause_description;
      TextView pauseDescription = ViewBindings.findChildViewById(rootView, id);
      if (pauseDescription == null) {
        break missingId;
      }

      id = R.id.space_view;
      // spaceView is typed only as View, so the layout may use any view class for space_view
      // without this lookup failing.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups succeed.
      return new PauseDonationBinding((ConstraintLayout) rootView, notNowButton, okayButton,
          pauseLabel, pauseDescription, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
