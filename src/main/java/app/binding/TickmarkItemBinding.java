/*
 * Wraps the tickmark_item layout, whose root is a ConstraintLayout holding a nested
 * ConstraintLayout, an ImageView, two TextViews and two plain Views. The inflate overloads create
 * the tree and pass its root to bind. bind finds the six children by id in order, and either
 * constructs the binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

/**
 * View binding for the tickmark item layout.
 */
public final class TickmarkItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView tickmarkImage;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView valueText;

  /**
   * Holds the view found under id v2, while secondDivider holds the one under view1. Both are
   * plain Views, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Private, so instances come only from bind after all six children were found non-null.
   */
  private TickmarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cons, @NonNull ImageView igvTickmark,
      @NonNull TextView tvNumber, @NonNull TextView tvValue, @NonNull View v2, @NonNull View view1) {
    this.root = rootView;
    this.container = cons;
    this.tickmarkImage = igvTickmark;
    this.numberText = tvNumber;
    this.valueText = tvValue;
    this.firstDivider = v2;
    this.secondDivider = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TickmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always gets the layout root. When attachToParent
    // is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.tickmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickmarkItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The first of six lookups. Their order decides which id is reported when several are
      // missing.
      id = AppResources.ViewIds.cons;
      ConstraintLayout container = (ConstraintLayout)  ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_tickmark;
      ImageView tickmarkImage = (ImageView)  ViewBindings.findChildViewById(rootView, id);
      if (tickmarkImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_number;
      TextView numberText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_value;
      TextView valueText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.v2;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view1;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new TickmarkItemBinding((ConstraintLayout) rootView, container, tickmarkImage,
          numberText, valueText, firstDivider, secondDivider);
    }
    // Reached only through a break; id names the lookup that returned null.
    throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
