/*
 * Binds the five required child views of the pause_donations3 layout, under a RelativeLayout root,
 * to typed final fields. Both inflate overloads route through bind. bind checks each id in turn
 * and either builds the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class PauseDonationsBinding3 implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final ImageView deleteUserImage;

  @NonNull
  public final TextView labelPausedonations;

  @NonNull
  public final TextView pauseDescription;

  /**
   * Private, so instances come only from bind, with all views already checked for null.
   */
  private PauseDonationsBinding3(@NonNull RelativeLayout rootView, @NonNull TextView btnNotNow,
      @NonNull TextView btnOkay, @NonNull ImageView deleteUserImage,
      @NonNull TextView labelPausedonations, @NonNull TextView pauseDescription) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnOkay = btnOkay;
    this.deleteUserImage = deleteUserImage;
    this.labelPausedonations = labelPausedonations;
    this.pauseDescription = pauseDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseDonationsBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseDonationsBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(AppResources.LayoutIds.pause_donations3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseDonationsBinding3 bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Each step updates id before its lookup, so on a break, id names exactly the view that was
    // missing.
    missingId: {
      id = AppResources.ViewIds.btn_not_now;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = AppResources.ViewIds.delete_user_image;
      // Declared as ImageView; a view with this id of another class fails the cast on assignment
      // instead of breaking out.
      ImageView deleteUserImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.label_pausedonations;
      TextView labelPausedonations = ViewBindings.findChildViewById(rootView, id);
      if (labelPausedonations == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pause_description;
      TextView pauseDescription = ViewBindings.findChildViewById(rootView, id);
      if (pauseDescription == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a RelativeLayout root.
      return new PauseDonationsBinding3((RelativeLayout) rootView, btnNotNow, btnOkay,
          deleteUserImage, labelPausedonations, pauseDescription);
    }
    // The resource name replaces the numeric id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
