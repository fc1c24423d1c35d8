/*
 * Binds the meal progress layout to public final fields: a RelativeLayout root holding twenty-one
 * required child views. These are images, TextViewVarelaRoundRegular labels, AutoFitTextView
 * progress texts, nested RelativeLayout sections and plain separator views. The inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind fetches each child by id
 * in the same order as the fields are declared and constructs the binding only when all have been
 * found. The first missing id aborts the whole bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MealProgressBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind requires the layout's top-level view to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id afterMealRealtive. Several fields differ in spelling from the ids they
   * come from: imageAftermeal, mealSeperator, txtBeforeCirleProgress, txtBelowcirleProgress and
   * weeklySeperator are the others. Match fields to the layout by the id name, not the field name.
   */
  @NonNull
  public final RelativeLayout afterMealRelative;

  @NonNull
  public final RelativeLayout beforeMealLayout;

  @NonNull
  public final ImageView imageAfterMeal;

  @NonNull
  public final ImageView imageBeforeMeal;

  @NonNull
  public final ImageView imageWeekly;

  @NonNull
  public final TextViewVarelaRoundRegular labelAfterMeal;

  @NonNull
  public final TextViewVarelaRoundRegular labelBeforeMeal;

  @NonNull
  public final TextViewVarelaRoundRegular labelUnitsMeal;

  @NonNull
  public final TextViewVarelaRoundRegular labelWeeklyAvg;

  @NonNull
  public final RelativeLayout layoutAfterMeal;

  @NonNull
  public final RelativeLayout layoutWeeklyAvg;

  /**
   * Separators are held as plain View with no cast, so any view class carrying the id satisfies
   * bind.
   */
  @NonNull
  public final View mealSeparator;

  @NonNull
  public final RelativeLayout relativeBefore;

  @NonNull
  public final View sectionSeparator;

  /**
   * The five AutoFitTextView fields are cast to that class. If the layout declares any of these
   * ids on a different view class, bind throws ClassCastException instead of the missing-id
   * exception.
   */
  @NonNull
  public final AutoFitTextView txtAfterMealProgress;

  @NonNull
  public final AutoFitTextView txtAfterWeeklyProgress;

  @NonNull
  public final AutoFitTextView txtBeforeCircleProgress;

  @NonNull
  public final AutoFitTextView txtBeforeMealProgress;

  @NonNull
  public final AutoFitTextView txtBelowCircleProgress;

  @NonNull
  public final RelativeLayout weeklyRelative;

  @NonNull
  public final View weeklySeparator;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters are positional and share types in long runs: four TextViewVarelaRoundRegular and
   * five AutoFitTextView in a row. Swapping two of them in the call at the end of bind would still
   * compile but bind the wrong view.
   */
  private MealProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout afterMealRealtive, @NonNull RelativeLayout beforeMealLayout,
      @NonNull ImageView imageAftermeal, @NonNull ImageView imageBeforeMeal,
      @NonNull ImageView imageWeekly, @NonNull TextViewVarelaRoundRegular labelAfterMeal,
      @NonNull TextViewVarelaRoundRegular labelBeforeMeal,
      @NonNull TextViewVarelaRoundRegular labelUnitsMeal,
      @NonNull TextViewVarelaRoundRegular labelWeeklyAvg,
      @NonNull RelativeLayout layoutAfterMeal, @NonNull RelativeLayout layoutWeeklyAvg,
      @NonNull View mealSeperator, @NonNull RelativeLayout relativeBefore,
      @NonNull View sectionSeparator, @NonNull AutoFitTextView txtAfterMealProgress,
      @NonNull AutoFitTextView txtAfterWeeklyProgress,
      @NonNull AutoFitTextView txtBeforeCirleProgress,
      @NonNull AutoFitTextView txtBeforeMealProgress,
      @NonNull AutoFitTextView txtBelowcirleProgress, @NonNull RelativeLayout weeklyRelative,
      @NonNull View weeklySeperator) {
    this.rootView = rootView;
    // Parameter names follow the resource ids while field names do not. Each assignment pairs them
    // one to one, in the same order as the parameter list.
    this.afterMealRelative = afterMealRealtive;
    this.beforeMealLayout = beforeMealLayout;
    this.imageAfterMeal = imageAftermeal;
    this.imageBeforeMeal = imageBeforeMeal;
    this.imageWeekly = imageWeekly;
    this.labelAfterMeal = labelAfterMeal;
    this.labelBeforeMeal = labelBeforeMeal;
    this.labelUnitsMeal = labelUnitsMeal;
    this.labelWeeklyAvg = labelWeeklyAvg;
    this.layoutAfterMeal = layoutAfterMeal;
    this.layoutWeeklyAvg = layoutWeeklyAvg;
    this.mealSeparator = mealSeperator;
    this.relativeBefore = relativeBefore;
    this.sectionSeparator = sectionSeparator;
    this.txtAfterMealProgress = txtAfterMealProgress;
    this.txtAfterWeeklyProgress = txtAfterWeeklyProgress;
    this.txtBeforeCircleProgress = txtBeforeCirleProgress;
    this.txtBeforeMealProgress = txtBeforeMealProgress;
    this.txtBelowCircleProgress = txtBelowcirleProgress;
    this.weeklyRelative = weeklyRelative;
    this.weeklySeparator = weeklySeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the returned root
    // is always this layout's own RelativeLayout.
    View root = inflater.inflate(AppResources.LayoutIds.mealProgress, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById walks the root's children in index order and returns the first descendant
   * with the id. The root itself is never matched, and if an id appears twice, the view under the
   * earlier child wins.
   */
  @NonNull
  public static MealProgressBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id`.
    int id;
    missingId:
    {
      // Each lookup sets id before searching, so a failed lookup leaves its own id for the message
      // after the block. Checking stops at that point: a layout missing both imageWeekly and
      // weeklyRelative reports only imageWeekly.
      id = AppResources.ViewIds.afterMealRealtive;
      RelativeLayout afterMealRelative = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (afterMealRelative == null) {
        break missingId;
      }

      id = AppResources.ViewIds.beforeMealLayout;
      RelativeLayout beforeMealLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (beforeMealLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageAftermeal;
      ImageView imageAfterMeal = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageAfterMeal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageBeforeMeal;
      ImageView imageBeforeMeal = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageBeforeMeal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageWeekly;
      ImageView imageWeekly = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageWeekly == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelAfterMeal;
      TextViewVarelaRoundRegular labelAfterMeal = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelAfterMeal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelBeforeMeal;
      TextViewVarelaRoundRegular labelBeforeMeal = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelBeforeMeal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelUnitsMeal;
      TextViewVarelaRoundRegular labelUnitsMeal = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelUnitsMeal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelWeeklyAvg;
      TextViewVarelaRoundRegular labelWeeklyAvg = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelWeeklyAvg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutAfterMeal;
      RelativeLayout layoutAfterMeal = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutAfterMeal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layoutWeeklyAvg;
      RelativeLayout layoutWeeklyAvg = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutWeeklyAvg == null) {
        break missingId;
      }

      // No cast, matching the View type of the mealSeparator field.
      id = AppResources.ViewIds.mealSeperator;
      View mealSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mealSeparator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.relativeBefore;
      RelativeLayout relativeBefore = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relativeBefore == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sectionSeparator;
      View sectionSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionSeparator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtAfterMealProgress;
      AutoFitTextView txtAfterMealProgress = (AutoFitTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAfterMealProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtAfterWeeklyProgress;
      AutoFitTextView txtAfterWeeklyProgress = (AutoFitTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAfterWeeklyProgress == null) {
        break missingId;
      }

      // The field txtBeforeCircleProgress comes from the id txtBeforeCirleProgress, and the one
      // below from txtBelowcirleProgress.
      id = AppResources.ViewIds.txtBeforeCirleProgress;
      AutoFitTextView txtBeforeCircleProgress = (AutoFitTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtBeforeCircleProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtBeforeMealProgress;
      AutoFitTextView txtBeforeMealProgress = (AutoFitTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtBeforeMealProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtBelowcirleProgress;
      AutoFitTextView txtBelowCircleProgress = (AutoFitTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtBelowCircleProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.weeklyRelative;
      RelativeLayout weeklyRelative = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weeklyRelative == null) {
        break missingId;
      }

      id = AppResources.ViewIds.weeklySeperator;
      View weeklySeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weeklySeparator == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root cast also happens
      // only here, after every lookup.
      return new MealProgressBinding((RelativeLayout) rootView, afterMealRelative, beforeMealLayout,
          imageAfterMeal, imageBeforeMeal, imageWeekly, labelAfterMeal, labelBeforeMeal,
          labelUnitsMeal, labelWeeklyAvg, layoutAfterMeal, layoutWeeklyAvg, mealSeparator,
          relativeBefore, sectionSeparator, txtAfterMealProgress, txtAfterWeeklyProgress,
          txtBeforeCircleProgress, txtBeforeMealProgress, txtBelowCircleProgress, weeklyRelative,
          weeklySeparator);
    }
    // The label and this local share the name missingId, but labels and variables live in separate
    // namespaces, so they do not clash. getResourceName yields the package-qualified form, type
    // and entry name, for example the id entry weeklySeperator when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
