/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one TextView. The
 * inflate methods build the view tree and pass its root to bind, which finds the TextView by id
 * and either returns a binding or throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.talrevo.alvaren.AppResources;

public final class NumberViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvNumber;

  private NumberViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNumber) {
    this.root = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.numberView, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber != null) {
        // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
        // throws ClassCastException here.
        return new NumberViewBinding((ConstraintLayout) rootView, tvNumber);
      }
      // tvNumber was not resolvable.
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw  new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
