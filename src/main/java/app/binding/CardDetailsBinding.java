/*
 * Holds typed references to the views of the card details layout, so callers can read and fill the
 * card form fields, the images and the replace-card button without doing their own lookups.
 * Callers either inflate the layout through one of the two inflate methods, which then call bind,
 * or call bind directly on a view that is already inflated. bind resolves each child by ID in a
 * fixed order. It either returns a fully populated instance or throws, so a constructed binding
 * never holds a missing view. All fields are final and are set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class CardDetailsBinding implements ViewBinding {

    /**
     * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
     * another type fails with ClassCastException before construction.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView americanExpImage;

    @NonNull
    public final MaterialButton btnReplaceCard;

    @NonNull
    public final EditText cardType;

    @NonNull
    public final EditText expirtyDate;

    /**
     * Nested binding for the included header. It is built from the found view through
     * HeaderBinding4.bind rather than kept as a plain View.
     */
    @NonNull
    public final HeaderBinding4 headerLayout;

    @NonNull
    public final ImageView masterImage;

    @NonNull
    public final EditText nameOnCard;

    @NonNull
    public final TextView stripeDescription;

    @NonNull
    public final ImageView stripeImage;

    @NonNull
    public final EditText txtCardNumber;

    @NonNull
    public final ImageView visaImage;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private CardDetailsBinding(@NonNull RelativeLayout root,
                              @NonNull ImageView americanExpImage,
                              @NonNull MaterialButton btnReplaceCard,
                              @NonNull EditText cardType,
                              @NonNull EditText expirtyDate,
                              @NonNull HeaderBinding4 headerLayout,
                              @NonNull ImageView masterImage,
                              @NonNull EditText nameOnCard,
                              @NonNull TextView stripeDescription,
                              @NonNull ImageView stripeImage,
                              @NonNull EditText txtCardNumber,
                              @NonNull ImageView visaImage) {
        this.root = root;
        this.americanExpImage = americanExpImage;
        this.btnReplaceCard = btnReplaceCard;
        this.cardType = cardType;
        this.expirtyDate = expirtyDate;
        this.headerLayout = headerLayout;
        this.masterImage = masterImage;
        this.nameOnCard = nameOnCard;
        this.stripeDescription = stripeDescription;
        this.stripeImage = stripeImage;
        this.txtCardNumber = txtCardNumber;
        this.visaImage = visaImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done separately below, because inflating with attach set to true would return the parent
        // instead of the inflated root.
        View root = inflater.inflate(AppResources.LayoutIds.cardDetails, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so when a lookup returns null the
        // exception below names exactly that view. For example, if the first two views are found
        // but cardType is absent, id was last set to cardType's ID when control falls out of the
        // nested checks.
        int id = AppResources.ViewIds.americanExpImage;
        // findChildViewById searches below rootView. If the view it finds is not an ImageView, the
        // assignment throws ClassCastException rather than yielding null.
        ImageView americanExpImage = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.americanExpImage);
        if (americanExpImage != null) {
            id = AppResources.ViewIds.btnReplaceCard;
            MaterialButton btnReplaceCard = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.btnReplaceCard);
            if (btnReplaceCard != null) {
                id = AppResources.ViewIds.cardType;
                EditText cardType = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.cardType);
                if (cardType != null) {
                    id = AppResources.ViewIds.expirtyDate;
                    EditText expirtyDate = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.expirtyDate);
                    if (expirtyDate != null) {
                        id = AppResources.ViewIds.headerLayout;
                        View headerLayoutView = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.headerLayout);
                        if (headerLayoutView != null) {
                            // At this point the header's view is only known to exist; the nested
                            // binding then resolves the header's own children.
                            HeaderBinding4 headerLayout = HeaderBinding4.bind(headerLayoutView);
                            id = AppResources.ViewIds.masterImage;
                            ImageView masterImage = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.masterImage);
                            if (masterImage != null) {
                                id = AppResources.ViewIds.nameOnCard;
                                EditText nameOnCard = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.nameOnCard);
                                if (nameOnCard != null) {
                                    id = AppResources.ViewIds.stripeDescription;
                                    TextView stripeDescription = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.stripeDescription);
                                    if (stripeDescription != null) {
                                        id = AppResources.ViewIds.stripeImage;
                                        ImageView stripeImage = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.stripeImage);
                                        if (stripeImage != null) {
                                            id = AppResources.ViewIds.txtCardNumber;
                                            EditText txtCardNumber = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.txtCardNumber);
                                            if (txtCardNumber != null) {
                                                id = AppResources.ViewIds.visaImage;
                                                ImageView visaImage = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.visaImage);
                                                if (visaImage != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the root is cast to RelativeLayout here.
                                                    return new CardDetailsBinding((RelativeLayout) rootView,
                                                        americanExpImage, btnReplaceCard, cardType, expirtyDate,
                                                        headerLayout, masterImage, nameOnCard, stripeDescription,
                                                        stripeImage, txtCardNumber, visaImage);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID of the first missing view into its resource name, so the
        // exception message identifies it readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
