/*
 * Gives typed, non-null access to the twelve views of the create-team layout. One of those views
 * is wrapped in its own HeaderLayoutBinding instead of being stored as a raw view. The inflate
 * overloads inflate the layout and pass its root to bind. bind walks the ids in a fixed order and
 * stops at the first one it cannot find. If all are found, it builds one holder whose fields are
 * final and set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CreateTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addImageButton;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * A ConstraintLayout found under the root by the consMain id. It is a separate view from
   * rootView, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final EditText teamNameEdit;

  /**
   * Holds the binding that HeaderLayoutBinding.bind built from the header view. The header View
   * itself is not kept in a field here.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final ImageView allowAnyoneIcon;

  @NonNull
  public final ImageView makePublicIcon;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final NestedScrollView teamListScroll;

  @NonNull
  public final TextView allowAnyoneText;

  @NonNull
  public final TextView makePublicText;

  /**
   * Parameter names follow the layout ids while the fields use other names. bind passes the
   * arguments by position, so a change to this order must be matched there. Swapping two arguments
   * of the same type, such as the two MaterialButtons or the two EditTexts, would compile and
   * silently swap the fields.
   */
  private CreateTeamBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAddimage,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout consMain,
      @NonNull EditText edDescription, @NonNull EditText edTeamname,
      @NonNull HeaderLayoutBinding headerLayoutCreateTeam, @NonNull ImageView igvAllowanyone,
      @NonNull ImageView igvMakepublicteam, @NonNull CircleImageView igvProfilepic,
      @NonNull NestedScrollView nestedTeamlist, @NonNull TextView tvAllowanyone,
      @NonNull TextView tvMaketeampublic) {
    this.rootView = rootView;
    this.addImageButton = btnAddimage;
    this.saveButton = btnSave;
    this.mainLayout = consMain;
    this.descriptionEdit = edDescription;
    this.teamNameEdit = edTeamname;
    this.headerLayout = headerLayoutCreateTeam;
    this.allowAnyoneIcon = igvAllowanyone;
    this.makePublicIcon = igvMakepublicteam;
    this.profileImage = igvProfilepic;
    this.teamListScroll = nestedTeamlist;
    this.allowAnyoneText = tvAllowanyone;
    this.makePublicText = tvMaketeampublic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true, the addView below
    // does the attaching, and that needs a non-null parent.
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.createTeam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTeamBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block can name the one
    // that failed.
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.btnAddimage;
      // findChildViewById searches below rootView, not rootView itself. If the match has another
      // type, this assignment throws ClassCastException.
      MaterialButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.btnSave;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consMain;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.edDescription;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.edTeamname;
      EditText teamNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (teamNameEdit == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.headerLayoutCreateTeam;
      // Looked up as a plain View because it is only handed on to HeaderLayoutBinding.bind. A null
      // still breaks out with this id.
      View headerLayoutCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutCreateTeam == null) {
        break missingId;
      }
      // Runs before the remaining six lookups, so anything this nested bind throws surfaces before
      // those ids are checked.
      HeaderLayoutBinding binding_headerLayoutCreateTeam = HeaderLayoutBinding.bind(headerLayoutCreateTeam);

      id = com.talrevo.alvaren.AppResources.ViewIds.igvAllowanyone;
      ImageView allowAnyoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (allowAnyoneIcon == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvMakepublicteam;
      ImageView makePublicIcon = ViewBindings.findChildViewById(rootView, id);
      if (makePublicIcon == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvProfilepic;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.nestedTeamlist;
      NestedScrollView teamListScroll = ViewBindings.findChildViewById(rootView, id);
      if (teamListScroll == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvAllowanyone;
      TextView allowAnyoneText = ViewBindings.findChildViewById(rootView, id);
      if (allowAnyoneText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvMaketeampublic;
      TextView makePublicText = ViewBindings.findChildViewById(rootView, id);
      if (makePublicText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CreateTeamBinding((ConstraintLayout) rootView, addImageButton, saveButton,
          mainLayout, descriptionEdit, teamNameEdit, binding_headerLayoutCreateTeam, allowAnyoneIcon,
          makePublicIcon, profileImage, teamListScroll, allowAnyoneText, makePublicText);
    }
    // Example: if every view is present except the tvAllowanyone one, the first ten lookups pass
    // and id holds tvAllowanyone's value. The message names that entry, and tvMaketeampublic is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
