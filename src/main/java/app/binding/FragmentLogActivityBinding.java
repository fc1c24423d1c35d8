/*
 * Wraps the fragment_log_activity layout so callers get typed, non-null references to its views
 * instead of looking each one up. Either inflate path builds the view tree and hands its root to
 * bind, which resolves every required child by resource ID in a fixed order. The first missing
 * child raises an exception naming that ID, so a binding object exists only when every view was
 * found. The root must be a ConstraintLayout, and the view under header_layout_log_activity is
 * wrapped in a nested HeaderLayoutBinding rather than stored as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the resolved views as final public fields so callers can read them directly, with no extra
 * lookups after construction.
 */
public final class FragmentLogActivityBinding implements ViewBinding {
  /**
   * Same object as rootLayout, since bind passes the one root view into both constructor slots;
   * getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat calendarLogView;

  @NonNull
  public final ConstraintLayout consDatepicker;

  @NonNull
  public final RelativeLayout consLog;

  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final RecyclerView expandableRecyclerView;

  @NonNull
  public final MaterialCardView floatingCardView;

  @NonNull
  public final TextView floatingDateTv;

  @NonNull
  public final LinearLayout floatingHeaderView;

  @NonNull
  public final TextView floatingLabelOneTv;

  @NonNull
  public final TextView floatingLabelTwoTv;

  @NonNull
  public final TextView floatingTvHeader1;

  /**
   * A nested binding built from the included header view, so that header's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayoutLogActivity;

  @NonNull
  public final ImageView igvLeftarrow;

  @NonNull
  public final ImageView igvRightarrow;

  @NonNull
  public final ImageView leftDateNavButton;

  @NonNull
  public final ConstraintLayout mainParentLayout;

  @NonNull
  public final ConstraintLayout newDatePickerLayout;

  @NonNull
  public final LinearLayoutCompat normalLogView;

  @NonNull
  public final LinearLayout parentLayoutView;

  @NonNull
  public final FrameLayout parentViewList;

  @NonNull
  public final RecyclerView rcvLogactivity;

  @NonNull
  public final ImageView rightDateNavButton;

  /**
   * Not a separate child: bind fills it by casting the root view itself, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLeaderbaord;

  @NonNull
  public final LinearLayout topview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateNew;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeader1;

  @NonNull
  public final TextView tvHeader2;

  @NonNull
  public final TextView tvHeader3;

  @NonNull
  public final TextView tvHeader4;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPlaceholder;

  /**
   * Private so that bind is the only way to get an instance, which ensures every argument is a
   * view that was already found and non-null.
   */
  private FragmentLogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat calendarLogView, @NonNull ConstraintLayout consDatepicker,
      @NonNull RelativeLayout consLog, @NonNull ConstraintLayout consMain,
      @NonNull RecyclerView expandableRecyclerView, @NonNull MaterialCardView floatingCardView,
      @NonNull TextView floatingDateTv, @NonNull LinearLayout floatingHeaderView,
      @NonNull TextView floatingLabelOneTv, @NonNull TextView floatingLabelTwoTv,
      @NonNull TextView floatingTvHeader1, @NonNull HeaderLayoutBinding headerLayoutLogActivity,
      @NonNull ImageView igvLeftarrow, @NonNull ImageView igvRightarrow,
      @NonNull ImageView leftDateNavButton, @NonNull ConstraintLayout mainParentLayout,
      @NonNull ConstraintLayout newDatePickerLayout, @NonNull LinearLayoutCompat normalLogView,
      @NonNull LinearLayout parentLayoutView, @NonNull FrameLayout parentViewList,
      @NonNull RecyclerView rcvLogactivity, @NonNull ImageView rightDateNavButton,
      @NonNull ConstraintLayout rootLayout, @NonNull SwipeRefreshLayout swipeLeaderbaord,
      @NonNull LinearLayout topview, @NonNull TextView tvDate, @NonNull TextView tvDateNew,
      @NonNull TextView tvHeader, @NonNull TextView tvHeader1, @NonNull TextView tvHeader2,
      @NonNull TextView tvHeader3, @NonNull TextView tvHeader4, @NonNull TextView tvNote,
      @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.calendarLogView = calendarLogView;
    this.consDatepicker = consDatepicker;
    this.consLog = consLog;
    this.consMain = consMain;
    this.expandableRecyclerView = expandableRecyclerView;
    this.floatingCardView = floatingCardView;
    this.floatingDateTv = floatingDateTv;
    this.floatingHeaderView = floatingHeaderView;
    this.floatingLabelOneTv = floatingLabelOneTv;
    this.floatingLabelTwoTv = floatingLabelTwoTv;
    this.floatingTvHeader1 = floatingTvHeader1;
    this.headerLayoutLogActivity = headerLayoutLogActivity;
    this.igvLeftarrow = igvLeftarrow;
    this.igvRightarrow = igvRightarrow;
    this.leftDateNavButton = leftDateNavButton;
    this.mainParentLayout = mainParentLayout;
    this.newDatePickerLayout = newDatePickerLayout;
    this.normalLogView = normalLogView;
    this.parentLayoutView = parentLayoutView;
    this.parentViewList = parentViewList;
    this.rcvLogactivity = rcvLogactivity;
    this.rightDateNavButton = rightDateNavButton;
    this.rootLayout = rootLayout;
    this.swipeLeaderbaord = swipeLeaderbaord;
    this.topview = topview;
    this.tvDate = tvDate;
    this.tvDateNew = tvDateNew;
    this.tvHeader = tvHeader;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.tvHeader3 = tvHeader3;
    this.tvHeader4 = tvHeader4;
    this.tvNote = tvNote;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentLogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static FragmentLogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params here;
    // attaching is done below as a separate step.
    View root = inflater.inflate(R.layout.fragment_log_activity, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing view still throws after the root has already
      // been added to parent.
      parent.addView(root);
    }
    // The binding is built from the inflated root, not from parent, so lookups stay inside this
    // layout's own tree.
    return bind(root);
  }

  /**
   * Also usable on an existing tree, for example a view a fragment already inflated; the given
   * view must be this layout's ConstraintLayout root.
   */
  @NonNull
  public static FragmentLogActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after it can still read the ID of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. With all views present the block ends at the return and the throw is never reached.
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each one, so it always holds
      // the ID being tried when a break happens.
      id = R.id.calendar_log_view;
      LinearLayoutCompat calendarLogView = ViewBindings.findChildViewById(rootView, id);
      if (calendarLogView == null) {
        break missingId;
      }

      id = R.id.cons_datepicker;
      ConstraintLayout consDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (consDatepicker == null) {
        break missingId;
      }

      id = R.id.cons_log;
      RelativeLayout consLog = ViewBindings.findChildViewById(rootView, id);
      if (consLog == null) {
        break missingId;
      }

      id = R.id.cons_main;
      ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      id = R.id.expandable_recycler_view;
      RecyclerView expandableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expandableRecyclerView == null) {
        break missingId;
      }

      id = R.id.floating_card_view;
      MaterialCardView floatingCardView = ViewBindings.findChildViewById(rootView, id);
      if (floatingCardView == null) {
        break missingId;
      }

      id = R.id.floating_date_tv;
      TextView floatingDateTv = ViewBindings.findChildViewById(rootView, id);
      if (floatingDateTv == null) {
        break missingId;
      }

      id = R.id.floating_header_view;
      LinearLayout floatingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (floatingHeaderView == null) {
        break missingId;
      }

      id = R.id.floating_label_one_tv;
      TextView floatingLabelOneTv = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabelOneTv == null) {
        break missingId;
      }

      id = R.id.floating_label_two_tv;
      TextView floatingLabelTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabelTwoTv == null) {
        break missingId;
      }

      id = R.id.floating_tv_header1;
      TextView floatingTvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (floatingTvHeader1 == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; its own children are
      // resolved by the nested binding's bind call.
      id = R.id.header_layout_log_activity;
      View headerLayoutLogActivity = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutLogActivity == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist; any failure inside the nested bind
      // surfaces from there, not through this method's missing-ID message.
      HeaderLayoutBinding binding_headerLayoutLogActivity = HeaderLayoutBinding.bind(headerLayoutLogActivity);

      id = R.id.igv_leftarrow;
      ImageView igvLeftarrow = ViewBindings.findChildViewById(rootView, id);
      if (igvLeftarrow == null) {
        break missingId;
      }

      id = R.id.igv_rightarrow;
      ImageView igvRightarrow = ViewBindings.findChildViewById(rootView, id);
      if (igvRightarrow == null) {
        break missingId;
      }

      id = R.id.left_date_nav_button;
      ImageView leftDateNavButton = ViewBindings.findChildViewById(rootView, id);
      if (leftDateNavButton == null) {
        break missingId;
      }

      id = R.id.main_parent_layout;
      ConstraintLayout mainParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainParentLayout == null) {
        break missingId;
      }

      id = R.id.new_date_picker_layout;
      ConstraintLayout newDatePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDatePickerLayout == null) {
        break missingId;
      }

      id = R.id.normal_log_view;
      LinearLayoutCompat normalLogView = ViewBindings.findChildViewById(rootView, id);
      if (normalLogView == null) {
        break missingId;
      }

      id = R.id.parent_layout_view;
      LinearLayout parentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutView == null) {
        break missingId;
      }

      id = R.id.parent_view_list;
      FrameLayout parentViewList = ViewBindings.findChildViewById(rootView, id);
      if (parentViewList == null) {
        break missingId;
      }

      id = R.id.rcv_logactivity;
      RecyclerView rcvLogactivity = ViewBindings.findChildViewById(rootView, id);
      if (rcvLogactivity == null) {
        break missingId;
      }

      id = R.id.right_date_nav_button;
      ImageView rightDateNavButton = ViewBindings.findChildViewById(rootView, id);
      if (rightDateNavButton == null) {
        break missingId;
      }

      // Casts the root itself rather than searching for a child, so a root of another type throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.swipe_leaderbaord;
      SwipeRefreshLayout swipeLeaderbaord = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeaderbaord == null) {
        break missingId;
      }

      id = R.id.topview;
      LinearLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_new;
      TextView tvDateNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNew == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header1;
      TextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tv_header2;
      TextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tv_header3;
      TextView tvHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader3 == null) {
        break missingId;
      }

      id = R.id.tv_header4;
      TextView tvHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader4 == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument meets
      // its non-null annotation.
      return new FragmentLogActivityBinding((ConstraintLayout) rootView, calendarLogView,
          consDatepicker, consLog, consMain, expandableRecyclerView, floatingCardView,
          floatingDateTv, floatingHeaderView, floatingLabelOneTv, floatingLabelTwoTv,
          floatingTvHeader1, binding_headerLayoutLogActivity, igvLeftarrow, igvRightarrow,
          leftDateNavButton, mainParentLayout, newDatePickerLayout, normalLogView, parentLayoutView,
          parentViewList, rcvLogactivity, rightDateNavButton, rootLayout, swipeLeaderbaord, topview,
          tvDate, tvDateNew, tvHeader, tvHeader1, tvHeader2, tvHeader3, tvHeader4, tvNote,
          tvPlaceholder);
    }
    // Turns the numeric ID into its full resource name. Example: if calendar_log_view and
    // cons_datepicker are found but cons_log is not, id still holds R.id.cons_log and the message
    // ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
