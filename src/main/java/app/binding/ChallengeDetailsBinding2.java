/*
 * Builds or wraps the fragment_challenge_details2 view tree and keeps typed references to its
 * ConstraintLayout root and its single required FrameLayout. Both inflate overloads end in bind,
 * which alone calls the private constructor. A view tree passed straight to bind must therefore
 * already contain the frame.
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

import com.talrevo.alvaren.R;

public final class ChallengeDetailsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout challengeDetailsFrame;

  private ChallengeDetailsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameChallengedetails) {
    this.rootView = rootView;
    this.challengeDetailsFrame = frameChallengedetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params; attaching
    // is done by hand below, because with attachToRoot true inflate would return the parent and
    // bind would receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_challenge_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailsBinding2 bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.frame_challengedetails;
      FrameLayout challengeDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailsFrame == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChallengeDetailsBinding2((ConstraintLayout) rootView, challengeDetailsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
