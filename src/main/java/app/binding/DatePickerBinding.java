/*
 * Gives typed access to a date picker layout: its DatePicker plus the cancel and done text views.
 * inflate builds the tree from R.layout.date_picker_fragment and passes the root to bind. bind
 * resolves the three children by id and either returns a binding or throws NullPointerException
 * carrying the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.R;

public final class DatePickerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView doneText;

  private DatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull DatePicker datePicker,
      @NonNull TextView cancelText, @NonNull TextView doneText) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.cancelText = cancelText;
    this.doneText = doneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. attachToParent set to true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.date_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // A missing view stores its id and breaks out to the error below.
    int id;
    // Checks run date_picker, cancel_text, done_text. If the picker and done_text are both
    // missing, only date_picker is reported.
    missingId: {
      DatePicker datePicker = (DatePicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.date_picker);
      if (datePicker == null) {
        id = R.id.date_picker;
        break missingId;
      }

      TextView cancelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cancel_text);
      if (cancelText == null) {
        id = R.id.cancel_text;
        break missingId;
      }

      TextView doneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.done_text);
      if (doneText == null) {
        id = R.id.done_text;
        break missingId;
      }

      // All three views were found by this point. The root cast fails with ClassCastException
      // unless the layout root is a ConstraintLayout.
      return new DatePickerBinding((ConstraintLayout) rootView, datePicker, cancelText, doneText);
    }
    // id was set just before the break, so it always names the view that stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
