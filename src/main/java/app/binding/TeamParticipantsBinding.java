/*
 * Binds the team_participants layout, whose ConstraintLayout root holds one FrameLayout reached as
 * teamParticipantsFrame. Both inflate overloads end in bind, which throws with the id's resource
 * name when that frame is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class TeamParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout teamParticipantsFrame;

  private TeamParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutTeamparticipants) {
    this.rootView = rootView;
    // The constructor parameter frameLayoutTeamparticipants is stored under this field's shorter
    // name.
    this.teamParticipantsFrame = frameLayoutTeamparticipants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; attaching below requires parent to be
    // non-null.
    View root = inflater.inflate(AppResources.LayoutIds.team_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamParticipantsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean frame_layout_teamparticipants was not found, so
    // id always holds that value when the exception is thrown.
    missingId: {
      id = AppResources.ViewIds.frame_layout_teamparticipants;
      FrameLayout teamParticipantsFrame = ViewBindings.findChildViewById(rootView, id);
      if (teamParticipantsFrame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TeamParticipantsBinding((ConstraintLayout) rootView, teamParticipantsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
