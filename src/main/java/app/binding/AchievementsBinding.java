/*
 * Holds typed references to the views of the achievements layout so callers avoid repeated id
 * lookups. Both inflate overloads inflate R.layout.achievements and hand the root to bind, which
 * finds each required child by id and builds the instance through the private constructor. bind
 * can also be called directly on a view that was inflated elsewhere. All twenty-one child fields,
 * plus the root, are final and set once. If any child is absent, construction stops with a
 * NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

/**
 * Implements ViewBinding, so generic code can reach the inflated tree through getRoot() alone.
 */
public final class AchievementsBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts the passed view to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names do not follow the layout ids. This one is filled from R.id.cons1, and consChild,
   * consCumulative and consSecondary come from cons2, consAchievememts and conschild1. Check bind
   * before renaming either a field or an id.
   */
  @NonNull
  public final ConstraintLayout consAchievements;

  @NonNull
  public final ConstraintLayout consChild;

  @NonNull
  public final ConstraintLayout consCumulative;

  @NonNull
  public final ConstraintLayout consSecondary;

  @NonNull
  public final FrameLayout frameAchievements;

  /**
   * tvCumulative3 to tvCumulative8 come from the ids tvCumulativeAchievements3 to 8. The ids
   * numbered 1 and 2 feed the plain View fields viewCumulative1 and viewCumulative2, not text
   * fields.
   */
  @NonNull
  public final TextView tvCumulative3;

  @NonNull
  public final TextView tvCumulative4;

  @NonNull
  public final TextView tvCumulative5;

  @NonNull
  public final TextView tvCumulative6;

  @NonNull
  public final TextView tvCumulative7;

  @NonNull
  public final TextView tvCumulative8;

  /**
   * tvText1 to tvText7 are filled from ids with the same names.
   */
  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvText6;

  @NonNull
  public final TextView tvText7;

  /**
   * Typed only as View, so callers that need a subclass method must cast it.
   */
  @NonNull
  public final View viewArrow;

  @NonNull
  public final View viewCumulative1;

  @NonNull
  public final View viewCumulative2;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the call in bind: most arguments share a type, so a swapped pair
   * would still compile.
   */
  private AchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consAchievements, @NonNull ConstraintLayout consChild,
      @NonNull ConstraintLayout consCumulative, @NonNull ConstraintLayout consSecondary,
      @NonNull FrameLayout frameAchievements, @NonNull TextView tvCumulative3,
      @NonNull TextView tvCumulative4, @NonNull TextView tvCumulative5,
      @NonNull TextView tvCumulative6, @NonNull TextView tvCumulative7,
      @NonNull TextView tvCumulative8, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvText5,
      @NonNull TextView tvText6, @NonNull TextView tvText7, @NonNull View viewArrow,
      @NonNull View viewCumulative1, @NonNull View viewCumulative2) {
    this.root = rootView;
    this.consAchievements = consAchievements;
    this.consChild = consChild;
    this.consCumulative = consCumulative;
    this.consSecondary = consSecondary;
    this.frameAchievements = frameAchievements;
    this.tvCumulative3 = tvCumulative3;
    this.tvCumulative4 = tvCumulative4;
    this.tvCumulative5 = tvCumulative5;
    this.tvCumulative6 = tvCumulative6;
    this.tvCumulative7 = tvCumulative7;
    this.tvCumulative8 = tvCumulative8;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.tvText7 = tvText7;
    this.viewArrow = viewArrow;
    this.viewCumulative1 = viewCumulative1;
    this.viewCumulative2 = viewCumulative2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the XML root's layout_* attributes are not resolved against any
   * container.
   */
  @NonNull
  public static AchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater returns the parent instead of the inflated
    // root when attaching, and bind needs the root. Passing the parent still lets the root's
    // layout params be generated for it.
    View root = inflater.inflate(R.layout.achievements, parent, false);
    // Attaching is done by hand after inflation, and parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step stores its id first and then breaks out on null, so reaching the return means all
    // twenty-one children exist. Lookups run in a fixed order, so only the first missing id is
    // reported. For example, if cons1 exists but cons2 does not, id is R.id.cons2 at the break and
    // the message names cons2.
    missingId: {
      id = R.id.cons1;
      ConstraintLayout consAchievements = ViewBindings.findChildViewById(rootView, id);
      if (consAchievements == null) {
        break missingId;
      }

      id = R.id.cons2;
      ConstraintLayout consChild = ViewBindings.findChildViewById(rootView, id);
      if (consChild == null) {
        break missingId;
      }

      // The spelling consAchievememts must match the layout id exactly. This id feeds
      // consCumulative, not consAchievements.
      id = R.id.consAchievememts;
      ConstraintLayout consCumulative = ViewBindings.findChildViewById(rootView, id);
      if (consCumulative == null) {
        break missingId;
      }

      id = R.id.conschild1;
      ConstraintLayout consSecondary = ViewBindings.findChildViewById(rootView, id);
      if (consSecondary == null) {
        break missingId;
      }

      id = R.id.frameAchievements;
      FrameLayout frameAchievements = ViewBindings.findChildViewById(rootView, id);
      if (frameAchievements == null) {
        break missingId;
      }

      id = R.id.tvCumulativeAchievements3;
      TextView tvCumulative3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative3 == null) {
        break missingId;
      }

      id = R.id.tvCumulativeAchievements4;
      TextView tvCumulative4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative4 == null) {
        break missingId;
      }

      id = R.id.tvCumulativeAchievements5;
      TextView tvCumulative5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative5 == null) {
        break missingId;
      }

      id = R.id.tvCumulativeAchievements6;
      TextView tvCumulative6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative6 == null) {
        break missingId;
      }

      id = R.id.tvCumulativeAchievements7;
      TextView tvCumulative7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative7 == null) {
        break missingId;
      }

      id = R.id.tvCumulativeAchievements8;
      TextView tvCumulative8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative8 == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvText4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tvText5;
      TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.tvText6;
      TextView tvText6 = ViewBindings.findChildViewById(rootView, id);
      if (tvText6 == null) {
        break missingId;
      }

      id = R.id.tvText7;
      TextView tvText7 = ViewBindings.findChildViewById(rootView, id);
      if (tvText7 == null) {
        break missingId;
      }

      id = R.id.viewArrow;
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.viewCumulativeAchievements1;
      View viewCumulative1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCumulative1 == null) {
        break missingId;
      }

      id = R.id.viewCumulativeAchievements2;
      View viewCumulative2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCumulative2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the view passed in, not one of its
      // children.
      return new AchievementsBinding((ConstraintLayout) rootView, consAchievements, consChild,
          consCumulative, consSecondary, frameAchievements, tvCumulative3, tvCumulative4,
          tvCumulative5, tvCumulative6, tvCumulative7, tvCumulative8, tvText1, tvText2, tvText3,
          tvText4, tvText5, tvText6, tvText7, viewArrow, viewCumulative1, viewCumulative2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
