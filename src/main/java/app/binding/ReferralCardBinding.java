/*
 * Binds the referral_card layout's eleven required child views to typed final fields under a
 * ConstraintLayout root. The fields cover a layout Barrier, a button, a divider, two image views,
 * two of the app's AutoFitTextView labels and four text views. The inflate overloads create the
 * view tree and always delegate to bind. bind resolves the ids one after another and stops at the
 * first absent view, so a returned binding never has a null field. Callers read and change the
 * views through the fields and use getRoot to place the card in a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.google.android.material.button.MaterialButton;

public final class ReferralCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Barrier extends View, so it is bound like any other child even though it is a layout helper.
     */
    @NonNull
    public final Barrier amountBarrier;

    @NonNull
    public final MaterialButton btnKnowMore;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivPersonal;

    @NonNull
    public final ImageView ivSponsor;

    /**
     * The field type is the app's own AutoFitTextView, so the view with this id in the layout must
     * be of that class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final AutoFitTextView tvAmountPersonalLabel1;

    @NonNull
    public final AutoFitTextView tvAmountSponsorLabel1;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvNamePersonal;

    @NonNull
    public final TextView tvNameSponsor;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters arrive in the same order bind looks them up. Only bind calls this, after checking
     * each one.
     */
    private ReferralCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier amountBarrier,
            @NonNull MaterialButton btnKnowMore, @NonNull View divider,
            @NonNull ImageView ivPersonal, @NonNull ImageView ivSponsor,
            @NonNull AutoFitTextView tvAmountPersonalLabel1,
            @NonNull AutoFitTextView tvAmountSponsorLabel1, @NonNull TextView tvCount,
            @NonNull TextView tvNamePersonal, @NonNull TextView tvNameSponsor,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.amountBarrier = amountBarrier;
        this.btnKnowMore = btnKnowMore;
        this.divider = divider;
        this.ivPersonal = ivPersonal;
        this.ivSponsor = ivSponsor;
        this.tvAmountPersonalLabel1 = tvAmountPersonalLabel1;
        this.tvAmountSponsorLabel1 = tvAmountSponsorLabel1;
        this.tvCount = tvCount;
        this.tvNamePersonal = tvNamePersonal;
        this.tvNameSponsor = tvNameSponsor;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReferralCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached card with no parent-derived layout params. Callers adding it to a
        // container later must supply suitable params themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. The view is
        // not attached here, and the addView below does it only on request, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.referral_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferralCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookup order sets which id is reported when several are missing. The Barrier is
            // checked first, so a layout lacking both it and tvTitle reports amountBarrier.
            id = R.id.amountBarrier;
            Barrier amountBarrier = ViewBindings.findChildViewById(rootView, id);
            if (amountBarrier == null) {
                break missingId;
            }

            id = R.id.btnKnowMore;
            MaterialButton btnKnowMore = ViewBindings.findChildViewById(rootView, id);
            if (btnKnowMore == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivPersonal;
            ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonal == null) {
                break missingId;
            }

            id = R.id.ivSponsor;
            ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
            if (ivSponsor == null) {
                break missingId;
            }

            id = R.id.tvAmountPersonalLabel1;
            // A view found under this id that is not an AutoFitTextView fails with
            // ClassCastException at this assignment rather than being treated as missing.
            AutoFitTextView tvAmountPersonalLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountPersonalLabel1 == null) {
                break missingId;
            }

            id = R.id.tvAmountSponsorLabel1;
            AutoFitTextView tvAmountSponsorLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountSponsorLabel1 == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvNamePersonal;
            TextView tvNamePersonal = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePersonal == null) {
                break missingId;
            }

            id = R.id.tvNameSponsor;
            TextView tvNameSponsor = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSponsor == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. The root must itself be a
            // ConstraintLayout for this cast.
            return new ReferralCardBinding((ConstraintLayout) rootView, amountBarrier, btnKnowMore,
                    divider, ivPersonal, ivSponsor, tvAmountPersonalLabel1, tvAmountSponsorLabel1,
                    tvCount, tvNamePersonal, tvNameSponsor, tvTitle);
        }
        // Only a break from the block reaches this point, so id names exactly one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
