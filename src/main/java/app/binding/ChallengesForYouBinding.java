/*
 * Binds the challenges_for_you layout, exposing its ChallengesForYouView and its header TextView
 * as typed fields. inflate builds the tree from R.layout.challenges_for_you and hands it to bind.
 * bind looks up both views by id and then either returns a binding holding them or throws, naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.ChallengesForYouView;

public final class ChallengesForYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChallengesForYouView challengesView;

  @NonNull
  public final TextView viewPagerHeader;

  private ChallengesForYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengesForYouView challengesForYouView, @NonNull TextView txtViewpagerHeader) {
    this.rootView = rootView;
    this.challengesView = challengesForYouView;
    this.viewPagerHeader = txtViewpagerHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so root is always the layout's own ConstraintLayout, which bind later
    // casts.
    View root = inflater.inflate(R.layout.challenges_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesForYouBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // If challenges_for_you_view is missing, the header lookup never runs and id still holds the
    // first id, so the error names that view.
    missingId: {
      id = R.id.challenges_for_you_view;
      ChallengesForYouView challengesForYouView = ViewBindings.findChildViewById(rootView, id);
      if (challengesForYouView == null) {
        break missingId;
      }

      id = R.id.txt_viewpager_header;
      TextView txtViewpagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtViewpagerHeader == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws even though both lookups
      // succeeded.
      return new ChallengesForYouBinding((ConstraintLayout) rootView, challengesForYouView,
          txtViewpagerHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
