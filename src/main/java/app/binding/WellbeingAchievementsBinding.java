/*
 * Binds the wellbeing achievements layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView, and hands out typed references to both. inflate inflates the layout without attaching
 * and, if asked, adds it to the parent itself before calling bind. bind looks up the list first,
 * then the title, and throws with the missing id's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class WellbeingAchievementsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView achievementsList;

    @NonNull
    public final TextView achievementsTitle;

    /**
     * The fields take the rcvitem and tvitem ids under shorter names: achievementsList comes from
     * rcvitemWellbeingAchievements and achievementsTitle from tvitemWellbeingAchievements.
     */
    private WellbeingAchievementsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rcvitemWellbeingAchievements,
            @NonNull TextView tvitemWellbeingAchievements) {
        this.rootView = rootView;
        this.achievementsList = rcvitemWellbeingAchievements;
        this.achievementsTitle = tvitemWellbeingAchievements;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WellbeingAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WellbeingAchievementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.wellbeingAchievements, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WellbeingAchievementsBinding bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first view that was not found.
        int id;
        // A tree holding only the TextView stops at the first lookup and reports
        // rcvitemWellbeingAchievements; the title is never searched.
        missingId: {
            id = AppResources.ViewIds.rcvitemWellbeingAchievements;
            RecyclerView achievementsList = ViewBindings.findChildViewById(rootView, id);
            if (achievementsList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvitemWellbeingAchievements;
            TextView achievementsTitle = ViewBindings.findChildViewById(rootView, id);
            if (achievementsTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new WellbeingAchievementsBinding((ConstraintLayout) rootView, achievementsList,
                    achievementsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
