/*
 * Binds the twenty required child views of the profile_donations layout, under a LinearLayout
 * root, to typed final fields. Several fields use app-specific view subclasses, and the header is
 * itself wrapped in a HeaderBinding4. Both inflate overloads end in bind. bind looks up every id
 * in a fixed order, fails on the first missing one with an exception naming it, and otherwise
 * passes all twenty to the private constructor. The fields are final, so each binding keeps the
 * same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileDonationsBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonVarelaRoundRegular btnDelete;

  @NonNull
  public final ButtonVarelaRoundRegular btnMakeAdmin;

  /**
   * Plain View fields such as this one accept any view class, so their lookups can only fail by
   * being absent, never by a class mismatch.
   */
  @NonNull
  public final View dummyView;

  /**
   * Binding object for the included header, built in bind from the header view found by id.
   */
  @NonNull
  public final HeaderBinding4 header;

  @NonNull
  public final ImageView imageDonations;

  @NonNull
  public final ImageView imagePending;

  @NonNull
  public final TextViewVarelaRoundRegular labelDonations;

  @NonNull
  public final TextViewVarelaRoundRegular labelPending;

  @NonNull
  public final TextViewVarelaRoundRegular labelTotalTilldate;

  @NonNull
  public final TextViewVarelaRoundRegular labelTotalTilldatePending;

  /**
   * Typed as the CircleImageView library class; a view with this id of any other class makes the
   * lookup assignment throw ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextViewVarelaRoundRegular profileName;

  @NonNull
  public final ScrollView scrollProfile;

  @NonNull
  public final View separatorlineDonations;

  @NonNull
  public final View separatorlinePending;

  @NonNull
  public final View spacingView;

  @NonNull
  public final TextViewVarelaRoundRegularSingle supportingDate;

  @NonNull
  public final TextViewVarelaRoundRegularSmall txtLocation;

  /**
   * AutoFitTextView is an app view class; the lookup's result is cast to it on assignment.
   */
  @NonNull
  public final AutoFitTextView txtTotalDonations;

  @NonNull
  public final AutoFitTextView txtTotalPending;

  /**
   * Called only from bind, after each of the twenty lookups has returned non-null.
   */
  private ProfileDonationsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonVarelaRoundRegular btnDelete,
      @NonNull ButtonVarelaRoundRegular btnMakeAdmin, @NonNull View dummyView,
      @NonNull HeaderBinding4 header, @NonNull ImageView imageDonations,
      @NonNull ImageView imagePending,
      @NonNull TextViewVarelaRoundRegular labelDonations,
      @NonNull TextViewVarelaRoundRegular labelPending,
      @NonNull TextViewVarelaRoundRegular labelTotalTilldate,
      @NonNull TextViewVarelaRoundRegular labelTotalTilldatePending,
      @NonNull CircleImageView profileImage,
      @NonNull TextViewVarelaRoundRegular profileName, @NonNull ScrollView scrollProfile,
      @NonNull View separatorlineDonations, @NonNull View separatorlinePending,
      @NonNull View spacingView, @NonNull TextViewVarelaRoundRegularSingle supportingDate,
      @NonNull TextViewVarelaRoundRegularSmall txtLocation,
      @NonNull AutoFitTextView txtTotalDonations,
      @NonNull AutoFitTextView txtTotalPending) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMakeAdmin = btnMakeAdmin;
    this.dummyView = dummyView;
    this.header = header;
    this.imageDonations = imageDonations;
    this.imagePending = imagePending;
    this.labelDonations = labelDonations;
    this.labelPending = labelPending;
    this.labelTotalTilldate = labelTotalTilldate;
    this.labelTotalTilldatePending = labelTotalTilldatePending;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.scrollProfile = scrollProfile;
    this.separatorlineDonations = separatorlineDonations;
    this.separatorlinePending = separatorlinePending;
    this.spacingView = spacingView;
    this.supportingDate = supportingDate;
    this.txtLocation = txtLocation;
    this.txtTotalDonations = txtTotalDonations;
    this.txtTotalPending = txtTotalPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, with parent used only for layout parameters. When
    // attachToParent is true the root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.profile_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDonationsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The order of the lookups decides which id is reported when several are absent, because the
    // first null breaks out and skips the rest.
    missingId: {
      id = AppResources.ViewIds.btn_delete;
      // The generic result is cast to the declared type on assignment, so a wrong view class under
      // this id throws ClassCastException rather than counting as missing.
      ButtonVarelaRoundRegular btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btn_make_admin;
      ButtonVarelaRoundRegular btnMakeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAdmin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header;
      // Looked up as a plain View because only its wrapped binding is stored.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before the lookups that follow it.
      HeaderBinding4 binding_header = HeaderBinding4.bind(header);

      id = AppResources.ViewIds.image_donations;
      ImageView imageDonations = ViewBindings.findChildViewById(rootView, id);
      if (imageDonations == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_pending;
      ImageView imagePending = ViewBindings.findChildViewById(rootView, id);
      if (imagePending == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_donations;
      TextViewVarelaRoundRegular labelDonations = ViewBindings.findChildViewById(rootView, id);
      if (labelDonations == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_pending;
      TextViewVarelaRoundRegular labelPending = ViewBindings.findChildViewById(rootView, id);
      if (labelPending == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_total_tilldate;
      TextViewVarelaRoundRegular labelTotalTilldate = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalTilldate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_total_tilldate_pending;
      TextViewVarelaRoundRegular labelTotalTilldatePending = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalTilldatePending == null) {
        break missingId;
      }

      id = AppResources.ViewIds.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.profile_name;
      TextViewVarelaRoundRegular profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.scroll_profile;
      ScrollView scrollProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollProfile == null) {
        break missingId;
      }

      id = AppResources.ViewIds.separatorline_donations;
      View separatorlineDonations = ViewBindings.findChildViewById(rootView, id);
      if (separatorlineDonations == null) {
        break missingId;
      }

      id = AppResources.ViewIds.separatorline_pending;
      View separatorlinePending = ViewBindings.findChildViewById(rootView, id);
      if (separatorlinePending == null) {
        break missingId;
      }

      id = AppResources.ViewIds.spacing_view;
      View spacingView = ViewBindings.findChildViewById(rootView, id);
      if (spacingView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.supporting_date;
      TextViewVarelaRoundRegularSingle supportingDate = ViewBindings.findChildViewById(rootView, id);
      if (supportingDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_location;
      TextViewVarelaRoundRegularSmall txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_total_donations;
      AutoFitTextView txtTotalDonations = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDonations == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_total_pending;
      AutoFitTextView txtTotalPending = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPending == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The cast requires the layout root to be a
      // LinearLayout; any other root throws ClassCastException here.
      return new ProfileDonationsBinding((LinearLayout) rootView, btnDelete, btnMakeAdmin,
          dummyView, binding_header, imageDonations, imagePending, labelDonations, labelPending,
          labelTotalTilldate, labelTotalTilldatePending, profileImage, profileName, scrollProfile,
          separatorlineDonations, separatorlinePending, spacingView, supportingDate, txtLocation,
          txtTotalDonations, txtTotalPending);
    }
    // id still holds the value of the failed step, and its resource name, in the
    // package:type/entry form, identifies that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
