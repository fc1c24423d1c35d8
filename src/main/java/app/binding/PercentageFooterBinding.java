/*
 * Binds the layout named by AppResources.LayoutIds.percentageFooter to an object holding its
 * RelativeLayout root and twelve child views found by id. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up the children in a fixed order, then either calls the
 * private constructor with all of them or throws naming the first id it could not find. Fields are
 * final and set once, so a binding is only a set of references into the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class PercentageFooterBinding implements ViewBinding {
  /**
   * The view passed to bind. footerLayout is a separate view found below it, since the lookup
   * never matches the root.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout percentageLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView seek1Image;

  @NonNull
  public final TextView seek1Text;

  @NonNull
  public final ImageView seek2Image;

  @NonNull
  public final TextView seek2Text;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Parameter names follow the ids while the fields use other names (mainView into mainLayout,
   * sampleFooterTextView into footerText, view1 to view3 into firstIcon to thirdIcon). The
   * ImageView and TextView parameters share types, so swapped positions would still compile.
   */
  private PercentageFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout mainView,
      @NonNull RelativeLayout percentageLayout, @NonNull TextView sampleFooterTextView,
      @NonNull ImageView seek1, @NonNull TextView seek1Text, @NonNull ImageView seek2,
      @NonNull TextView seek2Text, @NonNull RelativeLayout seekLayout, @NonNull ImageView view1,
      @NonNull ImageView view2, @NonNull ImageView view3) {
    this.root = rootView;
    this.footerLayout = footerLayout;
    this.mainLayout = mainView;
    this.percentageLayout = percentageLayout;
    this.footerText = sampleFooterTextView;
    this.seek1Image = seek1;
    this.seek1Text = seek1Text;
    this.seek2Image = seek2;
    this.seek2Text = seek2Text;
    this.seekLayout = seekLayout;
    this.firstIcon = view1;
    this.secondIcon = view2;
    this.thirdIcon = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PercentageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, the parent must be
    // non-null or addView throws NullPointerException, and it is attached before bind checks the
    // children.
    View root = inflater.inflate(AppResources.LayoutIds.percentageFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. It is cast only after all twelve lookups, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static PercentageFooterBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // Order matters only for the message: if seek1 and view3 were both absent, the exception
      // would name seek1.
      id = AppResources.ViewIds.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.percentageLayout;
      RelativeLayout percentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sampleFooterTextView;
      TextView sampleFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (sampleFooterTextView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seek1;
      ImageView seek1 = ViewBindings.findChildViewById(rootView, id);
      if (seek1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seek1Text;
      TextView seek1Text = ViewBindings.findChildViewById(rootView, id);
      if (seek1Text == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seek2;
      ImageView seek2 = ViewBindings.findChildViewById(rootView, id);
      if (seek2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seek2Text;
      TextView seek2Text = ViewBindings.findChildViewById(rootView, id);
      if (seek2Text == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seekLayout;
      RelativeLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new PercentageFooterBinding((RelativeLayout) rootView, footerLayout, mainView,
          percentageLayout, sampleFooterTextView, seek1, seek1Text, seek2, seek2Text, seekLayout,
          view1, view2, view3);
    }
    // id still holds the value of the failed lookup, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
