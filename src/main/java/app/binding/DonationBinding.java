/*
 * Holds typed references to the views of the donation layout, so callers avoid repeated ID
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * ten child views by ID in a fixed order and calls the private constructor only after all of them
 * are found, so every public field is non-null once an instance exists. The first ID that cannot
 * be found is reported by resource name in a NullPointerException. The root must be a
 * ConstraintLayout for the final cast to succeed.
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

import com.talrevo.alvaren.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for {@link R.layout#donation}.
 */
public final class DonationBinding implements ViewBinding {

    /**
     * Looked up under R.id.civ_image. Like every field here, it is set once in the constructor and
     * never reassigned.
     */
    @NonNull
    public final CircleImageView civImage;

    /**
     * Looked up under R.id.cons1. It is a child of the root layout and a different object from the
     * one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout consOne;

    @NonNull
    public final ConstraintLayout consDonation;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView personalAmount;

    @NonNull
    public final TextView personalAmountName;

    @NonNull
    public final TextView rate;

    @NonNull
    public final TextView sponsorAmount;

    @NonNull
    public final TextView sponsorAmountName;

    /**
     * Looked up under R.id.v1 and typed only as View, so a caller that needs a subclass must cast
     * it.
     */
    @NonNull
    public final View contentView;

    /**
     * The inflated or passed-in root. It is kept private and exposed through getRoot, as the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout root;

    private DonationBinding(
        @NonNull ConstraintLayout root,
        @NonNull CircleImageView civImage,
        @NonNull ConstraintLayout consOne,
        @NonNull ConstraintLayout consDonation,
        @NonNull TextView name,
        @NonNull TextView personalAmount,
        @NonNull TextView personalAmountName,
        @NonNull TextView rate,
        @NonNull TextView sponsorAmount,
        @NonNull TextView sponsorAmountName,
        @NonNull View contentView
    ) {
        this.root = root;
        this.civImage = civImage;
        this.consOne = consOne;
        this.consDonation = consDonation;
        this.name = name;
        this.personalAmount = personalAmount;
        this.personalAmountName = personalAmountName;
        this.rate = rate;
        this.sponsorAmount = sponsorAmount;
        this.sponsorAmountName = sponsorAmountName;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DonationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DonationBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always passes false, so inflate returns the layout root rather than the parent.
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.donation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DonationBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Each lookup assigns it first, so after a break it still
        // names the view that was missing.
        int id;
        missingId: {
            id = R.id.civ_image;
            // findChildViewById searches below rootView, skips rootView itself, and returns null
            // when no descendant has the ID.
            CircleImageView civImage = ViewBindings.findChildViewById(rootView, id);
            if (civImage == null) {
                break missingId;
            }

            id = R.id.cons1;
            ConstraintLayout consOne = ViewBindings.findChildViewById(rootView, id);
            if (consOne == null) {
                break missingId;
            }

            id = R.id.cons_donation;
            ConstraintLayout consDonation = ViewBindings.findChildViewById(rootView, id);
            if (consDonation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_personalamount;
            TextView personalAmount = ViewBindings.findChildViewById(rootView, id);
            if (personalAmount == null) {
                break missingId;
            }

            id = R.id.tv_personalamountname;
            TextView personalAmountName = ViewBindings.findChildViewById(rootView, id);
            if (personalAmountName == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.tv_sponsoramount;
            TextView sponsorAmount = ViewBindings.findChildViewById(rootView, id);
            if (sponsorAmount == null) {
                break missingId;
            }

            id = R.id.tv_sponsoramountname;
            TextView sponsorAmountName = ViewBindings.findChildViewById(rootView, id);
            if (sponsorAmountName == null) {
                break missingId;
            }

            id = R.id.v1;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new DonationBinding((ConstraintLayout) rootView, civImage, consOne,
                    consDonation, name, personalAmount,
                    personalAmountName, rate, sponsorAmount,
                    sponsorAmountName, contentView);
        }
        // For example, if civ_image is found but cons1 is not, id still equals R.id.cons1, and the
        // message ends with that resource name in package:id/cons1 form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
