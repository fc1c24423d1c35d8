/*
 * Wraps the header_container layout, a RelativeLayout root holding one included header. bind finds
 * that child by ID and delegates it to HeaderBinding4.bind, so this binding is complete only once
 * the nested binding has also succeeded.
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

import com.talrevo.alvaren.AppResources;

public final class HeaderContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HeaderBinding4 header;

    private HeaderContainerBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding4 header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HeaderContainerBinding bind(@NonNull View rootView) {
        // There is only one required child, so the missing-view check and its exception sit inline
        // instead of after a nested chain.
        final int id = AppResources.ViewIds.header;
        View children = ViewBindings.findChildViewById(rootView, id);
        if (children == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Any exception thrown by the nested bind propagates unchanged out of this method.
        HeaderBinding4 header = HeaderBinding4.bind(children);
        return new HeaderContainerBinding((RelativeLayout) rootView, header);
    }

    @NonNull
    public static HeaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.header_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
