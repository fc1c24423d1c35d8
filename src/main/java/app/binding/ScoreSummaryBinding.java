/*
 * Binds the score_summary layout, holding a RelativeLayout root and sixteen child views found by
 * id in final fields; fourteen of the children are the app's TextViewVarelaRoundRegular. Both
 * inflate overloads inflate the layout and hand the root to bind. bind runs the lookups in a fixed
 * order and builds the binding only when all of them succeed; otherwise it throws with the first
 * missing id's resource name. The root is also exposed as tinCupLayout, so that field and getRoot
 * refer to the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

/**
 * Each view is resolved once, when bind runs, and callers reuse these fields afterwards.
 */
public final class ScoreSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The progress and label views come in seven pairs that share a suffix; each view is a separate
   * lookup, so either member of a pair can be the one reported missing.
   */
  @NonNull
  public final TextViewVarelaRoundRegular birdleProgress;

  @NonNull
  public final TextViewVarelaRoundRegular break100Progress;

  @NonNull
  public final TextViewVarelaRoundRegular break70Progress;

  @NonNull
  public final TextViewVarelaRoundRegular break80Progress;

  @NonNull
  public final TextViewVarelaRoundRegular break90Progress;

  @NonNull
  public final TextViewVarelaRoundRegular eagleProgress;

  @NonNull
  public final TextViewVarelaRoundRegular holeProgress;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View horizontalSeperator;

  @NonNull
  public final TextViewVarelaRoundRegular labelBirdle;

  @NonNull
  public final TextViewVarelaRoundRegular labelBreak100;

  @NonNull
  public final TextViewVarelaRoundRegular labelBreak70;

  @NonNull
  public final TextViewVarelaRoundRegular labelBreak80;

  @NonNull
  public final TextViewVarelaRoundRegular labelBreak90;

  @NonNull
  public final TextViewVarelaRoundRegular labelEagle;

  @NonNull
  public final TextViewVarelaRoundRegular labelHole;

  /**
   * Filled from the root, not by a lookup, so it can never be the missing view, and it is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout tinCupLayout;

  /**
   * The only LinearLayout here; a view of another class under title_layout makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private; bind is its only caller and passes the arguments in the same order as these
   * parameters.
   */
  private ScoreSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewVarelaRoundRegular birdleProgress,
      @NonNull TextViewVarelaRoundRegular break100Progress,
      @NonNull TextViewVarelaRoundRegular break70Progress,
      @NonNull TextViewVarelaRoundRegular break80Progress,
      @NonNull TextViewVarelaRoundRegular break90Progress,
      @NonNull TextViewVarelaRoundRegular eagleProgress,
      @NonNull TextViewVarelaRoundRegular holeProgress, @NonNull View horizontalSeperator,
      @NonNull TextViewVarelaRoundRegular labelBirdle,
      @NonNull TextViewVarelaRoundRegular labelBreak100,
      @NonNull TextViewVarelaRoundRegular labelBreak70,
      @NonNull TextViewVarelaRoundRegular labelBreak80,
      @NonNull TextViewVarelaRoundRegular labelBreak90,
      @NonNull TextViewVarelaRoundRegular labelEagle, @NonNull TextViewVarelaRoundRegular labelHole,
      @NonNull RelativeLayout tinCupLayout, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.birdleProgress = birdleProgress;
    this.break100Progress = break100Progress;
    this.break70Progress = break70Progress;
    this.break80Progress = break80Progress;
    this.break90Progress = break90Progress;
    this.eagleProgress = eagleProgress;
    this.holeProgress = holeProgress;
    this.horizontalSeperator = horizontalSeperator;
    this.labelBirdle = labelBirdle;
    this.labelBreak100 = labelBreak100;
    this.labelBreak70 = labelBreak70;
    this.labelBreak80 = labelBreak80;
    this.labelBreak90 = labelBreak90;
    this.labelEagle = labelEagle;
    this.labelHole = labelHole;
    this.tinCupLayout = tinCupLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, lets the inflater produce layout params for the root; the next lines
    // do the adding, which needs parent to be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.score_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The label has the same name as the message variable used after the block; Java keeps labels
    // and variables in separate namespaces, so the two do not clash.
    missingId: {
      id = AppResources.ViewIds.birdle_progress;
      TextViewVarelaRoundRegular birdleProgress = ViewBindings.findChildViewById(rootView, id);
      if (birdleProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.break100_progress;
      TextViewVarelaRoundRegular break100Progress = ViewBindings.findChildViewById(rootView, id);
      if (break100Progress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.break70_progress;
      TextViewVarelaRoundRegular break70Progress = ViewBindings.findChildViewById(rootView, id);
      if (break70Progress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.break80_progress;
      TextViewVarelaRoundRegular break80Progress = ViewBindings.findChildViewById(rootView, id);
      if (break80Progress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.break90_progress;
      TextViewVarelaRoundRegular break90Progress = ViewBindings.findChildViewById(rootView, id);
      if (break90Progress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.eagle_progress;
      TextViewVarelaRoundRegular eagleProgress = ViewBindings.findChildViewById(rootView, id);
      if (eagleProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.hole_progress;
      TextViewVarelaRoundRegular holeProgress = ViewBindings.findChildViewById(rootView, id);
      if (holeProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.horizontal_seperator;
      View horizontalSeperator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeperator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_birdle;
      TextViewVarelaRoundRegular labelBirdle = ViewBindings.findChildViewById(rootView, id);
      if (labelBirdle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_break100;
      TextViewVarelaRoundRegular labelBreak100 = ViewBindings.findChildViewById(rootView, id);
      if (labelBreak100 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_break70;
      TextViewVarelaRoundRegular labelBreak70 = ViewBindings.findChildViewById(rootView, id);
      if (labelBreak70 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_break80;
      TextViewVarelaRoundRegular labelBreak80 = ViewBindings.findChildViewById(rootView, id);
      if (labelBreak80 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_break90;
      TextViewVarelaRoundRegular labelBreak90 = ViewBindings.findChildViewById(rootView, id);
      if (labelBreak90 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_eagle;
      TextViewVarelaRoundRegular labelEagle = ViewBindings.findChildViewById(rootView, id);
      if (labelEagle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_hole;
      TextViewVarelaRoundRegular labelHole = ViewBindings.findChildViewById(rootView, id);
      if (labelHole == null) {
        break missingId;
      }

      // This cast sits between the label_hole and title_layout lookups, so a root that is not a
      // RelativeLayout throws ClassCastException here, after fifteen lookups have already passed.
      RelativeLayout tinCupLayout = (RelativeLayout) rootView;

      id = AppResources.ViewIds.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; this second cast of rootView gives the
      // same object as tinCupLayout.
      return new ScoreSummaryBinding((RelativeLayout) rootView, birdleProgress, break100Progress,
          break70Progress, break80Progress, break90Progress, eagleProgress, holeProgress,
          horizontalSeperator, labelBirdle, labelBreak100, labelBreak70, labelBreak80, labelBreak90,
          labelEagle, labelHole, tinCupLayout, titleLayout);
    }
    // For example, if break80_progress is missing, the birdle, break100 and break70 progress views
    // were found and id holds break80_progress, whose resource name goes into the message; the
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
