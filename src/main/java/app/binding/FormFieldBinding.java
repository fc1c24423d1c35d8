/*
 * Wraps an inflated form_field layout whose root is itself a GHDropdownView, so the binding
 * exposes only that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevo.alvaren.views.GHDropdownView;
import com.talrevo.alvaren.R;

/**
 * Binds R.layout.form_field, whose root is the GHDropdownView of one company form field.
 */
public final class FormFieldBinding implements ViewBinding {
  @NonNull
  private final GHDropdownView rootView;

  private FormFieldBinding(@NonNull GHDropdownView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GHDropdownView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the GHDropdownView root, not the parent; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is looked up by id; a root of any other type fails the cast with a ClassCastException
   * instead of the NullPointerException that the checking bindings raise.
   */
  @NonNull
  public static FormFieldBinding bind(@NonNull View rootView) {
    // No child views are bound; the cast requires the layout root to be a GHDropdownView.
    return new FormFieldBinding((GHDropdownView) rootView);
  }
}
