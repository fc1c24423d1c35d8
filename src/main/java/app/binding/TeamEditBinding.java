/*
 * Gives typed, non-null access to the sixteen views of the team edit layout. One of them is
 * wrapped in a HeaderBinding4 instead of being kept as a raw view. Several fields are typed only
 * as View, so callers get no widget-specific methods on them without a cast. inflate builds the
 * tree and hands its root to bind. bind resolves each id in a fixed order and returns one
 * immutable holder, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.EditTextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class TeamEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final CheckBox checkboxMakeOpen;

  @NonNull
  public final CheckBox checkboxMakePublic;

  /**
   * Typed as plain View, so any widget type satisfies this id. The same holds for maxWidthView,
   * transparentViewTeamOpen and viewBelowProfileImage.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView editTeamName;

  @NonNull
  public final EditTextViewVarelaRoundRegular edtTeamDescription;

  /**
   * Holds a ScrollView. The frameLayout id must resolve to one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView frameLayout;

  /**
   * Holds the binding that HeaderBinding4.bind built from the header view. The header View itself
   * is not kept.
   */
  @NonNull
  public final HeaderBinding4 header;

  @NonNull
  public final View maxWidthView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ButtonVarelaRoundRegular submitButton;

  @NonNull
  public final AutoFitTextView teamName;

  @NonNull
  public final View transparentViewTeamOpen;

  @NonNull
  public final TextViewVarelaRoundRegular txtMakeopen;

  @NonNull
  public final TextViewVarelaRoundRegular txtMakepubic;

  @NonNull
  public final View viewBelowProfileImage;

  /**
   * Parameter names match the fields here, but bind still passes them by position. Four are plain
   * Views, three are ImageViews and two are CheckBoxes. Swapping a pair of the same type would
   * compile and misassign the fields.
   */
  private TeamEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cameraIcon,
      @NonNull CheckBox checkboxMakeOpen, @NonNull CheckBox checkboxMakePublic,
      @NonNull View dummyView, @NonNull ImageView editTeamName,
      @NonNull EditTextViewVarelaRoundRegular edtTeamDescription, @NonNull ScrollView frameLayout,
      @NonNull HeaderBinding4 header, @NonNull View maxWidthView, @NonNull ImageView profileImage,
      @NonNull ButtonVarelaRoundRegular submitButton, @NonNull AutoFitTextView teamName,
      @NonNull View transparentViewTeamOpen, @NonNull TextViewVarelaRoundRegular txtMakeopen,
      @NonNull TextViewVarelaRoundRegular txtMakepubic, @NonNull View viewBelowProfileImage) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.checkboxMakeOpen = checkboxMakeOpen;
    this.checkboxMakePublic = checkboxMakePublic;
    this.dummyView = dummyView;
    this.editTeamName = editTeamName;
    this.edtTeamDescription = edtTeamDescription;
    this.frameLayout = frameLayout;
    this.header = header;
    this.maxWidthView = maxWidthView;
    this.profileImage = profileImage;
    this.submitButton = submitButton;
    this.teamName = teamName;
    this.transparentViewTeamOpen = transparentViewTeamOpen;
    this.txtMakeopen = txtMakeopen;
    this.txtMakepubic = txtMakepubic;
    this.viewBelowProfileImage = viewBelowProfileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the addView below
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.teamEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamEditBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still identifies the failed one.
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.cameraIcon;
      // findChildViewById looks only below rootView and returns null when no descendant has the
      // id.
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.checkboxMakeOpen;
      CheckBox checkboxMakeOpen = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMakeOpen == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.checkboxMakePublic;
      CheckBox checkboxMakePublic = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMakePublic == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.editTeamName;
      ImageView editTeamName = ViewBindings.findChildViewById(rootView, id);
      if (editTeamName == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.edtTeamDescription;
      EditTextViewVarelaRoundRegular edtTeamDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamDescription == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.frameLayout;
      // A view with this id that is not a ScrollView fails here with ClassCastException rather
      // than breaking out.
      ScrollView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.header;
      // Found as a plain View and passed to HeaderBinding4.bind below. A null here breaks out with
      // the header id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining eight lookups, so anything this nested bind throws surfaces
      // before those ids are checked.
      HeaderBinding4 binding_header = HeaderBinding4.bind(header);

      id = com.talrevo.alvaren.AppResources.ViewIds.maxWidthView;
      View maxWidthView = ViewBindings.findChildViewById(rootView, id);
      if (maxWidthView == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.submitButton;
      ButtonVarelaRoundRegular submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.teamName;
      AutoFitTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.transparentViewTeamOpen;
      View transparentViewTeamOpen = ViewBindings.findChildViewById(rootView, id);
      if (transparentViewTeamOpen == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txtMakeopen;
      TextViewVarelaRoundRegular txtMakeopen = ViewBindings.findChildViewById(rootView, id);
      if (txtMakeopen == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txtMakepubic;
      TextViewVarelaRoundRegular txtMakepubic = ViewBindings.findChildViewById(rootView, id);
      if (txtMakepubic == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.viewBelowProfileImage;
      View viewBelowProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowProfileImage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException unless
      // the root is a RelativeLayout.
      return new TeamEditBinding((RelativeLayout) rootView, cameraIcon, checkboxMakeOpen,
          checkboxMakePublic, dummyView, editTeamName, edtTeamDescription, frameLayout,
          binding_header, maxWidthView, profileImage, submitButton, teamName,
          transparentViewTeamOpen, txtMakeopen, txtMakepubic, viewBelowProfileImage);
    }
    // Example: if the layout lacks the submitButton id, the first ten lookups pass and id holds
    // submitButton's value. The message names it, and the last five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in package:type/entry form, so the message shows a name rather
    // than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
