/*
 * Wraps an inflated leader_board_header, exposing its root ConstraintLayout, three icons and the
 * header text. It is created either through inflate or from ViewLeaderBoardBinding.bind, which
 * passes it the root of the included placeHolder view. In both cases bind confirms all four
 * children before constructing, so a binding exists only for a complete header.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

/**
 * Binds R.layout.leader_board_header, the header that ViewLeaderBoardBinding includes as
 * placeHolder: left, right and info icons and the header text.
 */
public final class LeaderBoardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so the only caller is bind, and only after every argument has been null-checked.
   */
  private LeaderBoardHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView infoIcon,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, decides the layout params; attach stays false so the returned view is
    // this header's root, which bind expects.
    View root = inflater.inflate(R.layout.leader_board_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardHeaderBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id name.
    int id;
    // Lookups run infoIcon, leftIcon, rightIcon, tvHeader, and the first one that is absent sets
    // the reported id: a header missing both leftIcon and rightIcon reports leftIcon only.
    missingId: {
      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the children are found, so a wrong root
      // type fails last, with a ClassCastException.
      return new LeaderBoardHeaderBinding((ConstraintLayout) rootView, infoIcon, leftIcon,
          rightIcon, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
