/*
 * Binds a sponsor list item whose root is a RelativeLayout: inflate builds
 * AppResources.LayoutIds.sponsorItem, and bind finds a fade view, an image and a name text view
 * inside it. addSponsorLayout is not looked up but is the root itself, so it and getRoot share one
 * object. A missing child stops bind with a NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class SponsorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout addSponsorLayout;

  @NonNull
  public final View fadeView;

  /**
   * sponsorImage and sponsorName hold the views with ids sponserImage and sponsersName.
   */
  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final TextView sponsorName;

  private SponsorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addSponsorLayout, @NonNull View fadeView,
      @NonNull ImageView sponserImage, @NonNull TextView sponsersName) {
    this.root = rootView;
    this.addSponsorLayout = addSponsorLayout;
    this.fadeView = fadeView;
    this.sponsorImage = sponserImage;
    this.sponsorName = sponsersName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SponsorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(AppResources.LayoutIds.sponsorItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is stored and before every lookup, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout addSponsorLayout = (RelativeLayout) rootView;

      id = AppResources.ViewIds.fadeView;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sponserImage;
      ImageView sponserImage = ViewBindings.findChildViewById(rootView, id);
      if (sponserImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sponsersName;
      TextView sponsersName = ViewBindings.findChildViewById(rootView, id);
      if (sponsersName == null) {
        break missingId;
      }

      return new SponsorItemBinding((RelativeLayout) rootView, addSponsorLayout, fadeView,
          sponserImage, sponsersName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
