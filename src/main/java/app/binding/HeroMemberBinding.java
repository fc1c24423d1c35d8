/*
 * Gives typed access to the views of the hero member layout. The inflate methods build the layout
 * and hand its root to bind. bind resolves three required children, casts the root to
 * ConstraintLayout and builds the holder, or throws with the resource name of the first child it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.talrevo.alvaren.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeroMemberBinding
    implements
        ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout membersLayout;

  /**
   * The image view type comes from the de.hdodenhof circleimageview library. The view under this
   * id must be of that class, or the typed lookup fails.
   */
  @NonNull
  public final CircleImageView heroPic;

  @NonNull
  public final TextView heroName;

  private HeroMemberBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout membersLayout, @NonNull final CircleImageView heroPic,
      @NonNull final TextView heroName) {
    this.rootView = rootView;
    this.membersLayout = membersLayout;
    this.heroPic = heroPic;
    this.heroName = heroName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroMemberBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroMemberBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always given false, and attachment happens only through addView below. A
    // true attachToParent therefore needs a non-null parent.
    final View root = inflater.inflate(AppResources.LayoutIds.heroMember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroMemberBinding bind(@NonNull final View rootView) {
    int id;
    // The id is updated before each lookup so the breaks leave it naming the missing view. The
    // lookup order decides which id is reported when several are absent.
    missingId: {
      id = AppResources.ViewIds.consMembers;
      final ConstraintLayout membersLayout = ViewBindings.findChildViewById(rootView, id);
      if (membersLayout != null) {
        id = AppResources.ViewIds.igvHerospic;
        final CircleImageView heroPic = ViewBindings.findChildViewById(rootView, id);
        if (heroPic != null) {
          id = AppResources.ViewIds.tvHerosname;
          final TextView heroName = ViewBindings.findChildViewById(rootView, id);
          if (heroName != null) {
            // Throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new HeroMemberBinding((ConstraintLayout) rootView, membersLayout, heroPic, heroName);
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
