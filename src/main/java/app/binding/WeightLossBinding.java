/*
 * Binds the weight_loss layout, a ConstraintLayout root with an inner ConstraintLayout, two value
 * text views and two spacer views, into public final fields. bind walks the five ids in a fixed
 * nested order and builds the object only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.R;

public final class WeightLossBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout consWeightloss;

    @NonNull
    public final TextView tvValueWeightLoss;

    @NonNull
    public final TextView tvValueWeightLossTwo;

    @NonNull
    public final View spaceViewOne;

    @NonNull
    public final View spaceViewTwo;

    /**
     * Parameters are stored purely by position: the fifth argument becomes spaceViewOne and the
     * sixth spaceViewTwo, whatever they are called here, so bind must keep passing them in that
     * order.
     */
    private WeightLossBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consWeightloss, @NonNull TextView tvValueweightloss, @NonNull TextView tvValueweightloss1, @NonNull View v2, @NonNull View view) {
        this.root = rootView;
        this.consWeightloss = consWeightloss;
        this.tvValueWeightLoss = tvValueweightloss;
        this.tvValueWeightLossTwo = tvValueweightloss1;
        this.spaceViewOne = v2;
        this.spaceViewTwo = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WeightLossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightLossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned root is always the
        // weight_loss layout; when attaching is asked for, addView does it and needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.weight_loss, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WeightLossBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.consWeightloss;
        ConstraintLayout consWeightloss = (ConstraintLayout)
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (consWeightloss != null) {
            id = R.id.tvValueWeightLoss;
            TextView tvValueWeightLoss = (TextView)
            androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvValueWeightLoss != null) {
                id = R.id.tvValueWeightLossTwo;
                TextView tvValueWeightLossTwo = (TextView)
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvValueWeightLossTwo != null) {
                    id = R.id.spaceViewOne;
                    // The two spacer lookups keep the plain View type, so no cast is made and a
                    // view of any class with these ids is accepted.
                    View spaceViewOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (spaceViewOne != null) {
                        id = R.id.spaceViewTwo;
                        View spaceViewTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (spaceViewTwo != null) {
                            return new WeightLossBinding(
                                    (ConstraintLayout) rootView,
                                    consWeightloss,
                                    tvValueWeightLoss,
                                    tvValueWeightLossTwo,
                                    spaceViewOne,
                                    spaceViewTwo
                            );
                        }
                    }
                }
            }
        }
        // id ends as the last id tried; if only spaceViewTwo is missing, all four earlier lookups
        // pass and the message names R.id.spaceViewTwo.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
