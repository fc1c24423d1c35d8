/*
 * Gives typed, non-null access to the 39 child views of the scroll-content layout under a
 * NestedScrollView root, among them four RecyclerViews, a TabLayout and a ViewPager2. The inflate
 * overloads build the tree and pass it to bind, which looks up each child by resource ID in a
 * fixed order and only then constructs the instance through the private constructor. Any absent
 * child stops binding with a NullPointerException naming its ID, and a root of another type fails
 * at the final cast. Nothing here sets content, adapters or listeners, and all fields are final,
 * so one binding stays tied to one view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ScrollContentBinding implements ViewBinding {
  /**
   * Not found by ID: bind casts the view it receives, and getRoot is the only way to reach it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from cons_achieved; like the other containers here, only the layout decides that it is a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout achievedContainer;

  @NonNull
  public final TextView achievedText;

  /**
   * Bound from rcv_achievements, the first of four RecyclerView fields; none of them gets an
   * adapter or layout manager in this class.
   */
  @NonNull
  public final RecyclerView achievementsList;

  /**
   * Bound from tv_aboutcompany, a late lookup, so its absence is reported only when every earlier
   * ID resolved.
   */
  @NonNull
  public final TextView aboutCompanyText;

  @NonNull
  public final ConstraintLayout challengesContainer1;

  @NonNull
  public final ConstraintLayout challengesContainer2;

  /**
   * Declared as ShapeableImageView, not ImageView, and bound from igv_challenges1; the layout must
   * use that class or the assignment in bind fails.
   */
  @NonNull
  public final ShapeableImageView challengesImage;

  /**
   * Bound from tv_challenges1; challengesText below, without a digit, comes from challenges_tv and
   * is a separate view.
   */
  @NonNull
  public final TextView challengesText1;

  /**
   * Bound from challenges_tv, the third lookup in bind.
   */
  @NonNull
  public final TextView challengesText;

  @NonNull
  public final TextView challengesText2;

  @NonNull
  public final TextView challengesText3;

  @NonNull
  public final TextView challengesText4;

  @NonNull
  public final RecyclerView charitiesList;

  @NonNull
  public final TextView charitiesText1;

  @NonNull
  public final TextView charitiesText2;

  /**
   * Bound from rcv_dotandtext.
   */
  @NonNull
  public final RecyclerView dotAndTextList;

  @NonNull
  public final ConstraintLayout doubleViewContainer;

  @NonNull
  public final ImageView doubleImage1;

  @NonNull
  public final ImageView doubleImage2;

  @NonNull
  public final TextView doubleText1;

  /**
   * Bound from tv_double11 and distinct from doubleText1 (tv_double1); doubleText22 and
   * doubleText2 pair the same way.
   */
  @NonNull
  public final TextView doubleText11;

  @NonNull
  public final TextView doubleText2;

  @NonNull
  public final TextView doubleText22;

  /**
   * Bound from the ID v1 and typed as a plain View, so any view class there passes the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Bound from cons_gallery, which is checked before tv_gallery because of the alphabetical lookup
   * order.
   */
  @NonNull
  public final ConstraintLayout galleryContainer;

  @NonNull
  public final TextView galleryText;

  /**
   * Bound from tv_herosfrompast.
   */
  @NonNull
  public final TextView herosFromPastText;

  /**
   * Bound from btn_joinnow, the first ID bind checks, so its absence is reported before any other.
   */
  @NonNull
  public final MaterialButton joinNowButton;

  @NonNull
  public final ConstraintLayout personsContainer;

  @NonNull
  public final RecyclerView personsList;

  /**
   * Bound from tab_layout; this class does not connect it to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound from cons_showhide; no visibility is changed here.
   */
  @NonNull
  public final ConstraintLayout showHideContainer;

  @NonNull
  public final ConstraintLayout singleViewContainer;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final TextView singleText1;

  @NonNull
  public final TextView singleText2;

  /**
   * Bound from view_pager2, the last lookup in bind, so its absence is reported only if all 38
   * other IDs resolved.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A ConstraintLayout despite the name, bound from frame_viewpager.
   */
  @NonNull
  public final ConstraintLayout viewPagerFrame;

  /**
   * Bound from btn_viewmore, the second ID checked.
   */
  @NonNull
  public final MaterialButton viewMoreButton;

  private ScrollContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout achievedContainer, @NonNull TextView achievedText,
      @NonNull RecyclerView achievementsList, @NonNull TextView aboutCompanyText,
      @NonNull ConstraintLayout challengesContainer1,
      @NonNull ConstraintLayout challengesContainer2,
      @NonNull ShapeableImageView challengesImage, @NonNull TextView challengesText1,
      @NonNull TextView challengesText, @NonNull TextView challengesText2,
      @NonNull TextView challengesText3, @NonNull TextView challengesText4,
      @NonNull RecyclerView charitiesList, @NonNull TextView charitiesText1,
      @NonNull TextView charitiesText2, @NonNull RecyclerView dotAndTextList,
      @NonNull ConstraintLayout doubleViewContainer, @NonNull ImageView doubleImage1,
      @NonNull ImageView doubleImage2, @NonNull TextView doubleText1,
      @NonNull TextView doubleText11, @NonNull TextView doubleText2,
      @NonNull TextView doubleText22, @NonNull View dividerView,
      @NonNull ConstraintLayout galleryContainer, @NonNull TextView galleryText,
      @NonNull TextView herosFromPastText, @NonNull MaterialButton joinNowButton,
      @NonNull ConstraintLayout personsContainer, @NonNull RecyclerView personsList,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout showHideContainer,
      @NonNull ConstraintLayout singleViewContainer, @NonNull ImageView singleImage,
      @NonNull TextView singleText1, @NonNull TextView singleText2,
      @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout viewPagerFrame,
      @NonNull MaterialButton viewMoreButton) {
    // Each parameter goes into the field of the same name, but the parameter order differs from
    // bind's lookup order, so adding a view means editing the field, this parameter list, these
    // assignments and the call in bind together.
    this.rootView = rootView;
    this.achievedContainer = achievedContainer;
    this.achievedText = achievedText;
    this.achievementsList = achievementsList;
    this.aboutCompanyText = aboutCompanyText;
    this.challengesContainer1 = challengesContainer1;
    this.challengesContainer2 = challengesContainer2;
    this.challengesImage = challengesImage;
    this.challengesText1 = challengesText1;
    this.challengesText = challengesText;
    this.challengesText2 = challengesText2;
    this.challengesText3 = challengesText3;
    this.challengesText4 = challengesText4;
    this.charitiesList = charitiesList;
    this.charitiesText1 = charitiesText1;
    this.charitiesText2 = charitiesText2;
    this.dotAndTextList = dotAndTextList;
    this.doubleViewContainer = doubleViewContainer;
    this.doubleImage1 = doubleImage1;
    this.doubleImage2 = doubleImage2;
    this.doubleText1 = doubleText1;
    this.doubleText11 = doubleText11;
    this.doubleText2 = doubleText2;
    this.doubleText22 = doubleText22;
    this.dividerView = dividerView;
    this.galleryContainer = galleryContainer;
    this.galleryText = galleryText;
    this.herosFromPastText = herosFromPastText;
    this.joinNowButton = joinNowButton;
    this.personsContainer = personsContainer;
    this.personsList = personsList;
    this.tabLayout = tabLayout;
    this.showHideContainer = showHideContainer;
    this.singleViewContainer = singleViewContainer;
    this.singleImage = singleImage;
    this.singleText1 = singleText1;
    this.singleText2 = singleText2;
    this.viewPager = viewPager;
    this.viewPagerFrame = viewPagerFrame;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The same view that was passed to bind, typed as NestedScrollView because bind cast it.
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching; parent only supplies layout params here, and
    // the addView below attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the half-bound view remains attached to parent.
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // The first view not found breaks out so that its ID can be reported.
    int id;
    // Lookups run in alphabetical order of resource name (btn_, challenges_, charities_, cons_,
    // frame_, igv_, rcv_, tab_, tv_, v1, view_pager2). With cons_gallery and tv_gallery both
    // missing, only cons_gallery is reported.
    missingId: {
      id = AppResources.ViewIds.btn_joinnow;
      // findChildViewById returns a generic type, so the cast to the declared class happens at
      // each assignment like this one; a view of the wrong class throws ClassCastException here
      // instead of being reported as missing.
      MaterialButton joinNowButton = ViewBindings.findChildViewById(rootView, id);
      if (joinNowButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btn_viewmore;
      MaterialButton viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.challenges_tv;
      TextView challengesText = ViewBindings.findChildViewById(rootView, id);
      if (challengesText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.charities_tv1;
      TextView charitiesText1 = ViewBindings.findChildViewById(rootView, id);
      if (charitiesText1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.charities_tv2;
      TextView charitiesText2 = ViewBindings.findChildViewById(rootView, id);
      if (charitiesText2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_achieved;
      ConstraintLayout achievedContainer = ViewBindings.findChildViewById(rootView, id);
      if (achievedContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_challenges1;
      ConstraintLayout challengesContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (challengesContainer1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_challenges2;
      ConstraintLayout challengesContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (challengesContainer2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_doubleview;
      ConstraintLayout doubleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (doubleViewContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_gallery;
      ConstraintLayout galleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_persons;
      ConstraintLayout personsContainer = ViewBindings.findChildViewById(rootView, id);
      if (personsContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_showhide;
      ConstraintLayout showHideContainer = ViewBindings.findChildViewById(rootView, id);
      if (showHideContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_singleview;
      ConstraintLayout singleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleViewContainer == null) {
        break missingId;
      }

      // Though named as a frame, this ID must resolve to a ConstraintLayout.
      id = AppResources.ViewIds.frame_viewpager;
      ConstraintLayout viewPagerFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFrame == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_challenges1;
      ShapeableImageView challengesImage = ViewBindings.findChildViewById(rootView, id);
      if (challengesImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_double1;
      ImageView doubleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_double2;
      ImageView doubleImage2 = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_single1;
      ImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rcv_achievements;
      RecyclerView achievementsList = ViewBindings.findChildViewById(rootView, id);
      if (achievementsList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rcv_charities_list;
      RecyclerView charitiesList = ViewBindings.findChildViewById(rootView, id);
      if (charitiesList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rcv_dotandtext;
      RecyclerView dotAndTextList = ViewBindings.findChildViewById(rootView, id);
      if (dotAndTextList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rcv_persons;
      RecyclerView personsList = ViewBindings.findChildViewById(rootView, id);
      if (personsList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_aboutcompany;
      TextView aboutCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_challenges1;
      TextView challengesText1 = ViewBindings.findChildViewById(rootView, id);
      if (challengesText1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_challenges2;
      TextView challengesText2 = ViewBindings.findChildViewById(rootView, id);
      if (challengesText2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_challenges3;
      TextView challengesText3 = ViewBindings.findChildViewById(rootView, id);
      if (challengesText3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_challenges4;
      TextView challengesText4 = ViewBindings.findChildViewById(rootView, id);
      if (challengesText4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_double1;
      TextView doubleText1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleText1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_double11;
      TextView doubleText11 = ViewBindings.findChildViewById(rootView, id);
      if (doubleText11 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_double2;
      TextView doubleText2 = ViewBindings.findChildViewById(rootView, id);
      if (doubleText2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_double22;
      TextView doubleText22 = ViewBindings.findChildViewById(rootView, id);
      if (doubleText22 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_gallery;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_herosfrompast;
      TextView herosFromPastText = ViewBindings.findChildViewById(rootView, id);
      if (herosFromPastText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_single1;
      TextView singleText1 = ViewBindings.findChildViewById(rootView, id);
      if (singleText1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_single2;
      TextView singleText2 = ViewBindings.findChildViewById(rootView, id);
      if (singleText2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_youhaveachieved;
      TextView achievedText = ViewBindings.findChildViewById(rootView, id);
      if (achievedText == null) {
        break missingId;
      }

      // The only lookup that assigns to a plain View, so whatever class the layout uses for v1 is
      // accepted.
      id = AppResources.ViewIds.v1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs after all 39 lookups, so a root that is not a NestedScrollView fails with
      // ClassCastException even when every child was found.
      return new ScrollContentBinding((NestedScrollView) rootView, achievedContainer, achievedText,
          achievementsList, aboutCompanyText, challengesContainer1, challengesContainer2,
          challengesImage, challengesText1, challengesText, challengesText2, challengesText3,
          challengesText4, charitiesList, charitiesText1, charitiesText2, dotAndTextList,
          doubleViewContainer, doubleImage1, doubleImage2, doubleText1, doubleText11, doubleText2,
          doubleText22, dividerView, galleryContainer, galleryText, herosFromPastText, joinNowButton,
          personsContainer, personsList, tabLayout, showHideContainer, singleViewContainer,
          singleImage, singleText1, singleText2, viewPager, viewPagerFrame, viewMoreButton);
    }
    // getResourceName gives the package-qualified "package:id/name" form, so a missing
    // btn_viewmore yields a message ending in ":id/btn_viewmore".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no throws clause; the message carries the
    // resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
