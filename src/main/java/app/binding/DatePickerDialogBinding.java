/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds a date picker, a time picker and
 * three text views. The inflate overloads produce the view tree and defer to bind. bind finds each
 * child by id in declaration order and either returns a new binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView nameText;

  private DatePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker datePicker1, @NonNull TimePicker timePicker1,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.datePicker = datePicker1;
    this.timePicker = timePicker1;
    this.cancelButton = tvCancel;
    this.doneButton = tvDone;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params; attachToRoot stays
    // false and attaching happens below, so a null parent combined with attachToParent true fails
    // at addView.
    View root = inflater.inflate(AppResources.LayoutIds.DATE_PICKER_DIALOG, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; after a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      id = AppResources.ViewIds.DATE_PICKER1;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = AppResources.ViewIds.TIME_PICKER1;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = AppResources.ViewIds.TV_CANCEL;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.TV_DONE;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = AppResources.ViewIds.TV_NAME;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DatePickerDialogBinding((ConstraintLayout) rootView, datePicker, timePicker,
          tvCancel, tvDone, tvName);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
