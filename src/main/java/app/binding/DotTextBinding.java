/*
 * Binds R.layout.prev_contribution_item, exposing a text view and a plain View, each found by id.
 * inflate creates the tree and bind resolves both children. If either is absent, bind throws
 * NullPointerException with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.R;

public final class DotTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dotText;

  /**
   * Typed only as View, so any widget type with id dot_view is accepted without a narrowing cast.
   */
  @NonNull
  public final View dotView;

  private DotTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDotandtext,
      @NonNull View viewDotandtext) {
    this.rootView = rootView;
    this.dotText = tvDotandtext;
    this.dotView = viewDotandtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the returned view the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.prev_contribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotTextBinding bind(@NonNull View rootView) {
    // A missing view stores its id and breaks out to the error below.
    int id;
    missingId: {
      TextView tvDotandtext = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dot_text);
      if (tvDotandtext == null) {
        id = R.id.dot_text;
        break missingId;
      }

      View viewDotandtext = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dot_view);
      if (viewDotandtext == null) {
        id = R.id.dot_view;
        break missingId;
      }

      // Both lookups succeeded, so only the root cast can still fail, with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DotTextBinding((ConstraintLayout) rootView, tvDotandtext, viewDotandtext);
    }
    // dot_text is checked before dot_view, so if both are absent the message names dot_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
