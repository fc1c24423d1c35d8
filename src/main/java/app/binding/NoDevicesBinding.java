/*
 * Binds a layout holding a single TextView under a RelativeLayout root; inflate goes through
 * inflateWithParent to bind, which either wraps the root with that TextView or throws naming its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class NoDevicesBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final TextView noDevicesTv;

    private NoDevicesBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView noDevicesTv
    ) {
        this.root = rootView;
        this.noDevicesTv = noDevicesTv;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static NoDevicesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NoDevicesBinding inflateWithParent(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root is what bind gets; with attachToParent true,
        // parent must not be null or addView throws.
        View root = inflater.inflate(AppResources.LayoutIds.noDevices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static NoDevicesBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block; its id is then reported below.
        int id;
        // With one lookup, the only id a failure can report is noDevicesTv's.
        missingId: {
            id = AppResources.ViewIds.noDevicesTv;
            TextView noDevicesTv = ViewBindings.findChildViewById(rootView, id);
            if (noDevicesTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new NoDevicesBinding((RelativeLayout) rootView, noDevicesTv);
        }
        // The id is turned into its resource name for the message; an id unknown to these
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
