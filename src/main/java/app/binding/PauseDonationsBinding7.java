/*
 * Gives typed, final references to the four required child views of the pauseDonations7 layout and
 * to its ConstraintLayout root. Both inflate overloads build that layout and hand the new tree to
 * bind, and bind can also be called on a tree inflated elsewhere. bind resolves each child by id
 * in turn, then either builds the binding or throws NullPointerException naming the first id it
 * could not find.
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

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class PauseDonationsBinding7 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final TextView labelPausedonations;

  @NonNull
  public final TextView pauseDescription;

  @NonNull
  public final View spaceView;

  private PauseDonationsBinding7(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOkay, @NonNull TextView labelPausedonations,
      @NonNull TextView pauseDescription, @NonNull View spaceView) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.labelPausedonations = labelPausedonations;
    this.pauseDescription = pauseDescription;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseDonationsBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseDonationsBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params and bind always receives the layout's own root. Attaching is done separately
    // by addView, so a true flag with a null parent throws there.
    View root = inflater.inflate(AppResources.LayoutIds.pauseDonations7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseDonationsBinding7 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a null result breaks out of the block, the
    // message below names that id.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnOkay;
      MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelPausedonations;
      TextView labelPausedonations = ViewBindings.findChildViewById(rootView, id);
      if (labelPausedonations == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pauseDescription;
      TextView pauseDescription = ViewBindings.findChildViewById(rootView, id);
      if (pauseDescription == null) {
        break missingId;
      }

      id = AppResources.ViewIds.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with a missing-id error.
      return new PauseDonationsBinding7((ConstraintLayout) rootView, btnOkay, labelPausedonations,
          pauseDescription, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
