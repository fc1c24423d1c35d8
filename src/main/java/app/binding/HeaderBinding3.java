/*
 * Binds a small header layout whose root is itself the header container, and exposes that root, a
 * back-arrow image and a title text. inflate builds the view from the header3 layout and hands it
 * to bind. bind looks up the two children in order and throws, naming the first one it cannot
 * find.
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

public final class HeaderBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final TextView headerTitleText;

  private HeaderBinding3(@NonNull ConstraintLayout rootView,
                         @NonNull ConstraintLayout headerLayoutNew,
                         @NonNull ImageView backArrowImage, @NonNull TextView headerTitleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayoutNew;
    this.backArrowImage = backArrowImage;
    this.headerTitleText = headerTitleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached whatever the flag says, so the returned view is the header's own root. It
    // is added to the parent below only on request, and passing true with a null parent throws
    // there.
    View root = inflater.inflate(AppResources.LayoutIds.header3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children exist.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.igvBackArrow1;
      ImageView backArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvHeader1;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      return new HeaderBinding3(headerLayout, headerLayout, backArrowImage, headerTitleText);
    }
    // id holds the last value assigned, which is the id whose lookup returned null; if the back
    // arrow is missing, tvHeader1 is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
