/*
 * Holds typed references to the views of the device_view layout so callers can reach them without
 * repeated lookups. inflate delegates to inflateAttached, which inflates the layout, optionally
 * adds it to a parent, and hands the root to bind. bind resolves each required child by resource
 * ID in a fixed order and builds the instance only once all twelve are found. Any absent view
 * stops binding through throwMissing, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the `device_view` layout.
 */
public final class DeviceViewBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot; bind casts the passed view to
     * ConstraintLayout, so a layout with a different root type fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The public view fields are assigned once in the constructor and are each non-null, because
     * bind does not construct the binding while any lookup came back null.
     */
    @NonNull public final MaterialButton btnReconnect;
    @NonNull public final MaterialButton btnReplace;
    @NonNull public final ImageView imageDeviceDelete;
    @NonNull public final ImageView imageDeviceWarning;
    @NonNull public final ImageView imgDeviceLogo;
    @NonNull public final TextView txtDeviceCreated;
    @NonNull public final TextView txtDeviceDescription;
    @NonNull public final TextView txtDeviceErrorMsg;
    @NonNull public final TextView txtDeviceGoalsActive;
    @NonNull public final TextView txtDeviceName;
    @NonNull public final TextView txtDeviceVersion;
    @NonNull public final RelativeLayout warningRelative;

    /**
     * Private, so instances come only from bind, which supplies every view already checked; the
     * parameter txtDeviceVesrsion is stored in the txtDeviceVersion field.
     */
    private DeviceViewBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton btnReconnect,
        @NonNull MaterialButton btnReplace,
        @NonNull ImageView imageDeviceDelete,
        @NonNull ImageView imageDeviceWarning,
        @NonNull ImageView imgDeviceLogo,
        @NonNull TextView txtDeviceCreated,
        @NonNull TextView txtDeviceDescription,
        @NonNull TextView txtDeviceErrorMsg,
        @NonNull TextView txtDeviceGoalsActive,
        @NonNull TextView txtDeviceName,
        @NonNull TextView txtDeviceVesrsion,
        @NonNull RelativeLayout warningRelative
    ) {
        this.rootView = rootView;
        this.btnReconnect = btnReconnect;
        this.btnReplace = btnReplace;
        this.imageDeviceDelete = imageDeviceDelete;
        this.imageDeviceWarning = imageDeviceWarning;
        this.imgDeviceLogo = imgDeviceLogo;
        this.txtDeviceCreated = txtDeviceCreated;
        this.txtDeviceDescription = txtDeviceDescription;
        this.txtDeviceErrorMsg = txtDeviceErrorMsg;
        this.txtDeviceGoalsActive = txtDeviceGoalsActive;
        this.txtDeviceName = txtDeviceName;
        this.txtDeviceVersion = txtDeviceVesrsion;
        this.warningRelative = warningRelative;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DeviceViewBinding inflateAttached(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false so the returned view is the layout's own root, which bind
        // needs, while parent can still supply layout params; attaching is done separately on the
        // next line.
        View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.device_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DeviceViewBinding bind(@NonNull View rootView) {
        // One id variable is reused across lookups so the failure path reports whichever ID was
        // just tried.
        int id;
        // btnReconnect
        id = com.talrevo.alvaren.AppResources.ViewIds.btnReconnect;
        // findChildViewById searches the root's descendants; the target type is inferred from the
        // assignment, so a view of another class under this ID fails with ClassCastException here
        // rather than counting as missing.
        MaterialButton btnReconnect = ViewBindings.findChildViewById(rootView, id);
        if (btnReconnect == null) {
            // throwMissing never returns normally; its return type only lets this branch end the
            // method with return. Checks run top to bottom, so only the first missing ID is
            // reported: if both btnReplace and txtDeviceName are absent, the message names
            // btnReplace.
            return throwMissing(rootView, id);
        }

        // btnReplace
        id = com.talrevo.alvaren.AppResources.ViewIds.btnReplace;
        MaterialButton btnReplace = ViewBindings.findChildViewById(rootView, id);
        if (btnReplace == null) {
            return throwMissing(rootView, id);
        }

        // imageDeviceDelete
        id = com.talrevo.alvaren.AppResources.ViewIds.imageDeviceDelete;
        ImageView imageDeviceDelete = ViewBindings.findChildViewById(rootView, id);
        if (imageDeviceDelete == null) {
            return throwMissing(rootView, id);
        }

        // imageDeviceWarning
        id = com.talrevo.alvaren.AppResources.ViewIds.imageDeviceWarning;
        ImageView imageDeviceWarning = ViewBindings.findChildViewById(rootView, id);
        if (imageDeviceWarning == null) {
            return throwMissing(rootView, id);
        }

        // imgDeviceLogo
        id = com.talrevo.alvaren.AppResources.ViewIds.imgDeviceLogo;
        ImageView imgDeviceLogo = ViewBindings.findChildViewById(rootView, id);
        if (imgDeviceLogo == null) {
            return throwMissing(rootView, id);
        }

        // txtDeviceCreated
        id = com.talrevo.alvaren.AppResources.ViewIds.txtDeviceCreated;
        TextView txtDeviceCreated = ViewBindings.findChildViewById(rootView, id);
        if (txtDeviceCreated == null) {
            return throwMissing(rootView, id);
        }

        // txtDeviceDescription
        id = com.talrevo.alvaren.AppResources.ViewIds.txtDeviceDescription;
        TextView txtDeviceDescription = ViewBindings.findChildViewById(rootView, id);
        if (txtDeviceDescription == null) {
            return throwMissing(rootView, id);
        }

        // txtDeviceErrorMsg
        id = com.talrevo.alvaren.AppResources.ViewIds.txtDeviceErrorMsg;
        TextView txtDeviceErrorMsg = ViewBindings.findChildViewById(rootView, id);
        if (txtDeviceErrorMsg == null) {
            return throwMissing(rootView, id);
        }

        // txtDeviceGoalsActive
        id = com.talrevo.alvaren.AppResources.ViewIds.txtDeviceGoalsActive;
        TextView txtDeviceGoalsActive = ViewBindings.findChildViewById(rootView, id);
        if (txtDeviceGoalsActive == null) {
            return throwMissing(rootView, id);
        }

        // txtDeviceName
        id = com.talrevo.alvaren.AppResources.ViewIds.txtDeviceName;
        TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
        if (txtDeviceName == null) {
            return throwMissing(rootView, id);
        }

        // txtDeviceVersion
        id = com.talrevo.alvaren.AppResources.ViewIds.txtDeviceVesrsion;
        TextView txtDeviceVersion = ViewBindings.findChildViewById(rootView, id);
        if (txtDeviceVersion == null) {
            return throwMissing(rootView, id);
        }

        // warningRelative
        id = com.talrevo.alvaren.AppResources.ViewIds.warningRelative;
        RelativeLayout warningRelative = ViewBindings.findChildViewById(rootView, id);
        if (warningRelative == null) {
            return throwMissing(rootView, id);
        }


        // The root is cast only here, after every child was found, and the view passed to bind
        // becomes the result of getRoot.
        return new DeviceViewBinding(
            (ConstraintLayout) rootView,
            btnReconnect,
            btnReplace,
            imageDeviceDelete,
            imageDeviceWarning,
            imgDeviceLogo,
            txtDeviceCreated,
            txtDeviceDescription,
            txtDeviceErrorMsg,
            txtDeviceGoalsActive,
            txtDeviceName,
            txtDeviceVersion,
            warningRelative
        );
    }

    @NonNull
    private static DeviceViewBinding throwMissing(@NonNull View rootView, int id) {
        // getResourceName turns the numeric ID into its full resource name for the message; an ID
        // unknown to the resources raises Resources.NotFoundException instead.
        String name = rootView.getResources().getResourceName(id);
        // The exception propagates out of bind and out of any inflate call, and no binding is
        // created.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
