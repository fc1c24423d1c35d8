/*
 * Binds one marathon item row: it inflates or receives a view tree whose root is a RelativeLayout
 * and exposes twenty-two typed child views, from the start button and donation images through the
 * date, address, amount and separator views. inflate always routes into bind, which resolves every
 * child id in a fixed order and passes them all to the private constructor in one call. If any
 * lookup comes back null, bind stops at that point and throws with the resource name of that id,
 * so a binding object exists only when the whole layout matched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class MarathonItemBinding4 implements ViewBinding {
    /**
     * The layout's top-level view, kept private and returned by getRoot, so callers add or remove
     * the whole row through it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ButtonVarelaRoundRegular startMarathonButton;

    @NonNull
    public final ImageView donationArrow;

    @NonNull
    public final ImageView navDonationsImage;

    @NonNull
    public final RelativeLayout amountLayout;

    @NonNull
    public final RelativeLayout dateLayout;

    /**
     * amountsLayout (a LinearLayout, id linearMarathonAmounts) and amountLayout (a RelativeLayout,
     * id layoutAmountMarathon) differ by one letter in Java but bind to different ids and types.
     */
    @NonNull
    public final LinearLayout amountsLayout;

    @NonNull
    public final TextViewVarelaRoundRegular address;

    @NonNull
    public final TextViewVarelaRoundRegular date;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout mapLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout startButtonLayout;

    @NonNull
    public final TextViewVarelaRoundRegularSmall title;

    @NonNull
    public final TextViewVarelaRoundRegular type;

    @NonNull
    public final ImageView transparentImage;

    @NonNull
    public final TextViewVarelaRoundRegular donated;

    /**
     * Declared as AutoFitTextView here and for pledgedAmount, so the view carrying either id must
     * be of that class or the generic assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AutoFitTextView donatedAmount;

    @NonNull
    public final TextViewVarelaRoundRegular pledged;

    @NonNull
    public final AutoFitTextView pledgedAmount;

    @NonNull
    public final TextViewVarelaRoundRegular weeksAgo;

    /**
     * Typed only as View, so any widget carrying this id satisfies bind.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final View mapSeparator;

    /**
     * The parameter order must line up with the argument list in bind. Many neighbouring
     * parameters share a type, so swapping two of them would still compile but would bind the
     * wrong views.
     */
    private MarathonItemBinding4(@NonNull RelativeLayout rootView,
            @NonNull ButtonVarelaRoundRegular btnStartMarathon,
            @NonNull ImageView donationArrow, @NonNull ImageView imgNavDonations,
            @NonNull RelativeLayout layoutAmountMarathon, @NonNull RelativeLayout layoutMarathonDate,
            @NonNull LinearLayout linearMarathonAmounts, @NonNull TextViewVarelaRoundRegular marathonAddress,
            @NonNull TextViewVarelaRoundRegular marathonDate, @NonNull ImageView marathonIcon,
            @NonNull RelativeLayout marathonMapLayout, @NonNull RelativeLayout marathonRelative,
            @NonNull RelativeLayout marathonStartBtnLayout,
            @NonNull TextViewVarelaRoundRegularSmall marathonTitle,
            @NonNull TextViewVarelaRoundRegular marathonType, @NonNull ImageView transparentImage,
            @NonNull TextViewVarelaRoundRegular txtDonated,
            @NonNull AutoFitTextView txtDonatedAmountMarathon, @NonNull TextViewVarelaRoundRegular txtPledeged,
            @NonNull AutoFitTextView txtPledegedMarathon, @NonNull TextViewVarelaRoundRegular txtWeeksAgo,
            @NonNull View viewSeparator, @NonNull View viewSeparatormap) {
        this.rootView = rootView;
        this.startMarathonButton = btnStartMarathon;
        this.donationArrow = donationArrow;
        this.navDonationsImage = imgNavDonations;
        this.amountLayout = layoutAmountMarathon;
        this.dateLayout = layoutMarathonDate;
        this.amountsLayout = linearMarathonAmounts;
        this.address = marathonAddress;
        this.date = marathonDate;
        this.icon = marathonIcon;
        this.mapLayout = marathonMapLayout;
        this.relativeLayout = marathonRelative;
        this.startButtonLayout = marathonStartBtnLayout;
        this.title = marathonTitle;
        this.type = marathonType;
        this.transparentImage = transparentImage;
        this.donated = txtDonated;
        this.donatedAmount = txtDonatedAmountMarathon;
        this.pledged = txtPledeged;
        this.pledgedAmount = txtPledegedMarathon;
        this.weeksAgo = txtWeeksAgo;
        this.separator = viewSeparator;
        this.mapSeparator = viewSeparatormap;
    }

    /**
     * Returns the narrowed RelativeLayout type, a covariant override of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's XML layout params are not resolved against
     * any container.
     */
    @NonNull
    public static MarathonItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarathonItemBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but never letting the inflater attach means the method always returns
        // the row itself, not the parent. Attaching happens below, only on request.
        View root = inflater.inflate(AppResources.LayoutIds.marathonItem4, parent, false);
        // A true attachToParent is only valid with a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the first gap is ever reported. If both donationArrow and txtWeeksAgo are absent, the
     * search ends at donationArrow, its name goes into the message, and the later ids are never
     * looked up.
     */
    @NonNull
    public static MarathonItemBinding4 bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first view that was not found.
        int id;
        missingId: {
            // The lookup order follows the constructor's parameters, and it decides which id is
            // reported when several are missing.
            id = AppResources.ViewIds.btnStartMarathon;
            ButtonVarelaRoundRegular startMarathonButton = ViewBindings.findChildViewById(rootView, id);
            if (startMarathonButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.donationArrow;
            ImageView donationArrow = ViewBindings.findChildViewById(rootView, id);
            if (donationArrow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imgNavDonations;
            ImageView navDonationsImage = ViewBindings.findChildViewById(rootView, id);
            if (navDonationsImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.layoutAmountMarathon;
            RelativeLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.layoutMarathonDate;
            RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.linearMarathonAmounts;
            LinearLayout amountsLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountsLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.marathonAddress;
            TextViewVarelaRoundRegular address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = AppResources.ViewIds.marathonDate;
            TextViewVarelaRoundRegular date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = AppResources.ViewIds.marathonIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.marathonMapLayout;
            RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.marathonRelative;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.marathonStartBtnLayout;
            RelativeLayout startButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (startButtonLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.marathonTitle;
            TextViewVarelaRoundRegularSmall title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = AppResources.ViewIds.marathonType;
            TextViewVarelaRoundRegular type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Like every other view here, this one is required, so removing it from the layout
            // makes bind fail at this step.
            id = AppResources.ViewIds.transparentImage;
            ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
            if (transparentImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtDonated;
            TextViewVarelaRoundRegular donated = ViewBindings.findChildViewById(rootView, id);
            if (donated == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtDonatedAmountMarathon;
            AutoFitTextView donatedAmount = ViewBindings.findChildViewById(rootView, id);
            if (donatedAmount == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtPledeged;
            TextViewVarelaRoundRegular pledged = ViewBindings.findChildViewById(rootView, id);
            if (pledged == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtPledegedMarathon;
            AutoFitTextView pledgedAmount = ViewBindings.findChildViewById(rootView, id);
            if (pledgedAmount == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtWeeksAgo;
            TextViewVarelaRoundRegular weeksAgo = ViewBindings.findChildViewById(rootView, id);
            if (weeksAgo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.viewSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.viewSeparatormap;
            View mapSeparator = ViewBindings.findChildViewById(rootView, id);
            if (mapSeparator == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The cast throws
            // ClassCastException if the root is not a RelativeLayout, for example if bind is
            // handed a child view instead of the item's root.
            return new MarathonItemBinding4((RelativeLayout) rootView, startMarathonButton,
                    donationArrow, navDonationsImage, amountLayout, dateLayout, amountsLayout,
                    address, date, icon, mapLayout, relativeLayout, startButtonLayout, title, type,
                    transparentImage, donated, donatedAmount, pledged, pledgedAmount, weeksAgo,
                    separator, mapSeparator);
        }
        // getResourceName gives the id in package:type/entry form, which is what appears in the
        // message. An id unknown to these resources would throw Resources.NotFoundException here
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, which keeps its @NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
