/*
 * Binds the notification_item layout, resolving its ConstraintLayout root and three children (an
 * image and two text views) into final fields. Both inflate overloads go through bind, which
 * throws with the missing view's resource name when a lookup fails.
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

import com.talrevo.alvaren.AppResources;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are declared in a different order from the lookups in bind; the constructor
   * assigns them by name, so their order has no effect.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imageNotification;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in bind's lookup order (image, date, title) and are matched to fields by
   * assignment, not by position.
   */
  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvPicNotification, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageNotification = igvPicNotification;
    this.dateText = tvDate;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, which needs a non-null parent, is done
    // separately below.
    View root = inflater.inflate(AppResources.LayoutIds.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Three lookups run in order; on the first null, id names that view for the message after the
    // block.
    missingId: {
      id = AppResources.ViewIds.igv_pic_notification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the notification_item root is a ConstraintLayout.
      return new NotificationItemBinding((ConstraintLayout) rootView, imageNotification, dateText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
