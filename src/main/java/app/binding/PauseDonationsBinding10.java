/*
 * Wraps the pause-donations layout so callers get its six child views as typed, non-null final
 * fields instead of looking each one up. Either inflate overload builds the view tree and hands it
 * to bind, which resolves every child by resource ID and only then calls the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. A missing child stops
 * construction with an exception naming its ID, so a returned binding never holds a null view.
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

public final class PauseDonationsBinding10 implements ViewBinding {
  /**
   * The tree's top view, which bind casts to ConstraintLayout instead of looking it up by ID;
   * getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currencyDailyLimitText;

  @NonNull
  public final TextView pauseDescriptionText;

  @NonNull
  public final TextView pauseLabelText;

  /**
   * Bound from btn_not_now, the first ID bind checks, so its absence is reported before any other.
   */
  @NonNull
  public final MaterialButton notNowButton;

  /**
   * Bound from space_view and typed as a plain View, so any view class under that ID satisfies the
   * lookup.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final MaterialButton okayButton;

  private PauseDonationsBinding10(@NonNull ConstraintLayout rootView,
      @NonNull TextView currencyDailyLimitText, @NonNull TextView pauseDescriptionText,
      @NonNull TextView pauseLabelText, @NonNull MaterialButton notNowButton,
      @NonNull View spaceView, @NonNull MaterialButton okayButton) {
    this.rootView = rootView;
    this.currencyDailyLimitText = currencyDailyLimitText;
    this.pauseDescriptionText = pauseDescriptionText;
    this.pauseLabelText = pauseLabelText;
    this.notNowButton = notNowButton;
    this.spaceView = spaceView;
    this.okayButton = okayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseDonationsBinding10 inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseDonationsBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the explicit addView below does the attaching, so a
    // true attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.pause_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseDonationsBinding10 bind(@NonNull View rootView) {
    // The first view not found breaks out so that its ID can be reported.
    int id;
    // IDs are tried in alphabetical order of resource name, not field order. For example, with
    // btn_okay and space_view both absent, binding stops at btn_okay and only that name is
    // reported.
    missingId: {
      id = AppResources.ViewIds.btn_not_now;
      MaterialButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btn_okay;
      MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.currency_daily_limit;
      TextView currencyDailyLimitText = ViewBindings.findChildViewById(rootView, id);
      if (currencyDailyLimitText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_pausedonations;
      TextView pauseLabelText = ViewBindings.findChildViewById(rootView, id);
      if (pauseLabelText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pause_description;
      TextView pauseDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pauseDescriptionText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a ConstraintLayout then fails
      // here with ClassCastException.
      return new PauseDonationsBinding10((ConstraintLayout) rootView, currencyDailyLimitText,
          pauseDescriptionText, pauseLabelText, notNowButton, spaceView, okayButton);
    }
    // getResourceName gives the package-qualified "package:id/name" form, so a missing btn_okay
    // yields a message ending in ":id/btn_okay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
