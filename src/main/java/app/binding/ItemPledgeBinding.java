/*
 * Binds the item_pledge layout, rooted in a RelativeLayout, to typed fields for a navigation
 * image, an amount section, a RecyclerView list, label and description texts and two plain views.
 * inflate and inflateAttached both hand the inflated root to bind. bind looks up the seven
 * children by id in order, throws naming the first missing one, and casts the root to
 * RelativeLayout only after all of them are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

/** Binding for {@code item_pledge.xml}. */
public final class ItemPledgeBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView frontNav;

  /**
   * A RelativeLayout like the root, but a separate child found by its own id, not the root itself.
   */
  @NonNull public final RelativeLayout pledegedAmountLayout;

  /**
   * Bound as the RecyclerView itself; this class sets no adapter or layout manager on it.
   */
  @NonNull public final RecyclerView tinPledgeList;

  @NonNull public final View transparentView;

  @NonNull public final TextViewVarelaRoundRegular txtLabelPledegedamount;

  @NonNull public final AutoFitTextView txtPledegeddescription;

  @NonNull public final View viewSeparator2;

  private ItemPledgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView frontNav,
      @NonNull RelativeLayout pledegedAmountLayout, @NonNull RecyclerView tinPledgeList,
      @NonNull View transparentView, @NonNull TextViewVarelaRoundRegular txtLabelPledegedamount,
      @NonNull AutoFitTextView txtPledegeddescription, @NonNull View viewSeparator2) {
    this.rootView = rootView;
    this.frontNav = frontNav;
    this.pledegedAmountLayout = pledegedAmountLayout;
    this.tinPledgeList = tinPledgeList;
    this.transparentView = transparentView;
    this.txtLabelPledegedamount = txtLabelPledegedamount;
    this.txtPledegeddescription = txtPledegeddescription;
    this.viewSeparator2 = viewSeparator2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemPledgeBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_pledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPledgeBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first missing view still in "id".
    missingId: {
    // The first absent id in this order is the one reported; if frontNav and viewSeparator2 were
    // both missing, only frontNav appears in the message.
    id = R.id.frontNav;
    ImageView frontNav = ViewBindings.findChildViewById(rootView, id);
    if (frontNav == null) {
      break missingId;
    }

    id = R.id.pledegedAmountLayout;
    RelativeLayout pledegedAmountLayout = ViewBindings.findChildViewById(rootView, id);
    if (pledegedAmountLayout == null) {
      break missingId;
    }

    id = R.id.tinPledgeList;
    RecyclerView tinPledgeList = ViewBindings.findChildViewById(rootView, id);
    if (tinPledgeList == null) {
      break missingId;
    }

    id = R.id.transparentView;
    View transparentView = ViewBindings.findChildViewById(rootView, id);
    if (transparentView == null) {
      break missingId;
    }

    id = R.id.txtLabelPledegedamount;
    TextViewVarelaRoundRegular txtLabelPledegedamount = ViewBindings.findChildViewById(rootView, id);
    if (txtLabelPledegedamount == null) {
      break missingId;
    }

    id = R.id.txtPledegeddescription;
    AutoFitTextView txtPledegeddescription = ViewBindings.findChildViewById(rootView, id);
    if (txtPledegeddescription == null) {
      break missingId;
    }

    id = R.id.viewSeparator2;
    View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
    if (viewSeparator2 == null) {
      break missingId;
    }

    // The RelativeLayout cast runs only after all seven lookups succeed, so a root of the wrong
    // type raises ClassCastException after the children were found.
    return new ItemPledgeBinding((RelativeLayout) rootView, frontNav, pledegedAmountLayout, tinPledgeList, transparentView, txtLabelPledegedamount, txtPledegeddescription, viewSeparator2);
    }
    // Turns the numeric id into its package:type/entry name so the message names the view rather
    // than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
