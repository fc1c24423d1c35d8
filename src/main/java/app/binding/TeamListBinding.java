/*
 * Binds a layout whose ConstraintLayout root contains one FrameLayout, exposed as teamList. The
 * no-parent inflate forwards to inflateWithParent, which inflates detached, optionally attaches,
 * and calls bind. bind returns the binding or throws a NullPointerException naming the frame
 * layout's id when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class TeamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout teamList;

  private TeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutTeamlist) {
    this.rootView = rootView;
    this.teamList = frameLayoutTeamlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to inflateWithParent, this binding's name for the parent-taking overload, with no
    // parent and no attachment.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TeamListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because attaching is done by
    // addView rather than by the inflater.
    View root = inflater.inflate(AppResources.LayoutIds.TEAM_LIST, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.FRAME_LAYOUT_TEAMLIST;
      FrameLayout frameLayoutTeamlist = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTeamlist == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new TeamListBinding((ConstraintLayout) rootView, frameLayoutTeamlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
