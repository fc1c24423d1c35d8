/*
 * Binds a layout whose root is a ConstraintLayout holding one ShapeableImageView, giving callers a
 * typed reference to it. inflate builds the layout and passes its root to bind, which looks up the
 * image by id and either constructs the binding or throws an exception naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class MessageItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView messageImage;

  /**
   * The messageImage field is filled from the parameter named after the igvMessageitems id, so the
   * field name differs from the id it is found under.
   */
  private MessageItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView igvMessageitems) {
    this.rootView = rootView;
    this.messageImage = igvMessageitems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards returns the layout's own root, which bind
    // casts; a true flag with a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutIds.messageImageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = AppResources.ViewIds.igvMessageitems;
      ShapeableImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MessageItemBinding2((ConstraintLayout) rootView, messageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
