/*
 * Wraps an inflated panel layout in a holder whose final fields give direct access to its nine
 * required child views: a cancel button, an image, several text views, a scroll container, a
 * phone-number row and a separator. inflate and inflateWithParent both end in bind, the single
 * place where the views are located. bind checks them one after another and returns a holder only
 * when every one exists; otherwise it throws with the resource name of the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class OrganizationInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton cancelButton;
    @NonNull
    public final ImageView descriptionImage;
    @NonNull
    public final TextView organizationText;
    @NonNull
    public final ScrollView descriptionScroll;
    @NonNull
    public final RelativeLayout phoneNumberLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView phoneNumberText;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView websiteText;
    /**
     * Private, so every instance comes out of bind with all its views already checked non-null;
     * the parameter order matches the lookup order in bind.
     */
    private OrganizationInfoBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageButton cancel, @NonNull ImageView description, @NonNull TextView
                                            descriptionOrganization, @NonNull ScrollView descriptionScroll,
                                    @NonNull RelativeLayout phoneNumberLayout, @NonNull TextView titleName,
                                    @NonNull TextView txtPhonenumber, @NonNull View txtSeperator, @NonNull TextView
                                            txtWebsiteautofit) {
        this.rootView = rootView;
        this.cancelButton = cancel;
        this.descriptionImage = description;
        this.organizationText = descriptionOrganization;
        this.descriptionScroll = descriptionScroll;
        this.phoneNumberLayout = phoneNumberLayout;
        this.titleText = titleName;
        this.phoneNumberText = txtPhonenumber;
        this.separatorView = txtSeperator;
        this.websiteText = txtWebsiteautofit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OrganizationInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The root is inflated detached and
        // added with addView afterwards, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(AppResources.LayoutIds.organizationInfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganizationInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break from any check carries that id to the
        // error path below. The order of the checks therefore decides which missing view is
        // reported when several are absent.
        missingId:
        {
            id = AppResources.ViewIds.cancel;
            ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.description;
            ImageView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = AppResources.ViewIds.descriptionOrganization;
            TextView descriptionOrganization = ViewBindings.findChildViewById(rootView, id);
            if (descriptionOrganization == null) {
                break missingId;
            }

            id = AppResources.ViewIds.descriptionScroll;
            ScrollView descriptionScroll = ViewBindings.findChildViewById(rootView, id);
            if (descriptionScroll == null) {
                break missingId;
            }

            id = AppResources.ViewIds.phoneNumberLayout;
            RelativeLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.titleName;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtPhonenumber;
            TextView txtPhonenumber = ViewBindings.findChildViewById(rootView, id);
            if (txtPhonenumber == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtSeperator;
            // The separator is found as a plain View, so any view type with this id satisfies the
            // check.
            View txtSeperator = ViewBindings.findChildViewById(rootView, id);
            if (txtSeperator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtWebsiteautofit;
            TextView txtWebsiteautofit = ViewBindings.findChildViewById(rootView, id);
            if (txtWebsiteautofit == null) {
                break missingId;
            }

            return new OrganizationInfoBinding((RelativeLayout) rootView, cancel, description,
                    descriptionOrganization, descriptionScroll, phoneNumberLayout, titleName,
                    txtPhonenumber, txtSeperator, txtWebsiteautofit);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // message is readable, for example naming the scroll container rather than printing a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
