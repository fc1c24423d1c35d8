/*
 * Binds the goal editing form: inflate builds AppResources.LayoutIds.goalEdit, and bind collects a
 * button, four nested ConstraintLayouts, four text inputs, an image, a FrameLayout and eight text
 * views beneath the ConstraintLayout root. The lookups run one by one in a fixed order, each
 * storing its id first, and the first null sends control past the labeled block to a
 * NullPointerException naming that resource. consWalkRegularly is not looked up; it is the root
 * itself, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class GoalEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnRace;

  @NonNull
  public final ConstraintLayout consOne;

  @NonNull
  public final ConstraintLayout consLocation;

  @NonNull
  public final ConstraintLayout consMaps;

  @NonNull
  public final ConstraintLayout consRace;

  /**
   * Always the same object as root, because bind passes the root view for this field instead of
   * looking one up.
   */
  @NonNull
  public final ConstraintLayout consWalkRegularly;

  /**
   * goalDateInput, goalLocationInput, goalRaceInput and goalWantInput hold the EditTexts with ids
   * edGoalnameDate, edGoalnameLocation, edGoalnameRace and edGoalnameWantto.
   */
  @NonNull
  public final EditText goalDateInput;

  @NonNull
  public final EditText goalLocationInput;

  @NonNull
  public final EditText goalRaceInput;

  @NonNull
  public final EditText goalWantInput;

  @NonNull
  public final ImageView igvPic;

  @NonNull
  public final FrameLayout mapRace;

  /**
   * labelOne through labelFour hold the text views with ids tv1 to tv4, in that order.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * goalDateText, goalLocationText, goalSleepText and goalWantText hold the text views with ids
   * tvGoalDate, tvGoalLocation, tvGoalSleep and tvGoalWant.
   */
  @NonNull
  public final TextView goalDateText;

  @NonNull
  public final TextView goalLocationText;

  @NonNull
  public final TextView goalSleepText;

  @NonNull
  public final TextView goalWantText;

  /**
   * Arguments follow the same order as the lookups in bind; many share a type, so swapping two of
   * them would still compile but would put the wrong view in a field.
   */
  private GoalEditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRace,
      @NonNull ConstraintLayout cons1, @NonNull ConstraintLayout consLocation,
      @NonNull ConstraintLayout consMaps, @NonNull ConstraintLayout consRace,
      @NonNull ConstraintLayout consWalkRegularly, @NonNull EditText edGoalnameDate,
      @NonNull EditText edGoalnameLocation, @NonNull EditText edGoalnameRace,
      @NonNull EditText edGoalnameWantto, @NonNull ImageView igvPic, @NonNull FrameLayout maprace,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvGoalDate, @NonNull TextView tvGoalLocation,
      @NonNull TextView tvGoalSleep, @NonNull TextView tvGoalWant) {
    this.root = rootView;
    this.btnRace = btnRace;
    this.consOne = cons1;
    this.consLocation = consLocation;
    this.consMaps = consMaps;
    this.consRace = consRace;
    this.consWalkRegularly = consWalkRegularly;
    this.goalDateInput = edGoalnameDate;
    this.goalLocationInput = edGoalnameLocation;
    this.goalRaceInput = edGoalnameRace;
    this.goalWantInput = edGoalnameWantto;
    this.igvPic = igvPic;
    this.mapRace = maprace;
    this.labelOne = tv1;
    this.labelTwo = tv2;
    this.labelThree = tv3;
    this.labelFour = tv4;
    this.goalDateText = tvGoalDate;
    this.goalLocationText = tvGoalLocation;
    this.goalSleepText = tvGoalSleep;
    this.goalWantText = tvGoalWant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the parent only supplies
    // layout parameters; the addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.goalEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The block exits by break at the first lookup that returns null, skipping the constructor;
    // for example, if edGoalnameRace is missing, id equals AppResources.ViewIds.edGoalnameRace and
    // the message names it even when later views are missing too.
    missingId: {
      id = AppResources.ViewIds.btnRace;
      MaterialButton btnRace = ViewBindings.findChildViewById(rootView, id);
      if (btnRace == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons1;
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consLocation;
      ConstraintLayout consLocation = ViewBindings.findChildViewById(rootView, id);
      if (consLocation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consMaps;
      ConstraintLayout consMaps = ViewBindings.findChildViewById(rootView, id);
      if (consMaps == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consRace;
      ConstraintLayout consRace = ViewBindings.findChildViewById(rootView, id);
      if (consRace == null) {
        break missingId;
      }

      // No lookup or null check here, so id keeps consRace's value; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, and then no later lookup runs.
      ConstraintLayout consWalkRegularly = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.edGoalnameDate;
      EditText edGoalnameDate = ViewBindings.findChildViewById(rootView, id);
      if (edGoalnameDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edGoalnameLocation;
      EditText edGoalnameLocation = ViewBindings.findChildViewById(rootView, id);
      if (edGoalnameLocation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edGoalnameRace;
      EditText edGoalnameRace = ViewBindings.findChildViewById(rootView, id);
      if (edGoalnameRace == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edGoalnameWantto;
      EditText edGoalnameWantto = ViewBindings.findChildViewById(rootView, id);
      if (edGoalnameWantto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvPic;
      ImageView igvPic = ViewBindings.findChildViewById(rootView, id);
      if (igvPic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.maprace;
      FrameLayout maprace = ViewBindings.findChildViewById(rootView, id);
      if (maprace == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvGoalDate;
      TextView tvGoalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvGoalLocation;
      TextView tvGoalLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalLocation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvGoalSleep;
      TextView tvGoalSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalSleep == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvGoalWant;
      TextView tvGoalWant = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalWant == null) {
        break missingId;
      }

      // The root goes in twice, as root and as consWalkRegularly; this second cast cannot fail
      // because the same cast already succeeded above.
      return new GoalEditBinding((ConstraintLayout) rootView, btnRace, cons1, consLocation, consMaps,
          consRace, consWalkRegularly, edGoalnameDate, edGoalnameLocation, edGoalnameRace,
          edGoalnameWantto, igvPic, maprace, tv1, tv2, tv3, tv4, tvGoalDate, tvGoalLocation,
          tvGoalSleep, tvGoalWant);
    }
    // getResourceName turns the numeric id into the resource's full name for the message, and the
    // error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
