/*
 * Resolves the marathon_item3 layout's three text views, which show a marathon's city, date and
 * name. Unlike the other bindings here, marathonLayout is not looked up by ID. bind casts the root
 * itself to ConstraintLayout and stores it both as root and as marathonLayout, so the two fields
 * refer to one object. The three text views are then found by ID in order, and the first one
 * missing ends bind with a NullPointerException naming it.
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

public final class MarathonItemBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout marathonLayout;

    @NonNull
    public final TextView marathonCity;

    @NonNull
    public final TextView marathonDate;

    @NonNull
    public final TextView marathonName;

    private MarathonItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consmarathon,
            @NonNull TextView txtMarathonCity, @NonNull TextView txtMarathonDate, @NonNull TextView txtMarathonName) {
        this.root = rootView;
        this.marathonLayout = consmarathon;
        this.marathonCity = txtMarathonCity;
        this.marathonDate = txtMarathonDate;
        this.marathonName = txtMarathonName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MarathonItemBinding3 bind(@NonNull View rootView) {
        // The root layout itself is the marathon container.
        ConstraintLayout consmarathon = (ConstraintLayout) rootView;
        // The root cast above runs before any lookup, so a root that is not a ConstraintLayout
        // fails with ClassCastException even when every child is present.
        int id;
        // A null lookup breaks out to the throw, where id holds the ID just tried; for example,
        // txtMarathonDate if that is the first absent view.
        missingId: {
            id = R.id.txtMarathonCity;
            TextView txtMarathonCity = ViewBindings.findChildViewById(rootView, id);
            if (txtMarathonCity == null) {
                break missingId;
            }

            id = R.id.txtMarathonDate;
            TextView txtMarathonDate = ViewBindings.findChildViewById(rootView, id);
            if (txtMarathonDate == null) {
                break missingId;
            }

            id = R.id.txtMarathonName;
            TextView txtMarathonName = ViewBindings.findChildViewById(rootView, id);
            if (txtMarathonName == null) {
                break missingId;
            }

            return new MarathonItemBinding3((ConstraintLayout) rootView, consmarathon, txtMarathonCity, txtMarathonDate, txtMarathonName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MarathonItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarathonItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching; the root is added to parent by hand only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.marathon_item3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
