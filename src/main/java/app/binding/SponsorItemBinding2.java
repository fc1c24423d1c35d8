/*
 * Binds a sponsor row layout rooted in a RelativeLayout, exposing an arrow, sponsor image, amount
 * text, name text and a sponsor view, plus the root itself a second time as memberLayout. bind
 * resolves the children by id in a fixed order and throws a NullPointerException naming the first
 * absent one. It builds the binding only when all are found. The inflate overloads create the
 * tree, optionally attach it, and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;

public final class SponsorItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Holds the same object that getRoot returns, not a separate child, so changes through either
   * reference affect one view.
   */
  @NonNull
  public final RelativeLayout memberLayout;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final AutoFitTextView sponsorsAmount;

  @NonNull
  public final TextViewVarelaRoundRegularSingle sponsorsName;

  @NonNull
  public final View sponsorView;

  private SponsorItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout memberLayout, @NonNull ImageView sponserImage,
      @NonNull AutoFitTextView sponsersAmount,
      @NonNull TextViewVarelaRoundRegularSingle sponsersName, @NonNull View viewSponsor) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.memberLayout = memberLayout;
    this.sponsorImage = sponserImage;
    this.sponsorsAmount = sponsersAmount;
    this.sponsorsName = sponsersName;
    this.sponsorView = viewSponsor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches only when asked and requires a non-null
    // parent.
    View root = inflater.inflate(AppResources.LayoutIds.SPONSOR_ITEM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.ARROW;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The member layout is the root view itself
      RelativeLayout memberLayout = (RelativeLayout) rootView;

      // memberLayout was cast from rootView just above, so a root that is not a RelativeLayout
      // throws ClassCastException there, after the arrow check but before this and later lookups.
      id = AppResources.ViewIds.SPONSER_IMAGE;
      ImageView sponserImage = ViewBindings.findChildViewById(rootView, id);
      if (sponserImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.SPONSERS_AMOUNT;
      AutoFitTextView sponsersAmount = ViewBindings.findChildViewById(rootView, id);
      if (sponsersAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.SPONSERS_NAME;
      TextViewVarelaRoundRegularSingle sponsersName = ViewBindings.findChildViewById(rootView, id);
      if (sponsersName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.VIEW_SPONSOR;
      View viewSponsor = ViewBindings.findChildViewById(rootView, id);
      if (viewSponsor == null) {
        break missingId;
      }

      return new SponsorItemBinding2((RelativeLayout) rootView, arrow, memberLayout, sponserImage,
          sponsersAmount, sponsersName, viewSponsor);
    }
    // id names the last lookup attempted; for example, if the image is found but the amount text
    // is absent, the amount id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
