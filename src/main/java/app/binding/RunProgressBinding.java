/*
 * Gives typed access to the run progress layout: an image, two labels, a circular progress bar, an
 * auto-fit text and the root layout. The inflation paths inflate the layout and pass the root to
 * bind. bind looks up five children in a fixed order and casts the root to RelativeLayout. It
 * throws with the resource name of the first child it cannot find. Both rootView and
 * runProgressLayout end up referring to the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RunProgressBinding
    implements
        ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView belowRunImage;

  @NonNull
  public final TextViewVarelaRoundRegular runLabel;

  /**
   * The progress bar type comes from the dinuscxj progressbar library, and the lookup requires the
   * view under runProgress to be of that class.
   */
  @NonNull
  public final CircleProgressBar runProgress;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout runProgressLayout;

  @NonNull
  public final TextViewVarelaRoundRegular insideRunText;

  @NonNull
  public final AutoFitTextViewSingle runText;

  private RunProgressBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView belowRunImage, @NonNull final TextViewVarelaRoundRegular runLabel,
      @NonNull final CircleProgressBar runProgress,
      @NonNull final RelativeLayout runProgressLayout,
      @NonNull final TextViewVarelaRoundRegular insideRunText,
      @NonNull final AutoFitTextViewSingle runText) {
    this.rootView = rootView;
    this.belowRunImage = belowRunImage;
    this.runLabel = runLabel;
    this.runProgress = runProgress;
    this.runProgressLayout = runProgressLayout;
    this.insideRunText = insideRunText;
    this.runText = runText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunProgressBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static RunProgressBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always given false, and the addView below is the only attachment. A true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(AppResources.LayoutIds.runProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunProgressBinding bind(@NonNull final View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break leaves id naming the missing view. For
    // example, if belowRunprogress and labelRun are found but runProgress is not, the message
    // names runProgress.
    missingId: {
      id = AppResources.ViewIds.belowRunprogress;
      final ImageView belowRunImage = ViewBindings.findChildViewById(rootView, id);
      if (belowRunImage != null) {
        id = AppResources.ViewIds.labelRun;
        final TextViewVarelaRoundRegular runLabel = ViewBindings.findChildViewById(rootView, id);
        if (runLabel != null) {
          id = AppResources.ViewIds.runProgress;
          final CircleProgressBar runProgress = ViewBindings.findChildViewById(rootView, id);
          if (runProgress != null) {
            // The root view itself serves as the progress layout
            final RelativeLayout runProgressLayout1 = (RelativeLayout) rootView;
            // The progress layout involves no lookup and cannot be reported missing, so the id
            // moves straight to the next child.
            id = AppResources.ViewIds.txtInsideRunprogress;
            final TextViewVarelaRoundRegular insideRunText = ViewBindings.findChildViewById(rootView, id);
            if (insideRunText != null) {
              id = AppResources.ViewIds.txtRunprogress;
              // If the view with this id is not an AutoFitTextViewSingle, the typed assignment
              // throws ClassCastException rather than yielding null.
              final AutoFitTextViewSingle runText = ViewBindings.findChildViewById(rootView, id);
              if (runText != null) {
                // The root is cast a second time here, and both casts fail with ClassCastException
                // when the root is not a RelativeLayout.
                return new RunProgressBinding((RelativeLayout) rootView, belowRunImage, runLabel, runProgress, runProgressLayout1, insideRunText, runText);
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Reached only through a break, with id holding the first missing child.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
