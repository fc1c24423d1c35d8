/*
 * Binds the views of one inflated layout into a holder, so callers reach a list, a nested header
 * binding, a web view and a text view through final fields instead of repeated id lookups.
 * Instances come only from the static methods. inflate delegates to inflateWithParent, which
 * inflates the layout and hands the root to bind. bind looks up each child in a fixed order and
 * builds the nested header binding. It then returns the finished holder or throws, naming the
 * first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class ConnectedDevicesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final HeaderBinding4 headerSection;
    @NonNull
    public final WebView hiddenWebView;
    @NonNull
    public final TextView syncText;
    private ConnectedDevicesBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView connectedDeviceList, @NonNull HeaderBinding4 header,
                                    @NonNull WebView hiddenwebview, @NonNull TextView syncGv) {
        this.rootView = rootView;
        this.deviceList = connectedDeviceList;
        this.headerSection = header;
        this.hiddenWebView = hiddenwebview;
        this.syncText = syncGv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConnectedDevicesBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by hand below, so when attachToParent is true the
        // parent must be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.connectedDevices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectedDevicesBinding bind(@NonNull View rootView) {
        int id;
        // The label lets each failed lookup jump straight to the error path with id still holding
        // the id just searched, so the message names the first missing view in lookup order.
        missingId:
        {
            id = AppResources.ViewIds.connectedDeviceList;
            RecyclerView connectedDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (connectedDeviceList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            HeaderBinding4 binding_header = HeaderBinding4.bind(header);

            id = AppResources.ViewIds.hiddenwebview;
            WebView hiddenwebview = ViewBindings.findChildViewById(rootView, id);
            if (hiddenwebview == null) {
                break missingId;
            }

            id = AppResources.ViewIds.syncGv;
            TextView syncGv = ViewBindings.findChildViewById(rootView, id);
            if (syncGv == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new ConnectedDevicesBinding((ConstraintLayout) rootView, connectedDeviceList,
                    binding_header, hiddenwebview, syncGv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
