/*
 * Binds the write-here layout's two text views, btnWriteHere and tvTitle, under a ConstraintLayout
 * root. inflate builds the tree from the layout resource, and bind looks up both children. bind
 * returns a binding only when both exist; otherwise it throws a NullPointerException carrying the
 * missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;

public final class WriteHereBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to TextView, so any TextView subclass carrying this id satisfies bind.
   */
  @NonNull
  public final TextView btnWriteHere;

  @NonNull
  public final TextView tvTitle;

  private WriteHereBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnWriteHere,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWriteHere = btnWriteHere;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteHereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.writeHere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteHereBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id`.
    int id;
    missingId:
    {
      // btnWriteHere is checked before tvTitle, so if both are absent only btnWriteHere is named.
      id = AppResources.ViewIds.btnWriteHere;
      TextView btnWriteHere = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnWriteHere == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, after both lookups; a root of another class fails with
      // ClassCastException.
      return new WriteHereBinding((ConstraintLayout) rootView, btnWriteHere, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
