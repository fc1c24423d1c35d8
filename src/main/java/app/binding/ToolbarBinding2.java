/*
 * Binds the toolbar layout to a RelativeLayout root and four required children: two image buttons,
 * an image view and a TextViewVarelaRoundRegular title. Inflation through either overload ends in
 * bind, which checks the children in the order back, imageSettings, information, title and throws
 * a NullPointerException naming the first one not found. Only when all four are present does the
 * private constructor store them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class ToolbarBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final ImageView imageSettings;

    @NonNull
    public final ImageButton information;

    /**
     * Declared with the TextViewVarelaRoundRegular type, so bind casts the lookup result to it and
     * a title view of another class fails with a ClassCastException.
     */
    @NonNull
    public final TextViewVarelaRoundRegular title;

    private ToolbarBinding2(@NonNull RelativeLayout rootView, @NonNull ImageButton back, @NonNull ImageView imageSettings, @NonNull ImageButton information, @NonNull TextViewVarelaRoundRegular title) {
        this.root = rootView;
        this.back = back;
        this.imageSettings = imageSettings;
        this.information = information;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned root is the toolbar itself, then adds
        // it to parent only on request, which requires a non-null parent.
        View view = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ToolbarBinding2 bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; with back and imageSettings found but
        // information absent, it ends as R.id.information and that name reaches the exception.
        int id;
        id = R.id.back;
        ImageButton back = (ImageButton)
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.imageSettings;
            ImageView imageSettings = (ImageView)
            androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageSettings != null) {
                id = R.id.information;
                ImageButton information = (ImageButton)
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (information != null) {
                    id = R.id.title;
                    TextViewVarelaRoundRegular title = (TextViewVarelaRoundRegular)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new ToolbarBinding2(
                                (RelativeLayout) rootView,
                                back,
                                imageSettings,
                                information,
                                title
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
