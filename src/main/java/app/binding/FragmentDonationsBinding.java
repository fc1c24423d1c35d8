/*
 * Gives typed access to the views of the donations fragment layout, plus the root. These are an
 * action button, a list, filter text, a nested header, a no-donations layout and its text, a
 * swipe-refresh container and a spinner image. inflate produces the root and hands it to bind,
 * which finds each child by id in a fixed order and throws at the first missing one. The header is
 * found like the others, but its view is then passed to HeaderBinding4.bind, so the header field
 * holds a binding object rather than a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;

public final class FragmentDonationsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ButtonVarelaRoundRegular actionButton;
    @NonNull
    public final RecyclerView devicesList;
    @NonNull
    public final TextViewVarelaRoundRegular filterText;
    @NonNull
    public final HeaderBinding4 header;
    @NonNull
    public final TextViewVarelaRoundRegularSingle noDonationsText;
    @NonNull
    public final RelativeLayout noDonationsLayout;

    @NonNull
    public final SwipeRefreshLayout refreshDonations;

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView spinner;

    /**
     * Parameters are positional and ordered differently from the field list. noDonationsLayout
     * comes sixth but noDonationsText comes last, after the spinner, so bind must keep this exact
     * order.
     */
    private FragmentDonationsBinding(@NonNull ConstraintLayout constraintlayout, @NonNull ButtonVarelaRoundRegular buttonvarelaroundregular, @NonNull RecyclerView recyclerview, @NonNull TextViewVarelaRoundRegular textviewvarelarounduregular, @NonNull HeaderBinding4 headerbinding4, @NonNull RelativeLayout nodonationslayout, @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull ImageView imageview, @NonNull TextViewVarelaRoundRegularSingle textviewvarelaroundregularsingle) {
        this.rootView = constraintlayout;
        this.actionButton = buttonvarelaroundregular;
        this.devicesList = recyclerview;
        this.filterText = textviewvarelarounduregular;
        this.header = headerbinding4;

        this.noDonationsLayout = nodonationslayout;
        this.refreshDonations = swiperefreshlayout;
        this.spinner = imageview;
        this.noDonationsText = textviewvarelaroundregularsingle;
    }

    @NonNull
    public static FragmentDonationsBinding bind(@NonNull View view) {
        // Field names do not all match the ids: actionBtn fills actionButton, deviceslist fills
        // devicesList and txtNodonations fills noDonationsText.
        int i = AppResources.ViewIds.actionBtn;
        ButtonVarelaRoundRegular buttonvarelaroundregular = (ButtonVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (buttonvarelaroundregular != null) {
            i = AppResources.ViewIds.deviceslist;
            RecyclerView recyclerview = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (recyclerview != null) {
                i = AppResources.ViewIds.filterText;
                TextViewVarelaRoundRegular textviewvarelarounduregular = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textviewvarelarounduregular != null) {
                    i = AppResources.ViewIds.header;
                    View viewH = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (viewH != null) {
                        // The header view is bound right away, before the remaining lookups. If
                        // HeaderBinding4.bind throws, that exception propagates from here before
                        // the later ids are checked.
                        HeaderBinding4 headerBinding4Bind = HeaderBinding4.bind(viewH);
                        i = AppResources.ViewIds.noDonationsLayout;
                        RelativeLayout nodonationslayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (nodonationslayout != null) {
                            i = AppResources.ViewIds.refreshDonations;
                            SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (swiperefreshlayout != null) {
                                i = AppResources.ViewIds.spinner;
                                ImageView imageview = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (imageview != null) {
                                    i = AppResources.ViewIds.txtNodonations;
                                    TextViewVarelaRoundRegularSingle textviewvarelaroundregularsingle = (TextViewVarelaRoundRegularSingle) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (textviewvarelaroundregularsingle != null) {
                                        return new FragmentDonationsBinding((ConstraintLayout) view, buttonvarelaroundregular, recyclerview, textviewvarelarounduregular, headerBinding4Bind, nodonationslayout, swiperefreshlayout, imageview, textviewvarelaroundregularsingle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null, and i names it. For example, with the
        // spinner missing, the first six ids pass and the message gives the name of spinner.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentDonationsBinding inflate(@NonNull LayoutInflater layoutinflater) {
        return inflate(layoutinflater, null, false);
    }

    @NonNull
    public static FragmentDonationsBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean z) {
        // Inflates with attachToRoot false so the call returns the fragment root itself. A true z
        // needs a non-null viewgroup, to which the root is then added.
        View viewInflate = layoutinflater.inflate(AppResources.LayoutIds.fragmentDonations, viewgroup, false);
        if (z) {
            viewgroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received and cast, not the header or the swipe-refresh
        // container.
        return this.rootView;
    }
}
