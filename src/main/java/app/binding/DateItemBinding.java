/*
 * Exposes the date_item layout as typed fields: its RelativeLayout root and the tv_date text view
 * of the custom TextViewVarelaRoundRegular type. Both inflate overloads funnel into bind. bind
 * performs the one child lookup and throws when tv_date is absent, so every instance holds
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.AppResources;

public final class DateItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Refers to the same object as root: bind casts rootView once and passes that reference for
     * both fields.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextViewVarelaRoundRegular dateText;

    private DateItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemRelative, @NonNull TextViewVarelaRoundRegular tvDate) {
        root = rootView;
        itemLayout = itemRelative;
        dateText = tvDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the layout parameters here; the view is added to it by
        // hand only if attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateItemBinding bind(@NonNull View rootView) {
        int id;
        // The cast runs before the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when tv_date exists.
        RelativeLayout itemRelative = (RelativeLayout) rootView;
        id =AppResources.ViewIds.tv_date;
        TextViewVarelaRoundRegular tvDate = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvDate != null) {
            return new DateItemBinding((RelativeLayout) rootView, itemRelative, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
