/*
 * Binds the generic picker dialog layout: a cancel label, a done label and one NumberPicker. The
 * inflate overloads create the tree and delegate to bind. bind resolves the three children in
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;

/**
 * Binds the generic picker dialog, whose root is a ConstraintLayout, so getRoot() returns that
 * type.
 */
public final class PickerDialogBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final TextView doneLabel;

  @NonNull
  public final NumberPicker picker;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private PickerDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView done, @NonNull NumberPicker numberPicker) {
    this.root = rootView;
    this.cancelLabel = cancel;
    this.doneLabel = done;
    this.picker = numberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickerDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root even when a parent is
    // given. The parent then only shapes the layout parameters.
    View root = inflater.inflate(LayoutIds.pickerDialog, parent, false);
    // The parent must be non-null when attaching is requested, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDialogBinding2 bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can report which view was missing.
    int id;
    missingId: {
      // Order matters for reporting: with both labels missing, the cancel id is the one named.
      id = ViewIds.cancel;
      TextView cancelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelLabel == null) {
        break missingId;
      }

      id = ViewIds.done;
      TextView doneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneLabel == null) {
        break missingId;
      }

      id = ViewIds.numberPicker;
      NumberPicker picker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails if the layout's top element changes type.
      return new PickerDialogBinding2((ConstraintLayout) rootView, cancelLabel, doneLabel, picker);
    }
    // Reached only through a break, so id is the first id in lookup order that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
