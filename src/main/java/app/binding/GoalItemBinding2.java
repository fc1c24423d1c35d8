/*
 * Wraps the goal_item2 layout, a ConstraintLayout root with seven required children: three images,
 * three text views and a plain separator view. inflate creates the tree and passes it to bind,
 * which finds each child by id in order and either returns a binding with all seven set or throws
 * naming the first id it could not find.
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

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;

public final class GoalItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView fbshareicon;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so a view of any class carrying the separator id satisfies bind.
   */
  @NonNull
  public final View separator;

  private GoalItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView fbshareicon, @NonNull ImageView goalImage, @NonNull TextView subTitle,
      @NonNull TextView time, @NonNull TextView title, @NonNull View separator) {
    this.rootView = rootView;
    this.delete = delete;
    this.fbshareicon = fbshareicon;
    this.goalImage = goalImage;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only shapes the root's layout
    // params.
    View root = inflater.inflate(LayoutIds.goal_item2, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break carries the missing id out of the block;
    // if delete, the first id, is missing, the block exits at once and the other six are never
    // searched.
    missingId: {
      id = ViewIds.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = ViewIds.fbshareicon;
      ImageView fbshareicon = ViewBindings.findChildViewById(rootView, id);
      if (fbshareicon == null) {
        break missingId;
      }

      id = ViewIds.goal_image;
      ImageView goalImage = ViewBindings.findChildViewById(rootView, id);
      if (goalImage == null) {
        break missingId;
      }

      id = ViewIds.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // lookups succeeded.
      return new GoalItemBinding2((ConstraintLayout) rootView, delete, fbshareicon, goalImage,
          subTitle, time, title, separator);
    }
    // Reached only by a break; the resource name makes the failing id readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
