/*
 * Holds typed references to the button, icon and text view of the charities_support layout, which
 * has a ConstraintLayout root. The inflate methods inflate the layout and pass the root to bind.
 * bind looks up the three children by ID in a fixed order and either returns a complete binding or
 * throws, naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

public final class CharitiesSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton charitiesButton;

    @NonNull
    public final ImageView charitiesIcon;

    @NonNull
    public final TextView charitiesText;

    private CharitiesSupportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCharitiesyousupport,
            @NonNull ImageView igvCharitiesyousupport, @NonNull TextView tvCharitiesyousupport) {
        this.root = rootView;
        // The fields are renamed from their IDs: charitiesButton, charitiesIcon and charitiesText
        // hold the views with IDs btnCharitiesyousupport, igvCharitiesyousupport and
        // tvCharitiesyousupport.
        this.charitiesButton = btnCharitiesyousupport;
        this.charitiesIcon = igvCharitiesyousupport;
        this.charitiesText = tvCharitiesyousupport;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CharitiesSupportBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block to the throw. Because id is set before each
        // lookup, it names the view that was missing; for example, tvCharitiesyousupport when only
        // the text view is absent.
        missingId: {
            id = R.id.btnCharitiesyousupport;
            MaterialButton btnCharitiesyousupport = ViewBindings.findChildViewById(rootView, id);
            if (btnCharitiesyousupport == null) {
                break missingId;
            }

            id = R.id.igvCharitiesyousupport;
            ImageView igvCharitiesyousupport = ViewBindings.findChildViewById(rootView, id);
            if (igvCharitiesyousupport == null) {
                break missingId;
            }

            id = R.id.tvCharitiesyousupport;
            TextView tvCharitiesyousupport = ViewBindings.findChildViewById(rootView, id);
            if (tvCharitiesyousupport == null) {
                break missingId;
            }

            return new CharitiesSupportBinding((ConstraintLayout) rootView, btnCharitiesyousupport, igvCharitiesyousupport, tvCharitiesyousupport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CharitiesSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharitiesSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; when attachToParent is true the root is added
        // with addView afterwards.
        View root = inflater.inflate(R.layout.charities_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
