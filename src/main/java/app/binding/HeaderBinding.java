/*
 * Wraps R.layout.title_bar_layout in a binding with typed access to its back and info buttons and
 * its title text view. inflate builds the tree and bind resolves the children in the order
 * back_button, info_button, title. bind throws NullPointerException naming the first absent id, so
 * a binding is only returned when every view exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

/**
 * Binds the title bar layout: a back button, an info button and a title,
 * with the RelativeLayout root also serving as the header layout.
 */
public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageButton infoButton;

  /**
   * Its type is a custom text view class. The lookup cast throws ClassCastException if the view
   * under id title is not that class or a subclass.
   */
  @NonNull
  public final TextViewVarelaRoundRegular title;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull RelativeLayout headerlayout, @NonNull ImageButton information,
      @NonNull TextViewVarelaRoundRegular title) {
    this.rootView = rootView;
    this.backButton = back;
    this.headerLayout = headerlayout;
    this.infoButton = information;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the returned view the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // A missing view stores its id and breaks out to the error below.
    int id;
    missingId: {
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        id = R.id.back_button;
        break missingId;
      }

      // No lookup or null check here. This cast runs before the info_button lookup, so a root that
      // is not a RelativeLayout fails here first.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      ImageButton infoButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.info_button);
      if (infoButton == null) {
        id = R.id.info_button;
        break missingId;
      }

      TextViewVarelaRoundRegular title = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // headerLayout and the first argument are the same object, so the root is stored twice.
      return new HeaderBinding((RelativeLayout) rootView, backButton, headerLayout, infoButton,
          title);
    }
    // id holds whichever of back_button, info_button or title was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
