/*
 * Wraps the seek_bar_footer layout with a RelativeLayout root. inflate and inflateWithParent
 * inflate it and pass the root to bind, which looks up nine child views by id in a fixed order and
 * stores them through the private constructor in final fields. A missing view stops bind with a
 * NullPointerException naming that id, so callers never receive a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevo.alvaren.AppResources;

public final class SeekBarFooterBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root returned by getRoot; unlike the other views it is not looked up, only cast from the view
   * given to bind.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RelativeLayout percentageLayout;

  @NonNull
  public final TextView sampleFooterText;

  @NonNull
  public final TextView seek1Text;

  /**
   * Typed as an ImageView, not a SeekBar, so it exposes image methods only.
   */
  @NonNull
  public final ImageView seekBar;

  @NonNull
  public final RelativeLayout seekLayout;

  /**
   * Bound to the view with id view1; footerIconRight takes view2, so the field names, not the ids,
   * tell which icon is which.
   */
  @NonNull
  public final ImageView footerIconLeft;

  @NonNull
  public final ImageView footerIconRight;

  /**
   * Called only from bind once all nine lookups have succeeded; view1 and view2 are stored under
   * the footer icon names.
   */
  private SeekBarFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout mainView,
      @NonNull RelativeLayout percentageLayout, @NonNull TextView sampleFooterTextView,
      @NonNull TextView seek1Text, @NonNull ImageView seekBar, @NonNull RelativeLayout seekLayout,
      @NonNull ImageView view1, @NonNull ImageView view2) {
    this.root = rootView;
    this.footerLayout = footerLayout;
    this.mainView = mainView;
    this.percentageLayout = percentageLayout;
    this.sampleFooterText = sampleFooterTextView;
    this.seek1Text = seek1Text;
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.footerIconLeft = view1;
    this.footerIconRight = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeekBarFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and attaches by hand when attachToParent is true; a true
   * flag needs a non-null parent for the addView call.
   */
  @NonNull
  public static SeekBarFooterBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(AppResources.LayoutIds.seek_bar_footer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up the views from footer_layout to view2 and stops at the first one missing, so only
   * that id appears in the error.
   */
  @NonNull
  public static SeekBarFooterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Failed lookups break out with id holding the failing resource, and success returns from
    // inside, so the throw below runs only when a view is missing.
    missingId: {
      id = AppResources.ViewIds.footer_layout;
      RelativeLayout footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.main_view;
      LinearLayout mainView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.percentage_layout;
      RelativeLayout percentageLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (percentageLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sample_footer_text_view;
      TextView sampleFooterTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sampleFooterTextView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seek1_text;
      TextView seek1Text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seek1Text == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seek_bar;
      ImageView seekBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seek_layout;
      RelativeLayout seekLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view1;
      ImageView view1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view2;
      ImageView view2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even though every child was found.
      return new SeekBarFooterBinding((RelativeLayout) rootView, footerLayout, mainView, percentageLayout, sampleFooterTextView, seek1Text, seekBar, seekLayout, view1, view2);
    }
    // Converts the failing numeric id to its package:id/name form, e.g. package:id/seek_bar, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
