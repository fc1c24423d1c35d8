/*
 * Binds the skeletonCard layout: a root ConstraintLayout holding a MaterialCardView, a
 * CircleImageView, three MaterialButtons, three SkeletonLoadingView instances and three text
 * views. inflate creates the layout detached and passes it to bind. bind resolves the eleven
 * children by ID and builds the binding only when all are present. Several fields carry names that
 * differ from the resource IDs they come from, and that mapping exists only in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvaren.testpoc.SkeletonLoadingView;
import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SkeletonCardBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    @NonNull public final MaterialButton btn1;
    @NonNull public final MaterialButton btn2;
    @NonNull public final MaterialButton btn3;
    /**
     * Filled from the view with ID cv1, so renaming the ID means changing bind, not this field.
     */
    @NonNull public final MaterialCardView cardView;
    @NonNull public final CircleImageView igvImg1new;
    /**
     * skeleton1 to skeleton3 come from the IDs skeliton1 to skeliton3, and the constructor
     * parameters keep the ID spelling.
     */
    @NonNull public final SkeletonLoadingView skeleton1;
    @NonNull public final SkeletonLoadingView skeleton2;
    @NonNull public final SkeletonLoadingView skeleton3;
    @NonNull public final TextView tvText1New;
    @NonNull public final TextView tvText2New;
    @NonNull public final TextView tvText3New;

    /**
     * Arguments are positional and several share a type, so swapping btn1 and btn2, or two
     * skeleton views, in the call in bind would still compile but bind the wrong views.
     */
    private SkeletonCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btn1,
            @NonNull MaterialButton btn2,
            @NonNull MaterialButton btn3,
            @NonNull MaterialCardView cv1,
            @NonNull CircleImageView igvImg1new,
            @NonNull SkeletonLoadingView skeliton1,
            @NonNull SkeletonLoadingView skeliton2,
            @NonNull SkeletonLoadingView skeliton3,
            @NonNull TextView tvText1New,
            @NonNull TextView tvText2New,
            @NonNull TextView tvText3New) {
        this.root = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.cardView = cv1;
        this.igvImg1new = igvImg1new;
        this.skeleton1 = skeliton1;
        this.skeleton2 = skeliton2;
        this.skeleton3 = skeliton3;
        this.tvText1New = tvText1New;
        this.tvText2New = tvText2New;
        this.tvText3New = tvText3New;
    }

    @NonNull
    @Override public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SkeletonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach) {
        // Inflates without attaching so the returned view is the layout root; a non-null parent
        // only contributes layout parameters.
        View root = inflater.inflate(AppResources.LayoutIds.skeletonCard, parent, false);
        // parent must be non-null whenever attach is true, because addView is called on it.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonCardBinding bind(@NonNull View root) {
        // Records the ID being searched so the exception can report which required view was
        // missing.
        int __id;
        // Lookups stop at the first absent view. If the card is absent, the three buttons have
        // already resolved, __id holds cv1's ID and the exception reports cv1, not cardView.
        missingId: {
            MaterialButton btn1;
            __id = AppResources.ViewIds.btn1;
            btn1 = (MaterialButton) ViewBindings.findChildViewById(root, __id);
            if (btn1 == null) break missingId;

            MaterialButton btn2;
            __id = AppResources.ViewIds.btn2;
            btn2 = (MaterialButton) ViewBindings.findChildViewById(root, __id);
            if (btn2 == null) break missingId;

            MaterialButton btn3;
            __id = AppResources.ViewIds.btn3;
            btn3 = (MaterialButton) ViewBindings.findChildViewById(root, __id);
            if (btn3 == null) break missingId;

            MaterialCardView cardView;
            __id = AppResources.ViewIds.cv1;
            cardView = (MaterialCardView) ViewBindings.findChildViewById(root, __id);
            if (cardView == null) break missingId;

            CircleImageView igvImg1new;
            __id = AppResources.ViewIds.igvImg1new;
            igvImg1new = (CircleImageView) ViewBindings.findChildViewById(root, __id);
            if (igvImg1new == null) break missingId;

            SkeletonLoadingView skeleton1;
            __id = AppResources.ViewIds.skeliton1;
            skeleton1 = (SkeletonLoadingView) ViewBindings.findChildViewById(root, __id);
            if (skeleton1 == null) break missingId;

            SkeletonLoadingView skeleton2;
            __id = AppResources.ViewIds.skeliton2;
            skeleton2 = (SkeletonLoadingView) ViewBindings.findChildViewById(root, __id);
            if (skeleton2 == null) break missingId;

            SkeletonLoadingView skeleton3;
            __id = AppResources.ViewIds.skeliton3;
            skeleton3 = (SkeletonLoadingView) ViewBindings.findChildViewById(root, __id);
            if (skeleton3 == null) break missingId;

            TextView tvText1New;
            __id = AppResources.ViewIds.tvText1New;
            tvText1New = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvText1New == null) break missingId;

            TextView tvText2New;
            __id = AppResources.ViewIds.tvText2New;
            tvText2New = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvText2New == null) break missingId;

            TextView tvText3New;
            __id = AppResources.ViewIds.tvText3New;
            tvText3New = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvText3New == null) break missingId;

            // Reached only when all eleven lookups succeeded; casting root fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new SkeletonCardBinding((ConstraintLayout) root, btn1, btn2, btn3, cardView, igvImg1new, skeleton1, skeleton2, skeleton3, tvText1New, tvText2New, tvText3New);
        }
        // The message uses the resource name of the ID that failed, so it matches the layout's ID
        // spelling rather than the field name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(__id)));
    }
}
