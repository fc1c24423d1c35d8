/*
 * Binds the success layout: a close icon, a LottieAnimationView and two text views in a
 * ConstraintLayout root. inflate produces the root and hands it to bind. bind finds the four
 * children in order and throws, naming the first missing id, before anything is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class SuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView activityText;

  @NonNull
  public final TextView messageText;

  /**
   * Declared last among the fields, yet passed second to the constructor, matching the order in
   * which bind looks it up.
   */
  @NonNull
  public final LottieAnimationView successAnimation;

  /**
   * Both TextView parameters share a type, so exchanging tvActivity and tvMessage in the call from
   * bind would still compile while swapping the views held by the fields.
   */
  private SuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvClose,
      @NonNull LottieAnimationView igvSuccess, @NonNull TextView tvActivity,
      @NonNull TextView tvMessage) {
    this.root = rootView;
    this.closeIcon = igvClose;
    this.successAnimation = igvSuccess;
    this.activityText = tvActivity;
    this.messageText = tvMessage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.igv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igv_success;
      // findChildViewById returns whatever type the assignment asks for. A view with the
      // igv_success id that is not a LottieAnimationView would fail here with ClassCastException
      // rather than return null.
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tv_activity;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new SuccessBinding((ConstraintLayout) rootView, closeIcon, successAnimation,
          activityText, messageText);
    }
    // Only the break path reaches here; when all four views are found, the method returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
