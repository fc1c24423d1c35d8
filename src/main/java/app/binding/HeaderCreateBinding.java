/*
 * Gives typed access to a header layout with a create button, a back-arrow image and a title text.
 * bind finds the three children by id and throws at the first missing one. The header layout field
 * is not looked up but set to the root itself.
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

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class HeaderCreateBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final MaterialButton createButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind passes the same ConstraintLayout for constraintlayout and constraintlayout1. So
     * rootView and headerLayout refer to one object, and getRoot returns the header layout.
     */
    private HeaderCreateBinding(@NonNull ConstraintLayout constraintlayout, @NonNull MaterialButton materialbutton, @NonNull ConstraintLayout constraintlayout1, @NonNull ImageView imageview, @NonNull TextView textview) {
        this.rootView = constraintlayout;
        this.createButton = materialbutton;
        this.headerLayout = constraintlayout1;
        this.backArrow = imageview;
        this.headerText = textview;
    }

    @NonNull
    public static HeaderCreateBinding bind(@NonNull View view) {
        // i holds the id under lookup so the exception below names the first missing view. For
        // example, if igvBackArrow is missing, btnCreate has already passed and i holds
        // igvBackArrow.
        int i = AppResources.ViewIds.btnCreate;
        MaterialButton materialbutton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (materialbutton != null) {
            // The root view itself serves as the header layout
            ConstraintLayout constraintlayout = (ConstraintLayout) view;
            // The root is cast above before the later lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException before igvBackArrow is checked.
            i = AppResources.ViewIds.igvBackArrow;
            ImageView imageview = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imageview != null) {
                i = AppResources.ViewIds.tvHeader;
                TextView textview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textview != null) {
                    return new HeaderCreateBinding(constraintlayout, materialbutton, constraintlayout, imageview, textview);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static HeaderCreateBinding inflate(@NonNull LayoutInflater layoutinflater) {
        return inflate(layoutinflater, null, false);
    }

    @NonNull
    public static HeaderCreateBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean z) {
        // Inflates without attaching so the returned view is the header root. With z true,
        // viewgroup must be non-null.
        View viewInflate = layoutinflater.inflate(AppResources.LayoutIds.headerCreate, viewgroup, false);
        if (z) {
            viewgroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
