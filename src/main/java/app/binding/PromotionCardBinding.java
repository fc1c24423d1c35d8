/*
 * Binds a promotion card whose root is a CardView, exposing a button, an icon and title and
 * description text views as final fields. inflate creates the tree from the promotion card layout,
 * and bind resolves the children. bind casts the root first, then searches four child ids in order
 * and throws a NullPointerException naming the first one that is absent. feedRelative and getRoot
 * return the same card object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the same rootView the constructor receives, so it always equals getRoot.
   */
  @NonNull
  public final CardView feedRelative;

  @NonNull
  public final ButtonVarelaRoundRegular promotionButton;

  @NonNull
  public final TextViewVarelaRoundRegularSmall promotionDescription;

  @NonNull
  public final ImageView promotionIcon;

  @NonNull
  public final TextViewVarelaRoundRegularSmall promotionTitle;

  private PromotionCardBinding(@NonNull CardView rootView, @NonNull CardView feedRelative,
      @NonNull ButtonVarelaRoundRegular promotionButton,
      @NonNull TextViewVarelaRoundRegularSmall promotionDescription,
      @NonNull ImageView promotionIcon,
      @NonNull TextViewVarelaRoundRegularSmall promotionTitle) {
    this.rootView = rootView;
    this.feedRelative = feedRelative;
    this.promotionButton = promotionButton;
    this.promotionDescription = promotionDescription;
    this.promotionIcon = promotionIcon;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but not for attaching. With attachToParent
    // true, the root is added here, and parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.promotionCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no search, so this cast comes before the first id is set. A root that is
      // not a CardView throws ClassCastException before any lookup. No break can occur before id
      // is assigned, which Java's definite-assignment rule needs for its use below the block.
      CardView feedRelative = (CardView) rootView;

      id = AppResources.ViewIds.promotionButton ;
      // The found view must be this button class or a subclass. Otherwise the assignment throws
      // ClassCastException.
      ButtonVarelaRoundRegular promotionButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.promotionDescription ;
      TextViewVarelaRoundRegularSmall promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = AppResources.ViewIds.promotionIcon ;
      ImageView promotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.promotionTitle ;
      TextViewVarelaRoundRegularSmall promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      return new PromotionCardBinding((CardView) rootView, feedRelative, promotionButton,
          promotionDescription, promotionIcon, promotionTitle);
    }
    // id holds whichever of the four searches returned null, so the message names exactly one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
