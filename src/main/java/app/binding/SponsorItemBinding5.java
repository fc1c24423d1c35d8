/*
 * Binds a layout with a fade overlay view, an indicator image and a custom small-font name text,
 * exposing them as final fields. inflate forwards to inflateWithParent, which inflates the layout
 * and passes it to bind. bind resolves the three children in order and throws naming the first one
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class SponsorItemBinding5 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View sponsorFade;
    @NonNull
    public final ImageView sponsorIndicator;
    @NonNull
    public final TextViewVarelaRoundRegularSmall nameText;
    /**
     * Only bind calls this, after confirming each argument is non-null.
     */
    private SponsorItemBinding5(@NonNull RelativeLayout rootView, @NonNull View fadeSponsor,
                                @NonNull ImageView sponsorIndicator, @NonNull TextViewVarelaRoundRegularSmall
                                        txtName) {
        this.rootView = rootView;
        this.sponsorFade = fadeSponsor;
        this.sponsorIndicator = sponsorIndicator;
        this.nameText = txtName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsorItemBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SponsorItemBinding5 inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the root take the parent's layout params;
        // attachment, if asked for, happens through addView and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.sponsorItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsorItemBinding5 bind(@NonNull View rootView) {
        int id;
        // The labeled block stands in for a chain of early throws: any failed check breaks out
        // with id naming the view that was missing.
        missingId:
        {
            id = AppResources.ViewIds.fadeSponsor;
            // The fade overlay is accepted as any View subtype.
            View fadeSponsor = ViewBindings.findChildViewById(rootView, id);
            if (fadeSponsor == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sponsorIndicator;
            ImageView sponsorIndicator = ViewBindings.findChildViewById(rootView, id);
            if (sponsorIndicator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtName;
            TextViewVarelaRoundRegularSmall txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the checks above cover only its descendants.
            return new SponsorItemBinding5((RelativeLayout) rootView, fadeSponsor,
                    sponsorIndicator, txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
