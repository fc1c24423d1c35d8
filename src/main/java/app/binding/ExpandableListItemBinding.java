/*
 * Binds the expandable list item layout, giving typed handles to its card, header rows, labels,
 * date text and nested RecyclerView. inflate creates the tree from R.layout.expandable_list_item
 * and always passes it to bind. bind checks eight child ids in a fixed order and throws on the
 * first one it cannot find. Each lookup casts to the declared widget type, so a view of another
 * type under an id fails with ClassCastException rather than the missing-id error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds an expandable list item: a card with header labels and a child RecyclerView.
 */
public final class ExpandableListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView childRecycler;

  /**
   * Looked up under id date_tv.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialCardView expandableCard;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout topHeader;

  /**
   * Looked up under id tv_header_1. Inside bind the local holding it is named title.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Argument order matches the lookup order in bind, and each argument is stored in the field of
   * the same role.
   */
  private ExpandableListItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull TextView dateTv,
      @NonNull MaterialCardView expandableCardView, @NonNull LinearLayoutCompat headerView,
      @NonNull TextView labelOneTv, @NonNull TextView labelTwoTv, @NonNull LinearLayout topheader,
      @NonNull TextView tvHeader1) {
    this.rootView = rootView;
    this.childRecycler = childRecyclerView;
    this.dateText = dateTv;
    this.expandableCard = expandableCardView;
    this.header = headerView;
    this.labelOne = labelOneTv;
    this.labelTwo = labelTwoTv;
    this.topHeader = topheader;
    this.headerText = tvHeader1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.expandable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListItemBinding bind(@NonNull View rootView) {
    // A missing view stores its id and breaks out to the error below.
    int id;
    // Order of checks is child_recycler, date_tv, expandable_card, header, label_one_tv,
    // label_two_tv, topheader, tv_header_1. The earliest absent one in that list is the one
    // reported.
    missingId: {
      RecyclerView childRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.child_recycler);
      if (childRecyclerView == null) {
        id = R.id.child_recycler;
        break missingId;
      }

      TextView dateTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.date_tv);
      if (dateTv == null) {
        id = R.id.date_tv;
        break missingId;
      }

      MaterialCardView expandableCardView =
          (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.expandable_card);
      if (expandableCardView == null) {
        id = R.id.expandable_card;
        break missingId;
      }

      LinearLayoutCompat headerView = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.header);
      if (headerView == null) {
        id = R.id.header;
        break missingId;
      }

      TextView labelOneTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label_one_tv);
      if (labelOneTv == null) {
        id = R.id.label_one_tv;
        break missingId;
      }

      TextView labelTwoTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label_two_tv);
      if (labelTwoTv == null) {
        id = R.id.label_two_tv;
        break missingId;
      }

      LinearLayout topheader = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.topheader);
      if (topheader == null) {
        id = R.id.topheader;
        break missingId;
      }

      // The local is named title but ends up in the headerText field.
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_header_1);
      if (title == null) {
        id = R.id.tv_header_1;
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException
      // unless the layout root is a FrameLayout.
      return new ExpandableListItemBinding((FrameLayout) rootView, childRecyclerView, dateTv,
              expandableCardView, headerView, labelOneTv, labelTwoTv, topheader, title
      );
    }
    // Because control arrives here only via break, id always holds the first missing view's id.
    // For example, header is reported when the card is found but the header is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
