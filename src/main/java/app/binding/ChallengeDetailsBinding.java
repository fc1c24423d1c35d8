/*
 * Holds typed references to the views of the challenge_details layout, so callers can reach them
 * without looking each one up. An instance comes either from inflate, which builds the view tree
 * from R.layout.challenge_details and then binds it, or from bind, given a tree that already
 * exists. bind finds every required child view by resource id, one after another, and wraps the
 * included header in its own binding. It fails on the first view it cannot find, so an instance
 * exists only when all the lookups succeeded. All fields are final and set once by the private
 * constructor, so the references never change after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets code written against that interface reach the bound tree through
 * getRoot without knowing this class.
 */
public final class ChallengeDetailsBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is kept private and exposed only through getRoot, which
   * returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton joinNowButton;

  @NonNull
  public final MaterialButton viewMoreButton;

  @NonNull
  public final TextView aboutCompanyText;

  /**
   * This field is declared as the Material ShapeableImageView, unlike the plain ImageView fields
   * further down, and bind looks it up with that same type.
   */
  @NonNull
  public final ShapeableImageView challenges1Image;

  @NonNull
  public final ConstraintLayout achievedContainer;

  @NonNull
  public final RecyclerView achievementsList;

  @NonNull
  public final TextView challenges1Text;

  @NonNull
  public final TextView challenges2Text;

  @NonNull
  public final TextView challenges3Text;

  @NonNull
  public final TextView challenges4Text;

  @NonNull
  public final ConstraintLayout challenges1Container;

  @NonNull
  public final ConstraintLayout challenges2Container;

  @NonNull
  public final TextView challengesText;

  @NonNull
  public final RecyclerView charitiesList;

  @NonNull
  public final TextView charitiesText1;

  @NonNull
  public final TextView charitiesText2;

  @NonNull
  public final ConstraintLayout doubleViewContainer;

  @NonNull
  public final ImageView doubleImage1;

  @NonNull
  public final ImageView doubleImage2;

  @NonNull
  public final TextView doubleText1;

  @NonNull
  public final TextView doubleText11;

  @NonNull
  public final TextView doubleText2;

  @NonNull
  public final TextView doubleText22;

  @NonNull
  public final RecyclerView dotAndTextList;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final ConstraintLayout galleryContainer;

  /**
   * This field holds a binding for the included header rather than a view, so the header's
   * children are reached through this object, not through this class.
   */
  @NonNull
  public final HeaderBinding3 headerLayout;

  @NonNull
  public final TextView heroesFromPastText;

  @NonNull
  public final ConstraintLayout mainChallengesContainer;

  @NonNull
  public final ConstraintLayout personsContainer;

  @NonNull
  public final RecyclerView personsList;

  /**
   * The field is typed only as View because bind asks for nothing more specific. It is matched by
   * the id v1.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final ConstraintLayout showHideContainer;

  @NonNull
  public final ImageView singleImage1;

  @NonNull
  public final TextView singleText1;

  @NonNull
  public final TextView singleText2;

  @NonNull
  public final ConstraintLayout singleViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewPagerFrame;

  @NonNull
  public final TextView youHaveAchievedText;

  @NonNull
  public final RecyclerView userNotificationsList;

  /**
   * The constructor is private, so instances come only from bind. Its parameter order differs both
   * from the field order and from the order in which bind looks views up. A new view therefore has
   * to be added consistently to the parameter list, to the assignments and to the constructor call
   * in bind.
   */
  private ChallengeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton joinNowButton, @NonNull MaterialButton viewMoreButton,
      @NonNull TextView aboutCompanyText, @NonNull ShapeableImageView challenges1Image,
      @NonNull ConstraintLayout achievedContainer, @NonNull RecyclerView achievementsList,
      @NonNull TextView challenges1Text, @NonNull TextView challenges2Text,
      @NonNull TextView challenges3Text, @NonNull TextView challenges4Text,
      @NonNull ConstraintLayout challenges1Container, @NonNull ConstraintLayout challenges2Container,
      @NonNull TextView challengesText, @NonNull RecyclerView charitiesList,
      @NonNull TextView charitiesText1, @NonNull TextView charitiesText2,
      @NonNull ConstraintLayout doubleViewContainer, @NonNull ImageView doubleImage1,
      @NonNull ImageView doubleImage2, @NonNull TextView doubleText1, @NonNull TextView doubleText11,
      @NonNull TextView doubleText2, @NonNull TextView doubleText22,
      @NonNull RecyclerView dotAndTextList, @NonNull TextView galleryText,
      @NonNull ConstraintLayout galleryContainer, @NonNull HeaderBinding3 headerLayout,
      @NonNull TextView heroesFromPastText, @NonNull ConstraintLayout mainChallengesContainer,
      @NonNull ConstraintLayout personsContainer, @NonNull RecyclerView personsList,
      @NonNull View placeholderView, @NonNull ConstraintLayout showHideContainer,
      @NonNull ImageView singleImage1, @NonNull TextView singleText1, @NonNull TextView singleText2,
      @NonNull ConstraintLayout singleViewContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout viewPagerFrame, @NonNull TextView youHaveAchievedText,
      @NonNull RecyclerView userNotificationsList) {
    this.rootView = rootView;
    this.joinNowButton = joinNowButton;
    this.viewMoreButton = viewMoreButton;
    this.aboutCompanyText = aboutCompanyText;
    this.challenges1Image = challenges1Image;
    this.achievedContainer = achievedContainer;
    this.achievementsList = achievementsList;
    this.challenges1Text = challenges1Text;
    this.challenges2Text = challenges2Text;
    this.challenges3Text = challenges3Text;
    this.challenges4Text = challenges4Text;
    this.challenges1Container = challenges1Container;
    this.challenges2Container = challenges2Container;
    this.challengesText = challengesText;
    this.charitiesList = charitiesList;
    this.charitiesText1 = charitiesText1;
    this.charitiesText2 = charitiesText2;
    this.doubleViewContainer = doubleViewContainer;
    this.doubleImage1 = doubleImage1;
    this.doubleImage2 = doubleImage2;
    this.doubleText1 = doubleText1;
    this.doubleText11 = doubleText11;
    this.doubleText2 = doubleText2;
    this.doubleText22 = doubleText22;
    this.dotAndTextList = dotAndTextList;
    this.galleryText = galleryText;
    this.galleryContainer = galleryContainer;
    this.headerLayout = headerLayout;
    this.heroesFromPastText = heroesFromPastText;
    this.mainChallengesContainer = mainChallengesContainer;
    this.personsContainer = personsContainer;
    this.personsList = personsList;
    this.placeholderView = placeholderView;
    this.showHideContainer = showHideContainer;
    this.singleImage1 = singleImage1;
    this.singleText1 = singleText1;
    this.singleText2 = singleText2;
    this.singleViewContainer = singleViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.viewPagerFrame = viewPagerFrame;
    this.youHaveAchievedText = youHaveAchievedText;
    this.userNotificationsList = userNotificationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container, and the
    // caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply to the inflated root, but attach is
    // always false. The returned view is therefore the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.challenge_details, parent, false);
    // Attaching only after inflation means bind always receives the layout's root view, however
    // attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, so it can also bind views inflated elsewhere. The
   * final cast needs rootView itself to be a ConstraintLayout; otherwise a ClassCastException is
   * thrown even after every lookup has succeeded.
   */
  @NonNull
  public static ChallengeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after the block.
    // id is assigned before each search, so after the jump it still names the view that was not
    // found. For example, if btn_joinnow and btn_viewmore exist but challenges_tv does not, id
    // holds R.id.challenges_tv when the block is left.
    missingId: {
      // Lookups run in the alphabetical order of the resource id names, not in field order. When
      // several views are missing, only the first one in this sequence is reported.
      id = R.id.btn_joinnow;
      // findChildViewById searches below rootView and returns null instead of throwing when
      // nothing matches. Its generic result is cast to the declared variable type, so a view of
      // another class under this id fails here with a ClassCastException.
      MaterialButton joinNowButton = ViewBindings.findChildViewById(rootView, id);
      if (joinNowButton == null) {
        break missingId;
      }

      id = R.id.btn_viewmore;
      MaterialButton viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      id = R.id.challenges_tv;
      TextView challengesText = ViewBindings.findChildViewById(rootView, id);
      if (challengesText == null) {
        break missingId;
      }

      id = R.id.charities_tv1;
      TextView charitiesText1 = ViewBindings.findChildViewById(rootView, id);
      if (charitiesText1 == null) {
        break missingId;
      }

      id = R.id.charities_tv2;
      TextView charitiesText2 = ViewBindings.findChildViewById(rootView, id);
      if (charitiesText2 == null) {
        break missingId;
      }

      id = R.id.cons_achieved;
      ConstraintLayout achievedContainer = ViewBindings.findChildViewById(rootView, id);
      if (achievedContainer == null) {
        break missingId;
      }

      id = R.id.cons_challenges1;
      ConstraintLayout challenges1Container = ViewBindings.findChildViewById(rootView, id);
      if (challenges1Container == null) {
        break missingId;
      }

      id = R.id.cons_challenges2;
      ConstraintLayout challenges2Container = ViewBindings.findChildViewById(rootView, id);
      if (challenges2Container == null) {
        break missingId;
      }

      id = R.id.cons_doubleview;
      ConstraintLayout doubleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (doubleViewContainer == null) {
        break missingId;
      }

      id = R.id.cons_gallery;
      ConstraintLayout galleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryContainer == null) {
        break missingId;
      }

      id = R.id.cons_main_challenges;
      ConstraintLayout mainChallengesContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainChallengesContainer == null) {
        break missingId;
      }

      id = R.id.cons_persons;
      ConstraintLayout personsContainer = ViewBindings.findChildViewById(rootView, id);
      if (personsContainer == null) {
        break missingId;
      }

      id = R.id.cons_showhide;
      ConstraintLayout showHideContainer = ViewBindings.findChildViewById(rootView, id);
      if (showHideContainer == null) {
        break missingId;
      }

      id = R.id.cons_singleview;
      ConstraintLayout singleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleViewContainer == null) {
        break missingId;
      }

      id = R.id.frame_viewpager;
      ConstraintLayout viewPagerFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFrame == null) {
        break missingId;
      }

      id = R.id.header_layout_challenges;
      // The header is found as a plain View because it is handed to the header's own binding
      // rather than stored directly.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Delegates to HeaderBinding3.bind on the header subtree. This runs between lookups, so
      // anything that call throws surfaces before the remaining views of this layout are searched.
      HeaderBinding3 binding_headerLayout = HeaderBinding3.bind(headerLayout);

      id = R.id.igv_challenges1;
      ShapeableImageView challenges1Image = ViewBindings.findChildViewById(rootView, id);
      if (challenges1Image == null) {
        break missingId;
      }

      id = R.id.igv_double1;
      ImageView doubleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage1 == null) {
        break missingId;
      }

      id = R.id.igv_double2;
      ImageView doubleImage2 = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage2 == null) {
        break missingId;
      }

      id = R.id.igv_single1;
      ImageView singleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (singleImage1 == null) {
        break missingId;
      }

      id = R.id.rcv_achievements;
      RecyclerView achievementsList = ViewBindings.findChildViewById(rootView, id);
      if (achievementsList == null) {
        break missingId;
      }

      id = R.id.rcv_charities_list;
      RecyclerView charitiesList = ViewBindings.findChildViewById(rootView, id);
      if (charitiesList == null) {
        break missingId;
      }

      id = R.id.rcv_dotandtext;
      RecyclerView dotAndTextList = ViewBindings.findChildViewById(rootView, id);
      if (dotAndTextList == null) {
        break missingId;
      }

      id = R.id.rcv_persons;
      RecyclerView personsList = ViewBindings.findChildViewById(rootView, id);
      if (personsList == null) {
        break missingId;
      }

      id = R.id.rcv_user_notifications;
      RecyclerView userNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (userNotificationsList == null) {
        break missingId;
      }

      id = R.id.swipe_challengedetails;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_aboutcompany;
      TextView aboutCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_challenges1;
      TextView challenges1Text = ViewBindings.findChildViewById(rootView, id);
      if (challenges1Text == null) {
        break missingId;
      }

      id = R.id.tv_challenges2;
      TextView challenges2Text = ViewBindings.findChildViewById(rootView, id);
      if (challenges2Text == null) {
        break missingId;
      }

      id = R.id.tv_challenges3;
      TextView challenges3Text = ViewBindings.findChildViewById(rootView, id);
      if (challenges3Text == null) {
        break missingId;
      }

      id = R.id.tv_challenges4;
      TextView challenges4Text = ViewBindings.findChildViewById(rootView, id);
      if (challenges4Text == null) {
        break missingId;
      }

      id = R.id.tv_double1;
      TextView doubleText1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleText1 == null) {
        break missingId;
      }

      id = R.id.tv_double11;
      TextView doubleText11 = ViewBindings.findChildViewById(rootView, id);
      if (doubleText11 == null) {
        break missingId;
      }

      id = R.id.tv_double2;
      TextView doubleText2 = ViewBindings.findChildViewById(rootView, id);
      if (doubleText2 == null) {
        break missingId;
      }

      id = R.id.tv_double22;
      TextView doubleText22 = ViewBindings.findChildViewById(rootView, id);
      if (doubleText22 == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.tv_herosfrompast;
      TextView heroesFromPastText = ViewBindings.findChildViewById(rootView, id);
      if (heroesFromPastText == null) {
        break missingId;
      }

      id = R.id.tv_single1;
      TextView singleText1 = ViewBindings.findChildViewById(rootView, id);
      if (singleText1 == null) {
        break missingId;
      }

      id = R.id.tv_single2;
      TextView singleText2 = ViewBindings.findChildViewById(rootView, id);
      if (singleText2 == null) {
        break missingId;
      }

      id = R.id.tv_youhaveachieved;
      TextView youHaveAchievedText = ViewBindings.findChildViewById(rootView, id);
      if (youHaveAchievedText == null) {
        break missingId;
      }

      id = R.id.v1;
      // This lookup only checks that the view is present; any view class is accepted under v1.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // This is the last lookup. Once it passes, every required view has been found and the return
      // below is reached.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. rootView is cast to ConstraintLayout,
      // and each local is passed in the constructor's parameter order, with the header's binding,
      // not its view, in the headerLayout slot.
      return new ChallengeDetailsBinding((ConstraintLayout) rootView, joinNowButton, viewMoreButton,
          aboutCompanyText, challenges1Image, achievedContainer, achievementsList, challenges1Text,
          challenges2Text, challenges3Text, challenges4Text, challenges1Container,
          challenges2Container, challengesText, charitiesList, charitiesText1, charitiesText2,
          doubleViewContainer, doubleImage1, doubleImage2, doubleText1, doubleText11, doubleText2,
          doubleText22, dotAndTextList, galleryText, galleryContainer, binding_headerLayout,
          heroesFromPastText, mainChallengesContainer, personsContainer, personsList,
          placeholderView, showHideContainer, singleImage1, singleText1, singleText2,
          singleViewContainer, swipeRefresh, tabs, viewPager, viewPagerFrame, youHaveAchievedText,
          userNotificationsList);
    }
    // Reached only through a break. getResourceName turns the last id tried into its full resource
    // name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
