/*
 * Binds the title_bar layout to typed fields; the layout is a RelativeLayout with two image
 * buttons and a title text view. Both inflate overloads end in bind. bind finds the ids back,
 * information and title and stores them as backButton, infoButton and titleText. The first id it
 * cannot find is reported by resource name.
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

import com.talrevo.alvaren.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView titleText;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull ImageButton information, @NonNull TextView title) {
    this.root = rootView;
    this.backButton = back;
    this.infoButton = information;
    this.titleText = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it; the addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each id is stored before its search, so after a break the variable holds the failing one.
    // For example, if information is absent, back was found and the message names information.
    missingId: {
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.information;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other top element fails this cast with
      // ClassCastException.
      return new TitleBarBinding((RelativeLayout) rootView, backButton, infoButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
