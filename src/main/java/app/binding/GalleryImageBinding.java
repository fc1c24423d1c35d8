/*
 * Binds a one-view layout: a ConstraintLayout root holding a single ShapeableImageView. inflate
 * builds the tree, optionally adds it to a parent, and calls bind. bind either wraps the image
 * view in a new binding or throws a NullPointerException naming its id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class GalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageGallery;

  private GalleryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView igvGallery) {
    this.rootView = rootView;
    this.imageGallery = igvGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added by addView, so parent must
    // then be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.GALLERY_IMAGE, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means the gallery image id was missing, and id
    // holds that value for the message.
    missingId: {
      id = AppResources.ViewIds.IGV_GALLERY;
      ShapeableImageView igvGallery = ViewBindings.findChildViewById(rootView, id);
      if (igvGallery == null) {
        break missingId;
      }

      return new GalleryImageBinding((ConstraintLayout) rootView, igvGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
