/*
 * Binds the title_row layout, whose root is a LinearLayout. inflate creates the tree and passes it
 * to bind. bind finds four text views and an image view by id, stops at the first one missing, and
 * otherwise builds an immutable holder of final references. Callers get either a fully populated
 * binding or a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class TitleRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hypen;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitel;

    @NonNull
    public final TextView titel;

    @NonNull
    public final TextView titelCount;

    /**
     * subtitel, titel and titelCount are all TextViews matched by position, so their order in
     * bind's return must follow this signature.
     */
    private TitleRowBinding(@NonNull LinearLayout rootView, @NonNull TextView hypen,
            @NonNull ImageView image, @NonNull TextView subtitel,
            @NonNull TextView titel, @NonNull TextView titelCount) {
        this.rootView = rootView;
        this.hypen = hypen;
        this.image = image;
        this.subtitel = subtitel;
        this.titel = titel;
        this.titelCount = titelCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container; the caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params only, and attaching is left to addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.title_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the failure path can report the missing view.
        int id;
        missingId: {
            id = R.id.hypen;
            // Locals are named differently from the fields they fill: cardHyphen becomes hypen,
            // and txtCardTitle becomes titel. They are paired only by position in the constructor
            // call.
            TextView cardHyphen = ViewBindings.findChildViewById(rootView, id);
            if (cardHyphen == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView imageCardHyphen = ViewBindings.findChildViewById(rootView, id);
            if (imageCardHyphen == null) {
                break missingId;
            }

            id = R.id.subtitel;
            TextView txtCardSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCardSubTitle == null) {
                break missingId;
            }

            id = R.id.titel;
            TextView txtCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCardTitle == null) {
                break missingId;
            }

            id = R.id.titel_count;
            TextView txtCardTitleCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCardTitleCount == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all five lookups succeed.
            return new TitleRowBinding((LinearLayout) rootView, cardHyphen, imageCardHyphen,
                    txtCardSubTitle, txtCardTitle, txtCardTitleCount);
        }
        // If hypen and image are found but subtitel is not, id is still R.id.subtitel, and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
