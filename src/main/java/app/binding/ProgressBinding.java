/*
 * Binds the progress layout, a RelativeLayout holding a CircleProgressBar, two image views and
 * four text views of the app's own view classes. inflate inflates R.layout.progress and passes the
 * root to bind. bind finds seven children by id, throws a NullPointerException naming the first
 * missing one, and builds the binding. progressLayout is not looked up: bind reuses the root, so
 * it and getRoot() return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class ProgressBinding implements ViewBinding {
  /**
   * The same object as progressLayout, because bind casts the passed view to RelativeLayout for
   * both.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView belowProgress;

  /**
   * Filled from R.id.txtInsideProgress. progressText below comes from R.id.txtProgress and is
   * typed AutoFitTextViewSingle, not TextViewVarelaRoundRegular.
   */
  @NonNull
  public final TextViewVarelaRoundRegular insideProgressText;

  @NonNull
  public final TextViewVarelaRoundRegular labelProgress;

  @NonNull
  public final TextViewVarelaRoundRegular progressImageText;

  @NonNull
  public final AutoFitTextViewSingle progressText;

  @NonNull
  public final CircleProgressBar progress;

  /**
   * Not a child lookup: bind assigns it the root view, so changes made through it also affect
   * getRoot().
   */
  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageView progressImage;

  /**
   * The parameter order differs from the lookup order in bind, but the call there passes arguments
   * in this parameter order. Three arguments share the TextViewVarelaRoundRegular type, so a
   * misordered call would still compile.
   */
  private ProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView belowProgress,
      @NonNull TextViewVarelaRoundRegular insideProgressText,
      @NonNull TextViewVarelaRoundRegular labelProgress,
      @NonNull TextViewVarelaRoundRegular progressImageText,
      @NonNull AutoFitTextViewSingle progressText, @NonNull CircleProgressBar progress,
      @NonNull RelativeLayout progressLayout, @NonNull ImageView progressImage) {
    this.root = rootView;
    this.belowProgress = belowProgress;
    this.insideProgressText = insideProgressText;
    this.labelProgress = labelProgress;
    this.progressImageText = progressImageText;
    this.progressText = progressText;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.progressImage = progressImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout root is returned. It is added to parent
    // manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // a missing view throws NullPointerException
    ImageView belowProgress = ViewBindings.findChildViewById(rootView, R.id.below_progress);
    // Lookups run in this fixed order, so when several views are missing, only the first in this
    // order is reported.
    if (belowProgress == null) {
      id = R.id.below_progress;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextViewVarelaRoundRegular labelProgress = ViewBindings.findChildViewById(rootView, R.id.labelProgress);
    if (labelProgress == null) {
      id = R.id.labelProgress;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    CircleProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      id = R.id.progress;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView progressImage = ViewBindings.findChildViewById(rootView, R.id.progress_image);
    if (progressImage == null) {
      id = R.id.progress_image;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextViewVarelaRoundRegular progressImageText = ViewBindings.findChildViewById(rootView, R.id.progressImageText);
    if (progressImageText == null) {
      id = R.id.progressImageText;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No lookup and no null check here: the root itself serves as progressLayout. If the layout
    // root is not a RelativeLayout, this cast throws ClassCastException rather than
    // NullPointerException.
    RelativeLayout progressLayout = (RelativeLayout) rootView;
    TextViewVarelaRoundRegular insideProgressText = ViewBindings.findChildViewById(rootView, R.id.txtInsideProgress);
    if (insideProgressText == null) {
      id = R.id.txtInsideProgress;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // AutoFitTextViewSingle is an app view class. The generic lookup returns it typed, and a wrong
    // type under this id would fail at this assignment.
    AutoFitTextViewSingle progressText = ViewBindings.findChildViewById(rootView, R.id.txtProgress);
    if (progressText == null) {
      id = R.id.txtProgress;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root is cast again for the root field, so root and progressLayout refer to one
    // view.
    return new ProgressBinding((RelativeLayout) rootView, belowProgress, insideProgressText,
        labelProgress, progressImageText, progressText, progress, progressLayout, progressImage);
  }
}
