/*
 * Inflates or wraps a layout with a ConstraintLayout on top and resolves six child ids into public
 * fields, one of which is a nested HeaderBinding rather than a view. bind casts the root, checks
 * each id in a fixed order, and hands the view found at the header id to HeaderBinding.bind before
 * moving on. An instance exists only when every lookup succeeds; otherwise a NullPointerException
 * names the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;

public final class MarathonSearchBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout chooseMarathonLayout;

    @NonNull
    public final ImageView closeSearchIcon;

    @NonNull
    public final RecyclerView devicesList;

    @NonNull
    public final EditText filterText;

    /**
     * A nested binding, not a view; the header's widgets are reached through its own fields, built
     * from the view found at headerlayout.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView clickBelowText;

    /**
     * bind passes the root twice, so root and chooseMarathonLayout are the same ConstraintLayout.
     */
    private MarathonSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chooseMarathonRootView,
            @NonNull ImageView closeSearch,
            @NonNull RecyclerView deviceslist,
            @NonNull EditText filterTextMarathon,
            @NonNull HeaderBinding headerlayout,
            @NonNull ImageView searchIcon,
            @NonNull TextView txtClickbelow) {
        this.root = rootView;
        this.chooseMarathonLayout = chooseMarathonRootView;
        this.closeSearchIcon = closeSearch;
        this.devicesList = deviceslist;
        this.filterText = filterTextMarathon;
        this.header = headerlayout;
        this.searchIcon = searchIcon;
        this.clickBelowText = txtClickbelow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MarathonSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarathonSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached from parent; when attachToParent is true a null parent
        // makes the addView call below throw a NullPointerException.
        View view = inflater.inflate(AppResources.LayoutIds.marathonSearch, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MarathonSearchBinding bind(@NonNull View rootView) {
        // Cast up front, so a top view that is not a ConstraintLayout fails with
        // ClassCastException before any child is looked up.
        ConstraintLayout chooseMarathonLayout = (ConstraintLayout) rootView;

        int id = AppResources.ViewIds.closeSearch;
        ImageView closeSearchIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (closeSearchIcon != null) {
            id = AppResources.ViewIds.deviceslist;
            RecyclerView devicesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (devicesList != null) {
                id = AppResources.ViewIds.filterTextMarathon;
                EditText filterText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (filterText != null) {
                    id = AppResources.ViewIds.headerlayout;
                    // Fetched as a plain View with no cast, so this step only proves some view
                    // carries the headerlayout id; what that view must contain is decided by
                    // HeaderBinding.bind.
                    View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (headerView != null) {
                        // The header is bound before searchIcon and txtClickbelow are checked, so
                        // if either is missing the header binding built here is dropped and the
                        // exception names the later id.
                        HeaderBinding header = HeaderBinding.bind(headerView);
                        id = AppResources.ViewIds.searchIcon;
                        ImageView searchIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (searchIcon != null) {
                            id = AppResources.ViewIds.txtClickbelow;
                            TextView clickBelowText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (clickBelowText != null) {
                                return new MarathonSearchBinding(
                                        chooseMarathonLayout,
                                        chooseMarathonLayout,
                                        closeSearchIcon,
                                        devicesList,
                                        filterText,
                                        header,
                                        searchIcon,
                                        clickBelowText);
                            }
                        }
                    }
                }
            }
        }
        // For example, with closeSearch, deviceslist and filterTextMarathon present but
        // headerlayout absent, id still holds headerlayout's id and that resource name goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
