/*
 * Binds one sponsor item row, a RelativeLayout root with an arrow image, a fade view, a sponsor
 * image and three text views, to typed fields. Each inflate overload builds the row from the
 * layout resource and calls bind. bind checks six children in order, throws on the first absent
 * id, and reuses the root itself as sponsorLayout.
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

import com.talrevo.alvaren.AppResources;

public final class SponsorItemBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View fadeView;

  @NonNull
  public final ImageView sponsorImage;

  /**
   * The fields sponsorImage, sponsoringDate, sponsorsAmount and sponsorsName are filled from ids
   * spelled sponserImage, sponseringDate, sponsersAmount and sponsersName. Match them by id when
   * editing the layout.
   */
  @NonNull
  public final TextView sponsoringDate;

  @NonNull
  public final TextView sponsorsAmount;

  @NonNull
  public final TextView sponsorsName;

  /**
   * Same object as rootView, so getRoot and this field both return the row container.
   */
  @NonNull
  public final RelativeLayout sponsorLayout;

  /**
   * Parameters are positional and three TextView parameters come in a row, so the call at the end
   * of bind must keep this exact order.
   */
  private SponsorItemBinding3(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull View fadeView, @NonNull ImageView sponserImage,
      @NonNull TextView sponseringDate, @NonNull TextView sponsersAmount,
      @NonNull TextView sponsersName, @NonNull RelativeLayout sponsorLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.fadeView = fadeView;
    this.sponsorImage = sponserImage;
    this.sponsoringDate = sponseringDate;
    this.sponsorsAmount = sponsersAmount;
    this.sponsorsName = sponsersName;
    this.sponsorLayout = sponsorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps the returned root as the row
    // itself, not the parent. This needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.sponsorItem3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorItemBinding3 bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id`.
    int id;
    missingId:
    {
      id = AppResources.ViewIds.arrow;
      ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.fadeView;
      View fadeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sponserImage;
      ImageView sponsorImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sponseringDate;
      TextView sponsoringDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sponsoringDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sponsersAmount;
      TextView sponsorsAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sponsorsAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sponsersName;
      TextView sponsorsName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sponsorsName == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById only searches below the root. No null check is
      // needed, since rootView is required to be non-null.
      RelativeLayout sponsorLayout = (RelativeLayout) rootView;

      return new SponsorItemBinding3((RelativeLayout) rootView, arrow, fadeView, sponsorImage,
          sponsoringDate, sponsorsAmount, sponsorsName, sponsorLayout);
    }
    // Only reached through a break, so id names the first of the six children found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
