/*
 * Binds the shared header layout: a back button, an info button, a title and a plain view inside a
 * RelativeLayout root. It is inflated on its own from AppResources.LayoutIds.header, or bound to
 * an already inflated header, as FeedbackBinding does with its embedded header view. bind checks
 * four children by id and throws on the first one missing. The root serves both as rootView and as
 * headerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class HeaderBinding4 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View headerEmptyView;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments are ordered back, empty view, layout, info, title. bind passes the root again in
   * the layout slot.
   */
  private HeaderBinding4(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull View headerEmptyView, @NonNull RelativeLayout headerlayout,
      @NonNull ImageButton information, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = back;
    this.headerEmptyView = headerEmptyView;
    this.headerLayout = headerlayout;
    this.infoButton = information;
    this.titleText = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always done by addView and never by the inflater. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding4 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves the block with id naming the absent view, for the message built
    // after the block.
    missingId: {
      id = AppResources.ViewIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.headerEmptyView;
      View headerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyView == null) {
        break missingId;
      }

      // The layout is the root itself rather than a looked-up child, so id is not updated here and
      // this step cannot fail with a missing-view exception. A root that is not a RelativeLayout
      // throws ClassCastException here, after the first two lookups have already passed.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = AppResources.ViewIds.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as headerLayout.
      return new HeaderBinding4((RelativeLayout) rootView, backButton, headerEmptyView,
          headerLayout, infoButton, titleText);
    }
    // When reached from FeedbackBinding.bind, this exception names the missing header child rather
    // than the header itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
