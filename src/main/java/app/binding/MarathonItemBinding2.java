/*
 * Wraps the marathon_item2 layout with a RelativeLayout root. inflate and inflateWithParent
 * inflate it and pass the root to bind, which finds ten child views by id and takes the root
 * itself as marathonLayout. Once all are found, the private constructor stores them in final
 * fields; if any is missing, bind throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class MarathonItemBinding2 implements androidx.viewbinding.ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as marathonLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AutoFitTextView marathonButton;

  /**
   * Typed as a plain View, so callers get only View methods such as visibility or alpha without a
   * cast.
   */
  @NonNull
  public final View fadeView;

  @NonNull
  public final TextViewVarelaRoundRegular labelWantToFinish;

  @NonNull
  public final TextViewVarelaRoundRegular marathonAddress;

  @NonNull
  public final TextViewVarelaRoundRegularSmall marathonDate;

  @NonNull
  public final ImageView marathonIcon;

  /**
   * Same object as root: bind casts the root view rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout marathonLayout;

  @NonNull
  public final View marathonSeparator;

  @NonNull
  public final TextViewVarelaRoundRegularSmall marathonTitle;

  @NonNull
  public final TextViewVarelaRoundRegularSmall marathonWeeks;

  /**
   * Bound to the view with id relative_marathon_add; the field name differs from the id.
   */
  @NonNull
  public final RelativeLayout marathonAddLayout;

  /**
   * Called only from bind, after every lookup has returned non-null; btnMarathon is stored as
   * marathonButton and relativeMarathonAdd as marathonAddLayout.
   */
  private MarathonItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull AutoFitTextView btnMarathon, @NonNull View fadeView,
      @NonNull TextViewVarelaRoundRegular labelWantToFinish,
      @NonNull TextViewVarelaRoundRegular marathonAddress,
      @NonNull TextViewVarelaRoundRegularSmall marathonDate, @NonNull ImageView marathonIcon,
      @NonNull RelativeLayout marathonLayout, @NonNull View marathonSeparator,
      @NonNull TextViewVarelaRoundRegularSmall marathonTitle,
      @NonNull TextViewVarelaRoundRegularSmall marathonWeeks,
      @NonNull RelativeLayout relativeMarathonAdd) {
    this.root = rootView;
    this.marathonButton = btnMarathon;
    this.fadeView = fadeView;
    this.labelWantToFinish = labelWantToFinish;
    this.marathonAddress = marathonAddress;
    this.marathonDate = marathonDate;
    this.marathonIcon = marathonIcon;
    this.marathonLayout = marathonLayout;
    this.marathonSeparator = marathonSeparator;
    this.marathonTitle = marathonTitle;
    this.marathonWeeks = marathonWeeks;
    this.marathonAddLayout = relativeMarathonAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarathonItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item gets no container layout params until a caller attaches it.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so parent only shapes layout params;
   * attaching happens through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MarathonItemBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(AppResources.LayoutIds.marathon_item2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Checks the views in a fixed order from btn_marathon to relative_marathon_add and stops at the
   * first null, so a layout missing several views reports only the earliest in that order.
   */
  @NonNull
  public static MarathonItemBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out with id set to the failing resource; success returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = AppResources.ViewIds.btn_marathon;
      AutoFitTextView btnMarathon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnMarathon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.fade_view;
      View fadeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_want_to_finish;
      TextViewVarelaRoundRegular labelWantToFinish = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelWantToFinish == null) {
        break missingId;
      }

      id = AppResources.ViewIds.marathon_address;
      TextViewVarelaRoundRegular marathonAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marathonAddress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.marathon_date;
      TextViewVarelaRoundRegularSmall marathonDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marathonDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.marathon_icon;
      ImageView marathonIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marathonIcon == null) {
        break missingId;
      }

      // The root is cast here, because findChildViewById searches only beneath the root; a root
      // that is not a RelativeLayout throws ClassCastException at this point, before the later
      // lookups.
      RelativeLayout marathonLayout = (RelativeLayout) rootView;

      id = AppResources.ViewIds.marathon_separator;
      View marathonSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marathonSeparator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.marathon_title;
      TextViewVarelaRoundRegularSmall marathonTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marathonTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.marathon_weeks;
      TextViewVarelaRoundRegularSmall marathonWeeks = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marathonWeeks == null) {
        break missingId;
      }

      id = AppResources.ViewIds.relative_marathon_add;
      RelativeLayout relativeMarathonAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relativeMarathonAdd == null) {
        break missingId;
      }

      return new MarathonItemBinding2((RelativeLayout) rootView, btnMarathon, fadeView,
          labelWantToFinish, marathonAddress, marathonDate, marathonIcon, marathonLayout,
          marathonSeparator, marathonTitle, marathonWeeks, relativeMarathonAdd);
    }
    // Turns the id into a package:id/name string for the message, e.g. package:id/marathon_title
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
