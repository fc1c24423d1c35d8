/*
 * Binds the tab layout to typed fields; the layout is a ConstraintLayout holding two inner
 * ConstraintLayouts, two image views and two text views. bind looks up six children by id in field
 * order and stops at the first absent one, throwing a NullPointerException that names it.
 * tabContainer is not looked up: it is the root itself, so tabContainer and getRoot() return the
 * same view. Several ids differ from the field names: constab1 fills constraintTab1, constab2
 * fills constraintTab2, and tv_tabtext fills tvTabText.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class TabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constraintTab1;

  @NonNull
  public final ConstraintLayout constraintTab2;

  @NonNull
  public final ImageView igvTab;

  @NonNull
  public final ImageView igvTab1Leaderboard;

  /**
   * This field refers to the same object as root. bind takes it from the cast of rootView rather
   * than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TextView tvTabText;

  @NonNull
  public final TextView tvTabTextLeaderboard;

  private TabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constab1,
      @NonNull ConstraintLayout constab2, @NonNull ImageView igvTab,
      @NonNull ImageView igvTab1Leaderboard, @NonNull ConstraintLayout tabcons,
      @NonNull TextView tvTabtext, @NonNull TextView tvTabtext1Leaderboard) {
    this.root = rootView;
    this.constraintTab1 = constab1;
    this.constraintTab2 = constab2;
    this.igvTab = igvTab;
    this.igvTab1Leaderboard = igvTab1Leaderboard;
    this.tabContainer = tabcons;
    this.tvTabText = tvTabtext;
    this.tvTabTextLeaderboard = tvTabtext1Leaderboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each id is set before its search, so a break leaves the failing id. For example, if igv_tab
    // is absent, both constab views were found and the message names igv_tab.
    missingId: {
      id = R.id.constab1;
      ConstraintLayout constraintTab1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintTab1 == null) {
        break missingId;
      }

      id = R.id.constab2;
      ConstraintLayout constraintTab2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintTab2 == null) {
        break missingId;
      }

      id = R.id.igv_tab;
      ImageView igvTab = ViewBindings.findChildViewById(rootView, id);
      if (igvTab == null) {
        break missingId;
      }

      id = R.id.igv_tab1_leaderboard;
      ImageView igvTab1Leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (igvTab1Leaderboard == null) {
        break missingId;
      }

      // No id is assigned for this step because the root cannot be absent. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the two text views are
      // searched.
      ConstraintLayout tabContainer = (ConstraintLayout) rootView;

      id = R.id.tv_tabtext;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      id = R.id.tv_tabtext1_leaderboard;
      TextView tvTabTextLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTextLeaderboard == null) {
        break missingId;
      }

      return new TabBinding((ConstraintLayout) rootView, constraintTab1, constraintTab2, igvTab,
          igvTab1Leaderboard, tabContainer, tvTabText, tvTabTextLeaderboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
