/*
 * Binds the feedback screen layout, caching its input area, no-connection views, warning icon and
 * an embedded header. The header is an included layout, and it gets its own HeaderBinding4 built
 * from the child view found under the header id. inflate builds the layout from
 * AppResources.LayoutIds.feedback and delegates to bind. bind resolves nine children in a fixed
 * order and throws on the first that is absent. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout feedbackInputLayout;

  @NonNull
  public final View emptyView;

  /**
   * Nested binding for the included header; its views are reached through it, for example
   * header.titleText.
   */
  @NonNull
  public final HeaderBinding4 header;

  @NonNull
  public final TextView letUsKnowLabel;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final RelativeLayout noInternetFeedbackLayout;

  @NonNull
  public final ImageView notificationWarning;

  @NonNull
  public final EditText feedbackInput;

  /**
   * The parameter order matches the order of the lookups in bind. headerBinding goes in fifth,
   * between emptyView and letUsKnowLabel.
   */
  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout edtxtRelative, @NonNull View emptyView,
      @NonNull HeaderBinding4 header, @NonNull TextView labelLetUsKnow,
      @NonNull TextView noInternet, @NonNull RelativeLayout noInternetFeedback,
      @NonNull ImageView notifWarning, @NonNull EditText txtFeedback) {
    this.rootView = rootView;
    this.divider = divider;
    this.feedbackInputLayout = edtxtRelative;
    this.emptyView = emptyView;
    this.header = header;
    this.letUsKnowLabel = labelLetUsKnow;
    this.noInternetText = noInternet;
    this.noInternetFeedbackLayout = noInternetFeedback;
    this.notificationWarning = notifWarning;
    this.feedbackInput = txtFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView does, only when asked. A true attachToParent therefore
    // needs a non-null parent, and the binding always wraps the inflated root.
    View root = inflater.inflate(AppResources.LayoutIds.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here with id set to the absent view, and the code after the block
    // turns that id into an exception message.
    missingId: {
      id = AppResources.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.feedbackInputLayout;
      RelativeLayout feedbackInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header;
      // Only the header's root is looked up here, as a plain View; its own children are checked by
      // HeaderBinding4.bind on the next line.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a header child such as the title is missing,
      // HeaderBinding4.bind throws its own exception naming that child, and the later feedback
      // views are never checked.
      HeaderBinding4 headerBinding = HeaderBinding4.bind(header);

      id = AppResources.ViewIds.letUsKnowLabel;
      TextView letUsKnowLabel = ViewBindings.findChildViewById(rootView, id);
      if (letUsKnowLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.noInternetText;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.noInternetFeedbackLayout;
      RelativeLayout noInternetFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetFeedbackLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.notificationWarning;
      ImageView notificationWarning = ViewBindings.findChildViewById(rootView, id);
      if (notificationWarning == null) {
        break missingId;
      }

      id = AppResources.ViewIds.feedbackInput;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast then requires the root to be a
      // ConstraintLayout.
      return new FeedbackBinding((ConstraintLayout) rootView, divider, feedbackInputLayout,
          emptyView, headerBinding, letUsKnowLabel, noInternetText, noInternetFeedbackLayout,
          notificationWarning, feedbackInput);
    }
    // The message uses the resource name of the id that failed, so a missing header root is
    // reported as the header id itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
