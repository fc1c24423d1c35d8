/*
 * Wraps an inflated team_participants_header, exposing its root LinearLayout, three ImageViews and
 * the header text. inflate and bind are the only entry points, and bind also accepts a tree
 * already inflated as part of a larger layout. bind finds all four children before constructing,
 * so no field is ever null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

/**
 * Binds R.layout.team_participants_header, the header that ViewTeamParticipantsBinding includes as
 * imageViewHeader: back icon, title, header image and info icon.
 */
public final class TeamParticipantsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgViewHeader;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so it is reachable only from bind, which has null-checked every argument.
   */
  private TeamParticipantsHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgInfo, @NonNull ImageView imgViewHeader, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.imgViewHeader = imgViewHeader;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamParticipantsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamParticipantsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this header's root instead of the parent; the parent only
    // contributes layout params, and attaching needs it to be non-null.
    View root = inflater.inflate(R.layout.team_participants_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamParticipantsHeaderBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id name.
    int id;
    // The order is imgBack, imgInfo, imgViewHeader, tvHeader, and id is reassigned before each
    // search: when imgViewHeader is missing, the message names imgViewHeader and tvHeader is
    // skipped.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgViewHeader;
      ImageView imgViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgViewHeader == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of another type throws ClassCastException
      // only once all children were found.
      return new TeamParticipantsHeaderBinding((LinearLayout) rootView, imgBack, imgInfo,
          imgViewHeader, tvHeader);
    }
    // getResourceName runs only on the failure path and yields the package:id/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
