/*
 * Holds typed references to the views of the goals layout, so callers reach them as fields instead
 * of repeating id lookups. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up each required child by id in a fixed order and hands them
 * all to the private constructor. If any lookup returns null, bind stops there and throws, naming
 * the first missing id. Fields are final, so a binding never changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class GoalsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceslist;

  @NonNull
  public final LinearLayout deviceslistMain;

  @NonNull
  public final EditText filterTextMarathon;

  /**
   * Holds the binding object for the included header rather than the header view itself; the
   * header's children are reached through its fields.
   */
  @NonNull
  public final HeaderBinding4 header;

  @NonNull
  public final ImageView imageGoalsWarning;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final RelativeLayout noParticipantsLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutGoals;

  @NonNull
  public final TextView tvUnreadMessageCount;

  @NonNull
  public final TextView txtNoGoals;

  /**
   * Called only from bind, and only after every argument has passed its null check.
   */
  private GoalsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView deviceslist,
      @NonNull LinearLayout deviceslistMain, @NonNull EditText filterTextMarathon,
      @NonNull HeaderBinding4 header, @NonNull ImageView imageGoalsWarning,
      @NonNull ImageView ivChat, @NonNull RelativeLayout noParticipantsLayout,
      @NonNull ImageView searchIcon, @NonNull SwipeRefreshLayout swipeLayoutGoals,
      @NonNull TextView tvUnreadMessageCount, @NonNull TextView txtNoGoals) {
    this.rootView = rootView;
    this.deviceslist = deviceslist;
    this.deviceslistMain = deviceslistMain;
    this.filterTextMarathon = filterTextMarathon;
    this.header = header;
    this.imageGoalsWarning = imageGoalsWarning;
    this.ivChat = ivChat;
    this.noParticipantsLayout = noParticipantsLayout;
    this.searchIcon = searchIcon;
    this.swipeLayoutGoals = swipeLayoutGoals;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
    this.txtNoGoals = txtNoGoals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout parameters; the tree is
    // always inflated detached and added below when attachToParent is true. In that case parent
    // must be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first null ends the block, so the views after it are not
    // checked. For example, if both iv_chat and search_icon were absent, only iv_chat would be
    // reported.
    missingId: {
      id = AppResources.ViewIds.deviceslist;
      // The generic result is cast to the declared type on assignment. A view with this id but a
      // different class throws ClassCastException instead of being reported as missing.
      RecyclerView deviceslist = ViewBindings.findChildViewById(rootView, id);
      if (deviceslist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.deviceslist_main;
      LinearLayout deviceslistMain = ViewBindings.findChildViewById(rootView, id);
      if (deviceslistMain == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_text_marathon;
      EditText filterTextMarathon = ViewBindings.findChildViewById(rootView, id);
      if (filterTextMarathon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header;
      // Taken as a plain View because it is wrapped by HeaderBinding4.bind on the next step, not
      // stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding4 binding_header = HeaderBinding4.bind(header);

      id = AppResources.ViewIds.image_goals_warning;
      ImageView imageGoalsWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageGoalsWarning == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = AppResources.ViewIds.no_participants_layout;
      RelativeLayout noParticipantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noParticipantsLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swipe_layout_goals;
      SwipeRefreshLayout swipeLayoutGoals = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutGoals == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_unread_message_count;
      TextView tvUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_no_goals;
      TextView txtNoGoals = ViewBindings.findChildViewById(rootView, id);
      if (txtNoGoals == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's root to be
      // a ConstraintLayout; any other root type throws ClassCastException here.
      return new GoalsBinding((ConstraintLayout) rootView, deviceslist, deviceslistMain,
          filterTextMarathon, binding_header, imageGoalsWarning, ivChat, noParticipantsLayout,
          searchIcon, swipeLayoutGoals, tvUnreadMessageCount, txtNoGoals);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, in the
    // package:type/entry form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
