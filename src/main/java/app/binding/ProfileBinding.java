/*
 * Wraps the inflated profile layout so that callers reach its child views through typed final
 * fields instead of repeated lookups. Both inflate methods build the view tree from
 * R.layout.profile and then hand the root to bind. Callers that already hold an inflated tree can
 * call bind directly. bind finds every required child by resource ID and throws as soon as one is
 * absent; otherwise it passes all found views to the private constructor in one call. The fields
 * are final and set once, so an instance keeps pointing at the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that code written against that interface can ask for getRoot().
 * Everything else is reached through the public fields, which hold references into the same live
 * view tree.
 */
public final class ProfileBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout. bind casts the root it receives to this type, so a root
   * of any other class fails with a ClassCastException and no instance is created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton accountLimitsButton;

  @NonNull
  public final MaterialButton addCadButton;

  @NonNull
  public final MaterialButton communicationsButton;

  @NonNull
  public final MaterialButton deviceSourcesButton;

  @NonNull
  public final MaterialButton editProfileButton;

  @NonNull
  public final MaterialButton faqButton;

  @NonNull
  public final MaterialButton feedBackButton;

  /**
   * Filled from the child with ID btnLinearlayout. The field name differs from the ID, so search
   * by the ID when tracing this view in the layout resource.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton manageSponsorshipsButton;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final MaterialButton privacyPolicyButton;

  @NonNull
  public final MaterialButton sponserFriendButton;

  @NonNull
  public final MaterialButton spreadTheWordButton;

  @NonNull
  public final MaterialButton taxReceiptsButton;

  @NonNull
  public final MaterialButton teamsButton;

  @NonNull
  public final MaterialButton termsOfUseButton;

  @NonNull
  public final MaterialButton viewLogActivityButton;

  @NonNull
  public final MaterialButton viewPublicProfileButton;

  /**
   * Filled from the ID checkboxMakegoal. It is a separate view from checkboxView below, which is a
   * plain View bound to its own ID.
   */
  @NonNull
  public final CheckBox makeGoalCheckBox;

  @NonNull
  public final View checkboxView;

  @NonNull
  public final ConstraintLayout cons1;

  @NonNull
  public final ConstraintLayout cons2;

  @NonNull
  public final ConstraintLayout cons3;

  @NonNull
  public final ConstraintLayout cons4;

  @NonNull
  public final MaterialCardView cv2;

  @NonNull
  public final MaterialCardView cv3;

  @NonNull
  public final MaterialCardView cv4;

  @NonNull
  public final MaterialCardView cv5;

  /**
   * Holds the child with ID deleteAccount, a RelativeLayout. The field adds a Layout suffix that
   * the ID lacks.
   */
  @NonNull
  public final RelativeLayout deleteAccountLayout;

  @NonNull
  public final View donationsClickView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final View goalsClickView;

  /**
   * A nested binding rather than a view. bind finds the child with ID header as a plain View and
   * keeps the result of HeaderBinding.bind for it here.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final ImageView donationsImage;

  @NonNull
  public final ImageView goalsImage;

  @NonNull
  public final ImageView pendingImage;

  /**
   * Filled from the ID imageSponsors1. The trailing digit appears only in the ID, as with
   * labelSponsors1 and txtTotalSponsors1 for the sponsor label and text fields.
   */
  @NonNull
  public final ImageView sponsorsImage;

  @NonNull
  public final ImageView deleteAccountImage;

  @NonNull
  public final TextView achievedGoalsLabel;

  @NonNull
  public final TextView donationsLabel;

  @NonNull
  public final TextView goalsLabel;

  @NonNull
  public final TextView pendingLabel;

  @NonNull
  public final TextView sponsorsLabel;

  @NonNull
  public final TextView totalTillDateLabel;

  @NonNull
  public final TextView totalTillDatePendingLabel;

  @NonNull
  public final LinearLayout hideLayout;

  @NonNull
  public final RelativeLayout makegoalpublicLayout;

  @NonNull
  public final View pendingClickView;

  /**
   * Bound to the ID profileImage and typed as CircleImageView. The view with that ID must be of
   * that class, or the assignment in bind fails with a ClassCastException instead of a
   * missing-view report.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView profileWarningImage;

  @NonNull
  public final TextView profileNameText;

  @NonNull
  public final ImageView questionMarkImage;

  @NonNull
  public final SwipeRefreshLayout refreshProfile;

  @NonNull
  public final ScrollView scrollProfile;

  /**
   * The spelling seperatorDelete matches the resource ID exactly and must stay in step with it.
   */
  @NonNull
  public final View seperatorDelete;

  @NonNull
  public final View sponsorsClickView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView goalsAchievedText;

  @NonNull
  public final TextView locationText;

  /**
   * Filled from the ID txtMakepubic. The field name corrects the spelling, but the lookup in bind
   * must keep the ID as the resources spell it.
   */
  @NonNull
  public final TextView makePublicText;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final TextView totalDonationsText;

  @NonNull
  public final TextView totalPendingText;

  @NonNull
  public final TextView totalSponsorsText;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters follow the same order as the argument list in bind. Adding or removing a view means
   * changing the field, this signature and that call together.
   */
  private ProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton accountLimitsButton, @NonNull MaterialButton addCadButton,
      @NonNull MaterialButton communicationsButton, @NonNull MaterialButton deviceSourcesButton,
      @NonNull MaterialButton editProfileButton, @NonNull MaterialButton faqButton,
      @NonNull MaterialButton feedBackButton, @NonNull LinearLayout btnLinearlayout,
      @NonNull MaterialButton manageSponsorshipsButton, @NonNull MaterialButton moreButton,
      @NonNull MaterialButton privacyPolicyButton, @NonNull MaterialButton sponserFriendButton,
      @NonNull MaterialButton spreadTheWordButton, @NonNull MaterialButton taxReceiptsButton,
      @NonNull MaterialButton teamsButton, @NonNull MaterialButton termsOfUseButton,
      @NonNull MaterialButton viewLogActivityButton, @NonNull MaterialButton viewPublicProfileButton,
      @NonNull CheckBox makeGoalCheckBox, @NonNull View checkboxView,
      @NonNull ConstraintLayout cons1, @NonNull ConstraintLayout cons2,
      @NonNull ConstraintLayout cons3, @NonNull ConstraintLayout cons4,
      @NonNull MaterialCardView cv2, @NonNull MaterialCardView cv3,
      @NonNull MaterialCardView cv4, @NonNull MaterialCardView cv5,
      @NonNull RelativeLayout deleteAccount, @NonNull View donationsClickView,
      @NonNull View dummyView, @NonNull View goalsClickView,
      @NonNull HeaderBinding headerBinding, @NonNull ImageView donationsImage,
      @NonNull ImageView goalsImage, @NonNull ImageView pendingImage,
      @NonNull ImageView sponsorsImage, @NonNull ImageView deleteAccountImage,
      @NonNull TextView achievedGoalsLabel, @NonNull TextView donationsLabel,
      @NonNull TextView goalsLabel, @NonNull TextView pendingLabel,
      @NonNull TextView sponsorsLabel, @NonNull TextView totalTillDateLabel,
      @NonNull TextView totalTillDatePendingLabel, @NonNull LinearLayout hideLayout,
      @NonNull RelativeLayout makegoalpublicLayout, @NonNull View pendingClickView,
      @NonNull CircleImageView circleImageView, @NonNull ImageView profileWarningImage,
      @NonNull TextView profileNameText, @NonNull ImageView questionMarkImage,
      @NonNull SwipeRefreshLayout refreshProfile, @NonNull ScrollView scrollProfile,
      @NonNull View seperatorDelete, @NonNull View sponsorsClickView,
      @NonNull MaterialButton submitButton, @NonNull TextView goalsAchievedText,
      @NonNull TextView locationText, @NonNull TextView makePublicText,
      @NonNull TextView noInternetText, @NonNull TextView totalDonationsText,
      @NonNull TextView totalPendingText, @NonNull TextView totalSponsorsText,
      @NonNull TextView versionText) {
    // Each assignment stores a reference to a view that remains owned by the inflated tree.
    // Nothing is created or copied here.
    this.rootView = rootView;
    this.accountLimitsButton = accountLimitsButton;
    this.addCadButton = addCadButton;
    this.communicationsButton = communicationsButton;
    this.deviceSourcesButton = deviceSourcesButton;
    this.editProfileButton = editProfileButton;
    this.faqButton = faqButton;
    this.feedBackButton = feedBackButton;
    // The parameter keeps the layout ID's spelling while the field is named buttonLayout. The same
    // renaming happens for deleteAccount into deleteAccountLayout further down.
    this.buttonLayout = btnLinearlayout;
    this.manageSponsorshipsButton = manageSponsorshipsButton;
    this.moreButton = moreButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.sponserFriendButton = sponserFriendButton;
    this.spreadTheWordButton = spreadTheWordButton;
    this.taxReceiptsButton = taxReceiptsButton;
    this.teamsButton = teamsButton;
    this.termsOfUseButton = termsOfUseButton;
    this.viewLogActivityButton = viewLogActivityButton;
    this.viewPublicProfileButton = viewPublicProfileButton;
    this.makeGoalCheckBox = makeGoalCheckBox;
    this.checkboxView = checkboxView;
    this.cons1 = cons1;
    this.cons2 = cons2;
    this.cons3 = cons3;
    this.cons4 = cons4;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.cv5 = cv5;
    this.deleteAccountLayout = deleteAccount;
    this.donationsClickView = donationsClickView;
    this.dummyView = dummyView;
    this.goalsClickView = goalsClickView;
    this.headerBinding = headerBinding;
    this.donationsImage = donationsImage;
    this.goalsImage = goalsImage;
    this.pendingImage = pendingImage;
    this.sponsorsImage = sponsorsImage;
    this.deleteAccountImage = deleteAccountImage;
    this.achievedGoalsLabel = achievedGoalsLabel;
    this.donationsLabel = donationsLabel;
    this.goalsLabel = goalsLabel;
    this.pendingLabel = pendingLabel;
    this.sponsorsLabel = sponsorsLabel;
    this.totalTillDateLabel = totalTillDateLabel;
    this.totalTillDatePendingLabel = totalTillDatePendingLabel;
    this.hideLayout = hideLayout;
    this.makegoalpublicLayout = makegoalpublicLayout;
    this.pendingClickView = pendingClickView;
    this.circleImageView = circleImageView;
    this.profileWarningImage = profileWarningImage;
    this.profileNameText = profileNameText;
    this.questionMarkImage = questionMarkImage;
    this.refreshProfile = refreshProfile;
    this.scrollProfile = scrollProfile;
    this.seperatorDelete = seperatorDelete;
    this.sponsorsClickView = sponsorsClickView;
    this.submitButton = submitButton;
    this.goalsAchievedText = goalsAchievedText;
    this.locationText = locationText;
    this.makePublicText = makePublicText;
    this.noInternetText = noInternetText;
    this.totalDonationsText = totalDonationsText;
    this.totalPendingText = totalPendingText;
    this.totalSponsorsText = totalSponsorsText;
    this.versionText = versionText;
  }

  /**
   * Returns the exact ConstraintLayout that bind received. For the inflate paths, this is the view
   * the inflater produced, and a caller can set it as content or add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout parameters are therefore not
   * resolved against any container, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which keeps the three-argument method's precondition
    // on parent satisfied.
    return inflate(inflater, null, false);
  }

  /**
   * Always asks the inflater not to attach and adds the view afterwards itself. With attachToRoot
   * false, LayoutInflater returns the inflated root rather than the parent, and bind needs that
   * root.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here lets the root's layout parameters be generated for the parent's type
    // even though the view is not attached yet. With a null parent those XML parameters are
    // dropped.
    View root = inflater.inflate(R.layout.profile, parent, false);
    // A true attachToParent requires a non-null parent. With parent null and attachToParent true,
    // the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required child is missing, the exception is thrown only
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, whether it came from inflate or elsewhere.
   * rootView must be a ConstraintLayout and must contain every ID looked up below, or an exception
   * is thrown.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A labelled block: each failed lookup breaks out of it with id still holding the ID that
    // failed, and the code after the block reports it. The return inside the block is reached only
    // when every lookup succeeded. The label and the String variable after the block share a name,
    // which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is overwritten just before each lookup, so at any break it names exactly the view that
      // was not found and never an earlier one.
      id = R.id.btnAccountLimits;
      // findChildViewById searches among the views under rootView and returns null when nothing
      // matches. That null, rather than an exception, lets each step choose to break.
      MaterialButton accountLimitsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLimitsButton == null) {
        break missingId;
      }

      id = R.id.btnAddCad;
      MaterialButton addCadButton = ViewBindings.findChildViewById(rootView, id);
      if (addCadButton == null) {
        break missingId;
      }

      id = R.id.btnCommunications;
      MaterialButton communicationsButton = ViewBindings.findChildViewById(rootView, id);
      if (communicationsButton == null) {
        break missingId;
      }

      id = R.id.btnDeviceSources;
      MaterialButton deviceSourcesButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceSourcesButton == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      MaterialButton editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      MaterialButton faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.btnFeedBack;
      MaterialButton feedBackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedBackButton == null) {
        break missingId;
      }

      id = R.id.btnLinearlayout;
      // This ID shares the btn prefix with the buttons but names a LinearLayout. The declared type
      // here is what the found view must be.
      LinearLayout btnLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLinearlayout == null) {
        break missingId;
      }

      id = R.id.btnManageSponsorships;
      MaterialButton manageSponsorshipsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSponsorshipsButton == null) {
        break missingId;
      }

      id = R.id.btnMore;
      MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      MaterialButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.btnSponserFriend;
      MaterialButton sponserFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (sponserFriendButton == null) {
        break missingId;
      }

      id = R.id.btnSpreadTheWord;
      MaterialButton spreadTheWordButton = ViewBindings.findChildViewById(rootView, id);
      if (spreadTheWordButton == null) {
        break missingId;
      }

      id = R.id.btnTaxReceipts;
      MaterialButton taxReceiptsButton = ViewBindings.findChildViewById(rootView, id);
      if (taxReceiptsButton == null) {
        break missingId;
      }

      id = R.id.btnTeams;
      MaterialButton teamsButton = ViewBindings.findChildViewById(rootView, id);
      if (teamsButton == null) {
        break missingId;
      }

      id = R.id.btnTermsOfUse;
      MaterialButton termsOfUseButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseButton == null) {
        break missingId;
      }

      id = R.id.btnViewLogActivity;
      MaterialButton viewLogActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLogActivityButton == null) {
        break missingId;
      }

      id = R.id.btnViewPublicProfile;
      MaterialButton viewPublicProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPublicProfileButton == null) {
        break missingId;
      }

      // The declared local type fixes what the view must be. A view with this ID that is not a
      // CheckBox fails on assignment with a ClassCastException rather than reaching the null
      // check.
      id = R.id.checkboxMakegoal;
      CheckBox makeGoalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (makeGoalCheckBox == null) {
        break missingId;
      }

      id = R.id.checkboxView;
      View checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      // The four cons IDs are checked one by one, so any single one being absent aborts the whole
      // binding.
      id = R.id.cons1;
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = R.id.cons2;
      ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, id);
      if (cons2 == null) {
        break missingId;
      }

      id = R.id.cons3;
      ConstraintLayout cons3 = ViewBindings.findChildViewById(rootView, id);
      if (cons3 == null) {
        break missingId;
      }

      id = R.id.cons4;
      ConstraintLayout cons4 = ViewBindings.findChildViewById(rootView, id);
      if (cons4 == null) {
        break missingId;
      }

      // Likewise for the card views. Each must be present and of the MaterialCardView class for
      // binding to continue.
      id = R.id.cv2;
      MaterialCardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      MaterialCardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv4;
      MaterialCardView cv4 = ViewBindings.findChildViewById(rootView, id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.cv5;
      MaterialCardView cv5 = ViewBindings.findChildViewById(rootView, id);
      if (cv5 == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      RelativeLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.donationsClickView;
      View donationsClickView = ViewBindings.findChildViewById(rootView, id);
      if (donationsClickView == null) {
        break missingId;
      }

      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.goalsClickView;
      View goalsClickView = ViewBindings.findChildViewById(rootView, id);
      if (goalsClickView == null) {
        break missingId;
      }

      // The header is first looked up as a plain View, so the presence check does not depend on
      // its concrete class.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the header's presence is checked in this method. The nested bind call runs before the
      // remaining lookups, so anything it throws surfaces ahead of any later missing ID.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.imageDonations;
      ImageView donationsImage = ViewBindings.findChildViewById(rootView, id);
      if (donationsImage == null) {
        break missingId;
      }

      id = R.id.imageGoals;
      ImageView goalsImage = ViewBindings.findChildViewById(rootView, id);
      if (goalsImage == null) {
        break missingId;
      }

      id = R.id.imagePending;
      ImageView pendingImage = ViewBindings.findChildViewById(rootView, id);
      if (pendingImage == null) {
        break missingId;
      }

      // The field uses sponsorsImage while the ID keeps its trailing 1. Renaming either side
      // breaks the mapping only at this line.
      id = R.id.imageSponsors1;
      ImageView sponsorsImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsImage == null) {
        break missingId;
      }

      id = R.id.imgDeleteAccount;
      ImageView deleteAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountImage == null) {
        break missingId;
      }

      id = R.id.labelAchievedGoals;
      TextView achievedGoalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (achievedGoalsLabel == null) {
        break missingId;
      }

      id = R.id.labelDonations;
      TextView donationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (donationsLabel == null) {
        break missingId;
      }

      id = R.id.labelGoals;
      TextView goalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalsLabel == null) {
        break missingId;
      }

      id = R.id.labelPending;
      TextView pendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingLabel == null) {
        break missingId;
      }

      // Same pattern as the image above: the ID labelSponsors1 feeds the field sponsorsLabel.
      id = R.id.labelSponsors1;
      TextView sponsorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsLabel == null) {
        break missingId;
      }

      id = R.id.labelTotalTilldate;
      TextView totalTillDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalTillDateLabel == null) {
        break missingId;
      }

      id = R.id.labelTotalTilldatePending;
      TextView totalTillDatePendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalTillDatePendingLabel == null) {
        break missingId;
      }

      id = R.id.llHide;
      LinearLayout hideLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.makegoalpublicLayout;
      RelativeLayout makegoalpublicLayout = ViewBindings.findChildViewById(rootView, id);
      if (makegoalpublicLayout == null) {
        break missingId;
      }

      id = R.id.pendingClickView;
      View pendingClickView = ViewBindings.findChildViewById(rootView, id);
      if (pendingClickView == null) {
        break missingId;
      }

      // CircleImageView comes from a third-party library. A layout view of a different class here
      // throws a ClassCastException instead of the missing-view message.
      id = R.id.profileImage;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.profileImgwarning;
      ImageView profileWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (profileWarningImage == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileNameText = ViewBindings.findChildViewById(rootView, id);
      if (profileNameText == null) {
        break missingId;
      }

      id = R.id.questionMark;
      ImageView questionMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkImage == null) {
        break missingId;
      }

      // This SwipeRefreshLayout is a descendant found under the root, not the root itself. The
      // root stays the ConstraintLayout passed in.
      id = R.id.refreshProfile;
      SwipeRefreshLayout refreshProfile = ViewBindings.findChildViewById(rootView, id);
      if (refreshProfile == null) {
        break missingId;
      }

      id = R.id.scrollProfile;
      ScrollView scrollProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollProfile == null) {
        break missingId;
      }

      id = R.id.seperatorDelete;
      View seperatorDelete = ViewBindings.findChildViewById(rootView, id);
      if (seperatorDelete == null) {
        break missingId;
      }

      id = R.id.sponsorsClickView;
      View sponsorsClickView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsClickView == null) {
        break missingId;
      }

      // Here the ID and the field share the name submitButton, unlike most of the other buttons,
      // whose IDs carry a btn prefix.
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.txtGoalsAchieved;
      TextView goalsAchievedText = ViewBindings.findChildViewById(rootView, id);
      if (goalsAchievedText == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The lookup must use the resource's own spelling, txtMakepubic. The local and field names
      // are free to differ.
      id = R.id.txtMakepubic;
      TextView makePublicText = ViewBindings.findChildViewById(rootView, id);
      if (makePublicText == null) {
        break missingId;
      }

      id = R.id.txtNoInternet;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.txtTotalDonations;
      TextView totalDonationsText = ViewBindings.findChildViewById(rootView, id);
      if (totalDonationsText == null) {
        break missingId;
      }

      id = R.id.txtTotalPending;
      TextView totalPendingText = ViewBindings.findChildViewById(rootView, id);
      if (totalPendingText == null) {
        break missingId;
      }

      // The trailing 1 again exists only in the ID, so the field totalSponsorsText maps to
      // txtTotalSponsors1.
      id = R.id.txtTotalSponsors1;
      TextView totalSponsorsText = ViewBindings.findChildViewById(rootView, id);
      if (totalSponsorsText == null) {
        break missingId;
      }

      // The last required lookup. If only this view is absent, every earlier lookup has already
      // run before the break.
      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. Many arguments share a type, so swapping
      // two MaterialButton arguments would still compile and silently bind the wrong button. The
      // order must follow the constructor exactly.
      return new ProfileBinding((ConstraintLayout) rootView, accountLimitsButton, addCadButton, communicationsButton, deviceSourcesButton, editProfileButton, faqButton, feedBackButton, btnLinearlayout, manageSponsorshipsButton, moreButton, privacyPolicyButton, sponserFriendButton, spreadTheWordButton, taxReceiptsButton, teamsButton, termsOfUseButton, viewLogActivityButton, viewPublicProfileButton, makeGoalCheckBox, checkboxView, cons1, cons2, cons3, cons4, cv2, cv3, cv4, cv5, deleteAccount, donationsClickView, dummyView, goalsClickView, headerBinding, donationsImage, goalsImage, pendingImage, sponsorsImage, deleteAccountImage, achievedGoalsLabel, donationsLabel, goalsLabel, pendingLabel, sponsorsLabel, totalTillDateLabel, totalTillDatePendingLabel, hideLayout, makegoalpublicLayout, pendingClickView, circleImageView, profileWarningImage, profileNameText, questionMarkImage, refreshProfile, scrollProfile, seperatorDelete, sponsorsClickView, submitButton, goalsAchievedText, locationText, makePublicText, noInternetText, totalDonationsText, totalPendingText, totalSponsorsText, versionText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name. For example, if btnAccountLimits exists but btnAddCad does not, id holds
    // R.id.btnAddCad and the name ends in id/btnAddCad.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException rather than a resource exception, so a caller
    // that wants to handle a missing view must catch that type. The message joins the fixed prefix
    // with the name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
