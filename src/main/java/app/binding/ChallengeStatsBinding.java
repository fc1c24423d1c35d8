/*
 * Wraps an inflated challenge_stats row, exposing its root LinearLayout and its one label. Either
 * inflate overload inflates the row, optionally attaches it, then passes the root to bind, which
 * checks that the label exists before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

/**
 * Binds R.layout.challenge_stats, one row of challenge statistics with a single label.
 */
public final class ChallengeStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  private ChallengeStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; inflating unattached keeps the return value as the
    // row's own root, which is what bind receives.
    View root = inflater.inflate(R.layout.challenge_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeStatsBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id name.
    int id;
    // Leaving the labeled block by break skips the return and falls through to the error path,
    // with id still set to R.id.labelText.
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ChallengeStatsBinding((LinearLayout) rootView, labelText);
    }
    // The exception carries the resource name in package:id/name form instead of the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
