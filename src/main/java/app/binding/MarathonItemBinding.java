/*
 * Wraps the inflated marathon_item layout so callers get typed references to its auto-fitting text
 * views, labels and separator views without repeated id lookups. Either inflate overload creates
 * the view tree and passes its root to bind. bind looks up every child by id, throws a
 * NullPointerException naming the first one it cannot find, and hands the results to the private
 * constructor. The root RelativeLayout is exposed twice, through getRoot and through
 * marathonLayout, so both refer to one object. An instance holds these references only and keeps
 * no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

/** Binding for the marathon item layout. */
public final class MarathonItemBinding implements ViewBinding {
    /**
     * Filled by casting the view passed to bind, so it is that view itself, not a child found
     * inside it, and it must be a RelativeLayout.
     */
    @NonNull private final RelativeLayout root;
    @NonNull public final AutoFitTextView dateMarathonText;
    @NonNull public final AutoFitTextView fullMarathonText;
    @NonNull public final AutoFitTextView locationMarathonText;
    @NonNull public final TextViewVarelaRoundRegular wantToFinishLabel;
    /**
     * Not a child view: bind sets this to the cast root, so marathonLayout and getRoot() are the
     * same object for every instance, and changes made through it apply to the whole item.
     */
    @NonNull public final RelativeLayout marathonLayout;
    @NonNull public final View dateSeparator;
    @NonNull public final View fadeView;
    @NonNull public final View fullMarathonSeparator;
    @NonNull public final TextViewVarelaRoundRegular locationLabel;
    @NonNull public final TextViewVarelaRoundRegular marathonDateLabel;
    @NonNull public final View locationSeparator;

    /**
     * Arguments are matched by position, and bind passes them in declared order. Several share a
     * type (three AutoFitTextView and four plain View), so swapping two of them would still
     * compile but would wire the wrong widget to a field.
     */
    private MarathonItemBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final AutoFitTextView btnDateMarathon,
        @NonNull final AutoFitTextView btnFullMarathon,
        @NonNull final AutoFitTextView btnLocationMarathon,
        @NonNull final TextViewVarelaRoundRegular customLabelWantToFinishMarathon,
        @NonNull final RelativeLayout customMarathonLayout,
        @NonNull final View dateSeparator,
        @NonNull final View fadeView,
        @NonNull final View fullMarathonSeparator,
        @NonNull final TextViewVarelaRoundRegular labelLocation,
        @NonNull final TextViewVarelaRoundRegular labelMarathonDate,
        @NonNull final View locationSeparator
    ) {
        root = rootView;
        this.dateMarathonText = btnDateMarathon;
        this.fullMarathonText = btnFullMarathon;
        this.locationMarathonText = btnLocationMarathon;
        this.wantToFinishLabel = customLabelWantToFinishMarathon;
        this.marathonLayout = customMarathonLayout;
        this.dateSeparator = dateSeparator;
        this.fadeView = fadeView;
        this.fullMarathonSeparator = fullMarathonSeparator;
        this.locationLabel = labelLocation;
        this.marathonDateLabel = labelMarathonDate;
        this.locationSeparator = locationSeparator;
    }

    @Override @NonNull public RelativeLayout getRoot() { return root; }

    @NonNull
    public static MarathonItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the inflater applies no parent-based layout params to the
        // root and leaves it unattached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarathonItemBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for the
        // root from parent. It still returns the inflated root rather than parent, and bind needs
        // that root.
        final View root = inflater.inflate(R.layout.marathon_item, parent, false);
        // Attaching is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true, because addView is called on it directly.
        if (attachToParent) { parent.addView(root);}
        return bind(root);
    }

    @NonNull
    public static MarathonItemBinding bind(@NonNull final View rootView) {
        // Each lookup searches below rootView by id, and the first null result stops binding at
        // once. For example, if both btn_date_marathon and fade_view were absent, the message
        // would name only btn_date_marathon, because it is checked first.
        final int id_dateMarathonText = R.id.btn_date_marathon;
        final AutoFitTextView dateMarathonText = ViewBindings.findChildViewById(rootView, id_dateMarathonText);
        if (dateMarathonText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_dateMarathonText)); }

        final int id_fullMarathonText = R.id.btn_full_marathon;
        final AutoFitTextView fullMarathonText = ViewBindings.findChildViewById(rootView, id_fullMarathonText);
        if (fullMarathonText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_fullMarathonText)); }

        final int id_locationMarathonText = R.id.btn_location_marathon;
        final AutoFitTextView locationMarathonText = ViewBindings.findChildViewById(rootView, id_locationMarathonText);
        if (locationMarathonText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_locationMarathonText)); }

        final int id_wantToFinishLabel = R.id.custom_label_want_to_finish_marathon;
        final TextViewVarelaRoundRegular wantToFinishLabel = ViewBindings.findChildViewById(rootView, id_wantToFinishLabel);
        if (wantToFinishLabel == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_wantToFinishLabel)); }

        // The root becomes marathonLayout by a cast, not a lookup. A root that is not a
        // RelativeLayout raises ClassCastException, and only after the four lookups above have
        // passed.
        final RelativeLayout marathonLayout = (RelativeLayout) rootView;

        final int id_dateSeparator = R.id.date_separator;
        final View dateSeparator = ViewBindings.findChildViewById(rootView, id_dateSeparator);
        if (dateSeparator == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_dateSeparator)); }

        final int id_fadeView = R.id.fade_view;
        final View fadeView = ViewBindings.findChildViewById(rootView, id_fadeView);
        if (fadeView == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_fadeView)); }

        final int id_fullMarathonSeparator = R.id.full_marathon_separator;
        final View fullMarathonSeparator = ViewBindings.findChildViewById(rootView, id_fullMarathonSeparator);
        if (fullMarathonSeparator == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_fullMarathonSeparator)); }

        final int id_locationLabel = R.id.label_location;
        final TextViewVarelaRoundRegular locationLabel = ViewBindings.findChildViewById(rootView, id_locationLabel);
        if (locationLabel == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_locationLabel)); }

        final int id_marathonDateLabel = R.id.label_marathon_date;
        final TextViewVarelaRoundRegular marathonDateLabel = ViewBindings.findChildViewById(rootView, id_marathonDateLabel);
        if (marathonDateLabel == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_marathonDateLabel)); }

        final int id_locationSeparator = R.id.location_separator;
        final View locationSeparator = ViewBindings.findChildViewById(rootView, id_locationSeparator);
        if (locationSeparator == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_locationSeparator)); }

        // marathonLayout is passed twice: first as the root, then as the marathonLayout field.
        return new MarathonItemBinding(
            marathonLayout,
            dateMarathonText, fullMarathonText, locationMarathonText, wantToFinishLabel, marathonLayout,
            dateSeparator, fadeView, fullMarathonSeparator, locationLabel, marathonDateLabel, locationSeparator
        );
    }
}
