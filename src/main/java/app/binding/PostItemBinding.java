/*
 * Binds the post list item layout, exposing three image views and three custom text views as
 * fields. inflate creates the tree from R.layout.post_list_item and passes it to bind. bind looks
 * up six children by id in order and throws NullPointerException naming the first one missing.
 * Field names do not all match the ids they are looked up under, so the mapping in bind is the
 * reference for which view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class PostItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Filled from the second image lookup in bind, whose id does not match this field's name.
   */
  @NonNull
  public final ImageView shareIcon;

  /**
   * Looked up under id img_list.
   */
  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextViewVarelaRoundRegularSmall message;

  @NonNull
  public final TextViewVarelaRoundRegularSmall operations;

  /**
   * Uses the regular text class, while message and operations use the small variant. Each cast in
   * bind must match the class the layout declares, or it throws ClassCastException.
   */
  @NonNull
  public final TextViewVarelaRoundRegular timeAgo;

  private PostItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView fbshareicon, @NonNull ImageView listIcon,
      @NonNull TextViewVarelaRoundRegularSmall txtMessage,
      @NonNull TextViewVarelaRoundRegularSmall txtOperations,
      @NonNull TextViewVarelaRoundRegular txtTimeago) {
    this.rootView = rootView;
    this.deleteIcon = delete;
    this.shareIcon = fbshareicon;
    this.listIcon = listIcon;
    this.message = txtMessage;
    this.operations = txtOperations;
    this.timeAgo = txtTimeago;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root. When attachToParent is true, parent must not
    // be null, because addView is called on it.
    View root = inflater.inflate(R.layout.post_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemBinding bind(@NonNull View rootView) {
    // A missing view stores its id and breaks out to the error below.
    int id;
    // Checks run delete, the share image, img_list, message, operations, timeago. If delete and
    // timeago are both missing, only delete is reported.
    missingId: {
      ImageView delete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        id = R.id.delete;
        break missingId;
      }

      ImageView facebook = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.facebook);
      if (facebook == null) {
        id = R.id.facebook;
        break missingId;
      }

      ImageView imgList = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_list);
      if (imgList == null) {
        id = R.id.img_list;
        break missingId;
      }

      TextViewVarelaRoundRegularSmall message =
          (TextViewVarelaRoundRegularSmall) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }

      TextViewVarelaRoundRegularSmall operations =
          (TextViewVarelaRoundRegularSmall) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.operations);
      if (operations == null) {
        id = R.id.operations;
        break missingId;
      }

      TextViewVarelaRoundRegular timeago =
          (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.timeago);
      if (timeago == null) {
        id = R.id.timeago;
        break missingId;
      }

      // Arguments follow lookup order, so the second image found lands in shareIcon and timeago
      // lands in timeAgo. The root cast fails unless the layout root is a ConstraintLayout.
      return new PostItemBinding((ConstraintLayout) rootView, delete, facebook, imgList, message,
          operations, timeago);
    }
    // id is always set before the break that leads here, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
