/*
 * Binds the history list layout, exposing a RecyclerView and a TextViewVarelaRoundRegularSingle as
 * final fields under a RelativeLayout root. The binding comes from bind on an already inflated
 * root, or from inflate, which inflates AppResources.LayoutIds.historyList and then binds it.
 * Either path throws NullPointerException naming the first required child that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;

public final class HistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView invincibleView;

  @NonNull
  public final TextViewVarelaRoundRegularSingle noHistoryFound;

  private HistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView invincibleView,
      @NonNull TextViewVarelaRoundRegularSingle noHistoryFound) {
    this.rootView = rootView;
    this.invincibleView = invincibleView;
    this.noHistoryFound = noHistoryFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block to the error below.
    int id;
    // The two lookups run in field order; if invincibleView is missing, noHistoryFound is never
    // searched and the message names invincibleView's id.
    missingId: {
      id = AppResources.ViewIds.invincibleView;
      RecyclerView invincibleView = ViewBindings.findChildViewById(rootView, id);
      if (invincibleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.noHistoryFound;
      TextViewVarelaRoundRegularSingle noHistoryFound = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryFound == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails with
      // ClassCastException instead of the missing-view message.
      return new HistoryListBinding((RelativeLayout) rootView, invincibleView, noHistoryFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(AppResources.LayoutIds.historyList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
