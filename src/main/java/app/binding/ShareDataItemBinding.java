/*
 * Binds the share_data_item layout: two ImageViews and three TextViews under a root
 * ConstraintLayout. inflate creates the tree and passes it to bind, which looks the five children
 * up in order and builds the binding only when all are present. A missing child ends in a
 * NullPointerException naming its resource, and the private constructor prevents partly bound
 * instances from existing.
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

import com.talrevo.alvaren.R;

public final class ShareDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final TextView shareData;

  @NonNull
  public final ImageView smallCircle;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView shareDataHeader;

  /**
   * Parameters are matched by position and three of them are TextViews. bind must pass sharesdata,
   * txtAccountName and txtSharedataheader in this exact order, or the fields would hold the wrong
   * views without any error.
   */
  private ShareDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemImage, @NonNull TextView sharesdata,
      @NonNull ImageView smallcirle, @NonNull TextView txtAccountName,
      @NonNull TextView txtSharedataheader) {
    this.rootView = rootView;
    this.listItemImage = listItemImage;
    this.shareData = sharesdata;
    this.smallCircle = smallcirle;
    this.accountName = txtAccountName;
    this.shareDataHeader = txtSharedataheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the row is attached by the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.share_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDataItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If list_item_image and sharesdata are found but smallcirle is absent, the break leaves id at
    // R.id.smallcirle and that name goes into the message.
    missingId: {
      id = R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.sharesdata;
      TextView sharesdata = ViewBindings.findChildViewById(rootView, id);
      if (sharesdata == null) {
        break missingId;
      }

      id = R.id.smallcirle;
      ImageView smallcirle = ViewBindings.findChildViewById(rootView, id);
      if (smallcirle == null) {
        break missingId;
      }

      id = R.id.txt_account_name;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txt_sharedataheader;
      TextView txtSharedataheader = ViewBindings.findChildViewById(rootView, id);
      if (txtSharedataheader == null) {
        break missingId;
      }

      return new ShareDataItemBinding((ConstraintLayout) rootView, listItemImage, sharesdata,
          smallcirle, txtAccountName, txtSharedataheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
