/*
 * Wraps the pledge layout, exposing its buttons, texts, scroll view and layouts as typed fields,
 * plus a nested binding for the header. bind resolves each required child by ID in order and
 * passes the header view to HeaderBinding.bind. It throws through missing at the first ID that
 * finds nothing. The root is cast to RelativeLayout and serves both as rootView and as
 * mainRelative.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

/**
 * ViewBinding for the pledge layout.
 * Gives typed view access and inflate/bind helpers.
 */
public final class PledgeBinding implements ViewBinding {
    /**
     * This is the same object as mainRelative; both are set from the view passed to bind.
     */
    @NonNull private final RelativeLayout rootView;
    @NonNull public final LinearLayout addPledgeLayout;
    @NonNull public final ButtonVarelaRoundRegular btnNotNow;
    @NonNull public final ButtonVarelaRoundRegular btnSave;
    @NonNull public final LinearLayout buttonsLayout;
    /**
     * This holds the nested binding built from the view found under the header ID, not a view
     * itself.
     */
    @NonNull public final HeaderBinding header;
    @NonNull public final TextViewVarelaRoundRegular labelPledge;
    @NonNull public final RelativeLayout mainRelative;
    @NonNull public final ScrollView pledgeScrollView;
    @NonNull public final TextViewVarelaRoundRegularSmall txtPledgeDescription;

    /**
     * Only bind calls this, once every view has been found. Arguments are stored unchanged in
     * field order.
     */
    private PledgeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addPledgeLayout,
                          @NonNull ButtonVarelaRoundRegular btnNotNow,
                          @NonNull ButtonVarelaRoundRegular btnSave,
                          @NonNull LinearLayout buttonsLayout,
                          @NonNull HeaderBinding header,
                          @NonNull TextViewVarelaRoundRegular labelPledge,
                          @NonNull RelativeLayout mainRelative,
                          @NonNull ScrollView pledgeScrollView,
                          @NonNull TextViewVarelaRoundRegularSmall txtPledegeDescription) {
        this.rootView = rootView;
        this.addPledgeLayout = addPledgeLayout;
        this.btnNotNow = btnNotNow;
        this.btnSave = btnSave;
        this.buttonsLayout = buttonsLayout;
        this.header = header;
        this.labelPledge = labelPledge;
        this.mainRelative = mainRelative;
        this.pledgeScrollView = pledgeScrollView;
        this.txtPledgeDescription = txtPledegeDescription;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the returned view is the layout root.
        // When attachToParent is true, the root is added to parent by hand, and parent must then
        // be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.pledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root that was attached above stays in parent.
        return bind(root);
    }

    @NonNull
    public static PledgeBinding bind(@NonNull View rootView) {
        // Lookups run in field order and reuse id so missing can name the ID that failed. For
        // example, without btn_save, the first two lookups pass and the third throws.
        int id = AppResources.ViewIds.add_pledge_layout;
        LinearLayout addPledgeLayout = ViewBindings.findChildViewById(rootView, id);
        if (addPledgeLayout == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.btn_not_now;
        ButtonVarelaRoundRegular btnNotNow = ViewBindings.findChildViewById(rootView, id);
        if (btnNotNow == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.btn_save;
        ButtonVarelaRoundRegular btnSave = ViewBindings.findChildViewById(rootView, id);
        if (btnSave == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.buttons_layout;
        LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
        if (buttonsLayout == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.header;
        // The header is found as a plain View and passed to HeaderBinding.bind, whose result
        // becomes the header field.
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) {
            return missing(rootView, id);
        }
        HeaderBinding header = HeaderBinding.bind(headerView);
        id = AppResources.ViewIds.label_pledge;
        TextViewVarelaRoundRegular labelPledge = ViewBindings.findChildViewById(rootView, id);
        if (labelPledge == null) {
            return missing(rootView, id);
        }
        // This layout is taken from the root rather than looked up. A root that is not a
        // RelativeLayout throws ClassCastException here, after the header has already been bound.
        RelativeLayout mainRelative = (RelativeLayout) rootView;
        id = AppResources.ViewIds.pledge_scroll_view;
        ScrollView pledgeScrollView = ViewBindings.findChildViewById(rootView, id);
        if (pledgeScrollView == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.txt_pledege_description;
        TextViewVarelaRoundRegularSmall txtPledgeDescription = ViewBindings.findChildViewById(rootView, id);
        if (txtPledgeDescription == null) {
            return missing(rootView, id);
        }
        // mainRelative is passed twice, filling both the root parameter and the mainRelative
        // parameter.
        return new PledgeBinding(mainRelative, addPledgeLayout, btnNotNow, btnSave, buttonsLayout,
                header, labelPledge, mainRelative, pledgeScrollView, txtPledgeDescription);
    }

    /**
     * This never returns normally; the return type only lets call sites write return missing(...).
     */
    @NonNull
    private static PledgeBinding missing(@NonNull View rootView, int id) {
        // The numeric ID is converted to its resource name so the message says which view the
        // layout lacks.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
