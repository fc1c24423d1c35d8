/*
 * Holds typed references to the views of a layout with a ConstraintLayout root: two
 * MaterialButtons, three TextViews and one plain View. inflate and inflateWithParent build the
 * tree and pass its root to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only if every lookup succeeds. An instance only stores these references and keeps no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class PauseDonationsBinding8 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final TextView currencyDailyLimit;

  @NonNull
  public final TextView labelPausedonations;

  @NonNull
  public final TextView pauseDescription;

  /**
   * Typed as plain View, so a view of any class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  private PauseDonationsBinding8(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnOkay,
      @NonNull TextView currencyDailyLimit, @NonNull TextView labelPausedonations,
      @NonNull TextView pauseDescription, @NonNull View spaceView) {
    this.root = rootView;
    this.btnNotNow = btnNotNow;
    this.btnOkay = btnOkay;
    this.currencyDailyLimit = currencyDailyLimit;
    this.labelPausedonations = labelPausedonations;
    this.pauseDescription = pauseDescription;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PauseDonationsBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PauseDonationsBinding8 inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // bind always receives that root. Passing parent still lets the inflater build layout params
    // for the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(AppResources.LayoutIds.pauseDonations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseDonationsBinding8 bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and the labelled block is
    // left, id still holds the id that failed.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnNotNow;
      MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      // The first null stops the walk. If both btnOkay and spaceView are missing, the message
      // names only btnOkay's resource, because later ids are never checked.
      if (btnNotNow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnOkay;
      MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = AppResources.ViewIds.currencyDailyLimit;
      TextView currencyDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (currencyDailyLimit == null) {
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

      return new PauseDonationsBinding8((ConstraintLayout) rootView, btnNotNow, btnOkay,
          currencyDailyLimit, labelPausedonations, pauseDescription, spaceView);
    }
    // getResourceName turns the failed id into the package:type/entry name used in the message.
    // The method ends by throwing NullPointerException and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw  new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
