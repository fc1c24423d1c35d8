/*
 * Binds the share_delete_item layout, a ConstraintLayout root with eight required children: a
 * nested ConstraintLayout, a divider view, three images and three text views. Callers inflate it
 * or pass an existing tree to bind, which looks up each id in declaration order and throws, naming
 * the id, at the first one not found. A returned binding therefore has all eight fields set.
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

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShareDeleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root; the lookup never matches rootView itself, so this id
   * must be on a descendant.
   */
  @NonNull
  public final ConstraintLayout consSharedelete;

  /**
   * Typed as plain View, so any view class with the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView igvDelete;

  /**
   * A CircleImageView from the circleimageview library; the view with igv_pic must be that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView igvPic;

  @NonNull
  public final ImageView igvShare;

  @NonNull
  public final TextView tvName;

  /**
   * tvName, tvName1 and tvName2 are three separate ids, and each one must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private ShareDeleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consSharedelete, @NonNull View divider,
      @NonNull ImageView igvDelete, @NonNull CircleImageView igvPic, @NonNull ImageView igvShare,
      @NonNull TextView tvName, @NonNull TextView tvName1, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.consSharedelete = consSharedelete;
    this.divider = divider;
    this.igvDelete = igvDelete;
    this.igvPic = igvPic;
    this.igvShare = igvShare;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching happens in the next step, never
    // inside the inflater.
    View root = inflater.inflate(LayoutIds.share_delete_item, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDeleteItemBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search means a break leaves it on the failed view; if igv_share is
    // missing, tv_name, tv_name1 and tv_name2 are never searched and the message names igv_share.
    missingId: {
      id = ViewIds.cons_sharedelete;
      ConstraintLayout consSharedelete = ViewBindings.findChildViewById(rootView, id);
      if (consSharedelete == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.igv_delete;
      ImageView igvDelete = ViewBindings.findChildViewById(rootView, id);
      if (igvDelete == null) {
        break missingId;
      }

      id = ViewIds.igv_pic;
      CircleImageView igvPic = ViewBindings.findChildViewById(rootView, id);
      if (igvPic == null) {
        break missingId;
      }

      id = ViewIds.igv_share;
      ImageView igvShare = ViewBindings.findChildViewById(rootView, id);
      if (igvShare == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = ViewIds.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new ShareDeleteItemBinding((ConstraintLayout) rootView, consSharedelete, divider,
          igvDelete, igvPic, igvShare, tvName, tvName1, tvName2);
    }
    // Entered only through a break, converting the stored numeric id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
