/*
 * Wraps the challenge-participants layout so callers get its root ConstraintLayout and its one
 * required FrameLayout child as typed final fields. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up the child once and, if it is absent, throws a
 * NullPointerException that names the child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChallengeParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout challengeParticipants;

  private ChallengeParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutChallengeParticipants) {
    this.rootView = rootView;
    this.challengeParticipants = frameLayoutChallengeParticipants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params, while
    // attaching stays a separate step below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.LayoutIds.challengeParticipants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeParticipantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.frameLayoutChallengeParticipants ;
      FrameLayout frameLayoutChallengeParticipants = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutChallengeParticipants == null) {
        break missingId;
      }

      return new ChallengeParticipantsBinding((ConstraintLayout) rootView, frameLayoutChallengeParticipants);
    }
    // Reached only through the break, so id still holds the lookup that returned null and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
