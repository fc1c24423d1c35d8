/*
 * Wraps the charities-you-support layout so callers reach its header and recycler through final
 * fields instead of repeated lookups. Both inflate methods inflate the layout and pass the root to
 * bind, which finds each required child by id and builds the instance. If a child is missing, bind
 * throws an exception naming the first id it could not find. bind can also be called directly on a
 * root inflated elsewhere, but that root must be a ConstraintLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class CharitiesYouSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding3 headerLayout;

  @NonNull
  public final RecyclerView charitiesRecycler;

  private CharitiesYouSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBinding3 headerLayout, @NonNull RecyclerView charitiesRecycler) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.charitiesRecycler = charitiesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitiesYouSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitiesYouSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still use the parent's
    // layout params while the explicit addView below decides whether to attach.
    View root = inflater.inflate(AppResources.LayoutIds.charities_you_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitiesYouSupportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; with
      // the header present but the recycler absent, the message names rcv_charities_you_support.
      id = AppResources.ViewIds.header_layout_charities_you;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header subtree is bound by HeaderBinding3 and kept whole in headerLayout.
      HeaderBinding3 binding3 = HeaderBinding3.bind(headerLayout);

      id = AppResources.ViewIds.rcv_charities_you_support;
      RecyclerView charitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (charitiesRecycler == null) {
        break missingId;
      }

      return new CharitiesYouSupportBinding((ConstraintLayout) rootView, binding3,
          charitiesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
