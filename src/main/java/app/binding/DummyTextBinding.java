/*
 * Binds the dummy_text layout, a ConstraintLayout root with one required TextView, dummyText. Both
 * inflate overloads inflate R.layout.dummy_text and delegate to bind. bind can also wrap a view
 * inflated elsewhere, and it throws a NullPointerException naming the id if the text view is
 * missing.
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

import com.talrevo.alvaren.R;

public final class DummyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView dummyText;

  private DummyTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dummyText) {
    this.root = rootView;
    this.dummyText = dummyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DummyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so no container is touched and the layout's
    // own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned, and it is added to parent only
    // afterwards.
    View root = inflater.inflate(R.layout.dummy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyTextBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // a missing view throws NullPointerException
    TextView dummyText = ViewBindings.findChildViewById(rootView, R.id.dummy_text);
    // getResourceName gives the package:type/entry form, so the message names the id rather than
    // its number.
    if (dummyText == null) {
      id = R.id.dummy_text;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout, or it throws ClassCastException.
    return new DummyTextBinding((ConstraintLayout) rootView, dummyText);
  }
}
