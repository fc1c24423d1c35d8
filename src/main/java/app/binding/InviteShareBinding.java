/*
 * Binds the invite_share layout, exposing four ConstraintLayout containers, five ImageViews and
 * three TextViews. inflate produces the root and hands it to bind. bind resolves all twelve
 * children in a fixed order: containers, then images, then texts. The private constructor receives
 * them in that same order and copies each into a final public field. A missing child stops the
 * lookup at that point and throws, so a partly filled binding is never returned.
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

public final class InviteShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Each of the four cons fields is a ConstraintLayout found under the root and separate from it;
   * the root itself is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout consContacts;

  @NonNull
  public final ConstraintLayout consEdit;

  @NonNull
  public final ConstraintLayout consGmail;

  @NonNull
  public final ConstraintLayout consShare;

  /**
   * igv_close is also required by the success binding. Lookups are confined to each binding's own
   * root, so the same id in both layouts causes no clash.
   */
  @NonNull
  public final ImageView igvClose;

  @NonNull
  public final ImageView igvContacts;

  @NonNull
  public final ImageView igvEdit;

  @NonNull
  public final ImageView igvGmail;

  @NonNull
  public final ImageView igvShare;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteVia;

  @NonNull
  public final TextView tvInviteYour;

  /**
   * The thirteen parameters are positional, and several share a type. Swapping two arguments of
   * the same type in the call from bind would compile yet wire the wrong views, so keep the order
   * identical to the field list.
   */
  private InviteShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consContacts, @NonNull ConstraintLayout consEdit,
      @NonNull ConstraintLayout consGmail, @NonNull ConstraintLayout consShare,
      @NonNull ImageView igvClose, @NonNull ImageView igvContacts, @NonNull ImageView igvEdit,
      @NonNull ImageView igvGmail, @NonNull ImageView igvShare, @NonNull TextView tvInvite,
      @NonNull TextView tvInviteVia, @NonNull TextView tvInviteYour) {
    this.root = rootView;
    this.consContacts = consContacts;
    this.consEdit = consEdit;
    this.consGmail = consGmail;
    this.consShare = consShare;
    this.igvClose = igvClose;
    this.igvContacts = igvContacts;
    this.igvEdit = igvEdit;
    this.igvGmail = igvGmail;
    this.igvShare = igvShare;
    this.tvInvite = tvInvite;
    this.tvInviteVia = tvInviteVia;
    this.tvInviteYour = tvInviteYour;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteShareBinding bind(@NonNull View rootView) {
    // One id variable is reused for all twelve lookups, and after a break it still holds the
    // failing id. If igv_edit is missing, for example, the message names igv_edit even when later
    // views are also absent.
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.cons_contacts;
      ConstraintLayout consContacts = ViewBindings.findChildViewById(rootView, id);
      if (consContacts == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.cons_edit;
      ConstraintLayout consEdit = ViewBindings.findChildViewById(rootView, id);
      if (consEdit == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.cons_gmail;
      ConstraintLayout consGmail = ViewBindings.findChildViewById(rootView, id);
      if (consGmail == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.cons_share;
      ConstraintLayout consShare = ViewBindings.findChildViewById(rootView, id);
      if (consShare == null) {
        break missingId;
      }

      // Images are checked only after all four containers were found, so a layout missing both a
      // container and an image reports the container.
      id = com.talrevo.alvaren.AppResources.ViewIds.igv_close;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igv_contacts;
      ImageView igvContacts = ViewBindings.findChildViewById(rootView, id);
      if (igvContacts == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igv_edit;
      ImageView igvEdit = ViewBindings.findChildViewById(rootView, id);
      if (igvEdit == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igv_gmail;
      ImageView igvGmail = ViewBindings.findChildViewById(rootView, id);
      if (igvGmail == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igv_share;
      ImageView igvShare = ViewBindings.findChildViewById(rootView, id);
      if (igvShare == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tv_invite_via;
      TextView tvInviteVia = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteVia == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tv_invite_your;
      TextView tvInviteYour = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteYour == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all twelve children were found.
      return new InviteShareBinding((ConstraintLayout) rootView, consContacts, consEdit, consGmail,
          consShare, igvClose, igvContacts, igvEdit, igvGmail, igvShare, tvInvite, tvInviteVia,
          tvInviteYour);
    }
    // Converts the failing numeric id into its package-qualified resource name, so the exception
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
