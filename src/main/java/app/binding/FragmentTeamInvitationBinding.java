/*
 * Gives typed access to an inflated fragment_team_invitation layout: the accept button, the team
 * image, two texts, and a nested HeaderBinding3 for the included header. inflate creates the tree
 * and hands its root to bind. bind looks up each child in a fixed order, wraps the header's root
 * in its own binding, and only then builds the instance. Because every field is final and has been
 * checked, a caller holding this binding can use any field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

/**
 * Binds R.layout.fragment_team_invitation: the header (an included header3), the team image,
 * name and invitation message, and the accept button.
 */
public final class FragmentTeamInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  /**
   * A nested binding rather than a view: its own fields reach the header's children, and its
   * getRoot gives the included root.
   */
  @NonNull
  public final HeaderBinding3 header;

  @NonNull
  public final TextView invitationMessageText;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextView teamNameText;

  private FragmentTeamInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptButton, @NonNull HeaderBinding3 header,
      @NonNull TextView invitationMessageText, @NonNull ImageView teamImage,
      @NonNull TextView teamNameText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.header = header;
    this.invitationMessageText = invitationMessageText;
    this.teamImage = teamImage;
    this.teamNameText = teamNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInvitationBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id name.
    int id;
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is found by the id it carries in this layout, and its root is then given to
      // HeaderBinding3.bind.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception from HeaderBinding3.bind propagates from here, before invitationMessageText,
      // teamImage and teamNameText are looked up.
      HeaderBinding3 header = HeaderBinding3.bind(headerView);

      id = R.id.invitationMessageText;
      TextView invitationMessageText = ViewBindings.findChildViewById(rootView, id);
      if (invitationMessageText == null) {
        break missingId;
      }

      id = R.id.teamImage;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.teamNameText;
      TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamNameText == null) {
        break missingId;
      }

      return new FragmentTeamInvitationBinding((LinearLayout) rootView, acceptButton, header,
          invitationMessageText, teamImage, teamNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
