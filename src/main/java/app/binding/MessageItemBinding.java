/*
 * Binds a message item layout: a LinearLayout stored as button, a ShapeableImageView and a
 * TextView, all under a RelativeLayout root. bind resolves the three children in order and builds
 * the binding only if all exist. inflate inflates AppResources.LayoutIds.messageItem without
 * attaching, adds it to the parent itself when asked, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, so callers get View and LinearLayout methods on it, not Button
   * ones.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ShapeableImageView ivMessage;

  @NonNull
  public final TextView tvMessage;

  private MessageItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout button,
      @NonNull ShapeableImageView ivMessage, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.button = button;
    this.ivMessage = ivMessage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block to the error below.
    int id;
    // id tracks the current lookup. For instance, if ivMessage is missing, the break reports
    // AppResources.ViewIds.ivMessage and the tvMessage search is skipped.
    missingId: {
      id = AppResources.ViewIds.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivMessage;
      ShapeableImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new MessageItemBinding((RelativeLayout) rootView, button, ivMessage, tvMessage);
    }
    // getResourceName yields the full resource name for the message, and throws
    // Resources.NotFoundException if id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its XML layout_ attributes are not applied until it
    // is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.messageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
