/*
 * Binds one challenge list row: inflate builds the layout AppResources.LayoutIds.challengeItem,
 * and bind finds its two text views and stores them with the ConstraintLayout root. Both inflate
 * overloads finish in bind, so every instance comes from a successful bind, and a missing view
 * ends in a NullPointerException naming its resource.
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

import com.talrevo.alvaren.AppResources;

public final class ChallengeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * firstText and secondText hold the views with ids tvItemactivechallenges1 and
   * tvItemactivechallenges2.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private ChallengeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemactivechallenges1, @NonNull TextView tvItemactivechallenges2) {
    this.root = rootView;
    this.firstText = tvItemactivechallenges1;
    this.secondText = tvItemactivechallenges2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout parameters without
    // attaching; attaching happens separately below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(AppResources.LayoutIds.challengeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labeled block is left by break at the first null lookup, and id then still holds that
    // view's id for the message below.
    missingId: {
      id = AppResources.ViewIds.tvItemactivechallenges1;
      TextView tvItemactivechallenges1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemactivechallenges1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvItemactivechallenges2;
      TextView tvItemactivechallenges2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemactivechallenges2 == null) {
        break missingId;
      }

      return new ChallengeItemBinding((ConstraintLayout) rootView, tvItemactivechallenges1,
          tvItemactivechallenges2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
