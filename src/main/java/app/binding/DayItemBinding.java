/*
 * Binds the day_item layout to typed fields: a ConstraintLayout root, the CircleImageView
 * cigv_items, the inner ConstraintLayout cons_daysitem and the tv_days text view. inflate creates
 * the view and hands it to bind. bind resolves the three children in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import com.talrevo.alvaren.AppResources;

public final class DayItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CircleImageView dayImage;

    /**
     * Unlike root, this is a separate child found by the cons_daysitem id, not the root view
     * itself.
     */
    @NonNull
    public final ConstraintLayout dayContainer;

    @NonNull
    public final TextView daysText;

    private DayItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView cigvItems,
            @NonNull ConstraintLayout consDaysitem, @NonNull TextView tvDays) {
        root = rootView;
        dayImage = cigvItems;
        dayContainer = consDaysitem;
        daysText = tvDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the inflated layout as
        // the returned root in both cases, instead of parent.
        View root = inflater.inflate(AppResources.LayoutIds.day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayItemBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        id =AppResources.ViewIds.cigv_items;
        CircleImageView cigvItems = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // Each nested check runs only if the previous view was found, so the lookups stop at the
        // first gap.
        if (cigvItems != null) {
            id =AppResources.ViewIds.cons_daysitem;
            ConstraintLayout consDaysitem = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (consDaysitem != null) {
                id =AppResources.ViewIds.tv_days;
                TextView tvDays = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvDays != null) {
                    return new DayItemBinding((ConstraintLayout) rootView, cigvItems, consDaysitem, tvDays);
                }
            }
        }
        // id still holds the failing lookup: if cigv_items and cons_daysitem are found but tv_days
        // is not, the message names tv_days.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
