/*
 * Binds the team_created layout: a button and three text views are looked up by id under the
 * inflated root and stored in final fields. Both inflate overloads route through bind. bind
 * returns a filled instance or throws an exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class TeamCreatedBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView tvTeamcreated;

  @NonNull
  public final TextView tvTeamdes;

  @NonNull
  public final TextView tvTeamname;

  private TeamCreatedBinding3(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull TextView tvTeamcreated, @NonNull TextView tvTeamdes, @NonNull TextView tvTeamname) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvTeamcreated = tvTeamcreated;
    this.tvTeamdes = tvTeamdes;
    this.tvTeamname = tvTeamname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamCreatedBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamCreatedBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps root as the inflated layout instead of
    // the parent, which an attaching inflate would return. parent still supplies layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.Layouts.team_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamCreatedBinding3 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. If btn_done and tv_teamname are both absent, the
      // exception names btn_done, because the first null ends the block.
      id = AppResources.ViewIds.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_teamcreated;
      TextView tvTeamcreated = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamcreated == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_teamdes;
      TextView tvTeamdes = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamdes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_teamname;
      TextView tvTeamname = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamname == null) {
        break missingId;
      }

      // Every lookup above has succeeded at this point. The cast requires the layout's top element
      // to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new TeamCreatedBinding3((ConstraintLayout) rootView, btnDone, tvTeamcreated,
          tvTeamdes, tvTeamname);
    }
    // getResourceName can itself throw Resources.NotFoundException if these resources do not know
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
