/*
 * Binds the sponsor_contact layout, whose root is a RelativeLayout, to six typed child fields: a
 * label, two nested RelativeLayouts, an image and two TextViewVarelaRoundRegular views. Inflation
 * passes the new root to bind. bind looks up the six IDs in order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

/**
 * View binding for {@link R.layout#sponsor_contact}.
 */
public final class SponsorContactBinding implements ViewBinding {

    @NonNull
    public final TextView addSponsor;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final ImageView contactImage;

    /**
     * Looked up under R.id.contact_name and typed as TextViewVarelaRoundRegular. A plain TextView
     * with this ID would make the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TextViewVarelaRoundRegular contactName;

    @NonNull
    public final TextViewVarelaRoundRegular contactStatus;

    /**
     * Looked up under R.id.list_sponsor. It is a child RelativeLayout, distinct from the root that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout listSponsor;

    @NonNull
    private final RelativeLayout root;

    private SponsorContactBinding(
        @NonNull RelativeLayout root,
        @NonNull TextView addSponsor,
        @NonNull RelativeLayout buttonLayout,
        @NonNull ImageView contactImage,
        @NonNull TextViewVarelaRoundRegular contactName,
        @NonNull TextViewVarelaRoundRegular contactStatus,
        @NonNull RelativeLayout listSponsor
    ) {
        this.root = root;
        this.addSponsor = addSponsor;
        this.buttonLayout = buttonLayout;
        this.contactImage = contactImage;
        this.contactName = contactName;
        this.contactStatus = contactStatus;
        this.listSponsor = listSponsor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SponsorContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsorContactBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach false keeps the returned view as the layout root. Attaching is
        // then done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sponsor_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsorContactBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that failed. For example,
        // with add_sponsor and button_layout present but contact_image absent, the message names
        // contact_image.
        int id;
        missingId: {
            id = R.id.add_sponsor;
            TextView addSponsor = ViewBindings.findChildViewById(rootView, id);
            if (addSponsor == null) {
                break missingId;
            }

            id = R.id.button_layout;
            RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.contact_image;
            ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
            if (contactImage == null) {
                break missingId;
            }

            id = R.id.contact_name;
            TextViewVarelaRoundRegular contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.contact_status;
            TextViewVarelaRoundRegular contactStatus = ViewBindings.findChildViewById(rootView, id);
            if (contactStatus == null) {
                break missingId;
            }

            id = R.id.list_sponsor;
            RelativeLayout listSponsor = ViewBindings.findChildViewById(rootView, id);
            if (listSponsor == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException even
            // though all six children were found.
            return new SponsorContactBinding((RelativeLayout) rootView, addSponsor, buttonLayout, contactImage,
                    contactName, contactStatus, listSponsor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
