/*
 * Wraps the charity detail layout so callers reach its views through typed final fields instead of
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order, builds the nested header binding on the
 * way, and passes everything to the private constructor. A missing view stops bind with a
 * NullPointerException naming that id, so a constructed instance never holds a null for any
 * checked view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CharityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton visitSiteButton;

  @NonNull
  public final ConstraintLayout callLayout;

  @NonNull
  public final LinearLayout socialUrlsLayout;

  @NonNull
  public final HeaderBinding3 charityHeader;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView linkedinIcon;

  @NonNull
  public final ImageView mailIcon;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final RecyclerView callList;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Parameters carry the layout id names while fields use other names, for example consSocialurls
   * is stored as socialUrlsLayout and igvWatsapp as whatsappIcon, so finding the field for an id
   * means reading these assignments. Only bind calls this.
   */
  private CharityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnVisitsite,
      @NonNull ConstraintLayout consCall, @NonNull LinearLayout consSocialurls,
      @NonNull HeaderBinding3 headerLayoutCharityDetail, @NonNull ImageView igvFacebook,
      @NonNull ImageView igvHeader, @NonNull ImageView igvLinkedin, @NonNull ImageView igvMail,
      @NonNull ImageView igvTwitter, @NonNull ImageView igvWatsapp, @NonNull RecyclerView rcvCallat,
      @NonNull TextView tvCallat, @NonNull TextView tvContactat, @NonNull TextView tvDescription) {
    this.root = rootView;
    this.visitSiteButton = btnVisitsite;
    this.callLayout = consCall;
    this.socialUrlsLayout = consSocialurls;
    this.charityHeader = headerLayoutCharityDetail;
    this.facebookIcon = igvFacebook;
    this.headerImage = igvHeader;
    this.linkedinIcon = igvLinkedin;
    this.mailIcon = igvMail;
    this.twitterIcon = igvTwitter;
    this.whatsappIcon = igvWatsapp;
    this.callList = rcvCallat;
    this.callText = tvCallat;
    this.contactText = tvContactat;
    this.descriptionText = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CharityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, so the
    // root's own layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from its XML attributes. Attaching
    // stays false here because an attaching inflate returns the parent, and bind needs the layout
    // root itself.
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.charityDetail, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // failed. A layout missing both btnVisitsite and tvDescription reports btnVisitsite, the
    // earlier of the two.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.btnVisitsite;
      // The lookup searches the children of rootView and returns the match typed to the local
      // variable, so a view with this id but another class throws ClassCastException instead of
      // yielding null.
      MaterialButton btnVisitsite = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitsite == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consCall;
      ConstraintLayout consCall = ViewBindings.findChildViewById(rootView, id);
      if (consCall == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consSocialurls;
      LinearLayout consSocialurls = ViewBindings.findChildViewById(rootView, id);
      if (consSocialurls == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.headerLayoutCharityDetail;
      View headerLayoutCharityDetail = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutCharityDetail == null) {
        break missingId;
      }
      // The header is fetched as a plain View and bound before the remaining lookups run, so its
      // binding is built even when a later view turns out to be missing.
      HeaderBinding3 binding3 = HeaderBinding3.bind(headerLayoutCharityDetail);

      id = com.talrevo.alvaren.AppResources.ViewIds.igvFacebook;
      ImageView igvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (igvFacebook == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvHeader;
      ImageView igvHeader = ViewBindings.findChildViewById(rootView, id);
      if (igvHeader == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvLinkedin;
      ImageView igvLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (igvLinkedin == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvMail;
      ImageView igvMail = ViewBindings.findChildViewById(rootView, id);
      if (igvMail == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvTwitter;
      ImageView igvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (igvTwitter == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvWatsapp;
      ImageView igvWatsapp = ViewBindings.findChildViewById(rootView, id);
      if (igvWatsapp == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.rcvCallat;
      RecyclerView rcvCallat = ViewBindings.findChildViewById(rootView, id);
      if (rcvCallat == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvCallat;
      TextView tvCallat = ViewBindings.findChildViewById(rootView, id);
      if (tvCallat == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvContactat;
      TextView tvContactat = ViewBindings.findChildViewById(rootView, id);
      if (tvContactat == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root class throws ClassCastException
      // here, after every child lookup has already passed.
      return new CharityDetailBinding((ConstraintLayout) rootView, btnVisitsite, consCall,
          consSocialurls, binding3, igvFacebook, igvHeader, igvLinkedin, igvMail, igvTwitter,
          igvWatsapp, rcvCallat, tvCallat, tvContactat, tvDescription);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing igvMail is
    // reported by its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
