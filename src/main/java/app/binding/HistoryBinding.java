/*
 * Binds the history layout, whose RelativeLayout root holds a RecyclerView, two arrow ImageViews
 * and a text view of the custom type TextViewVarelaRoundRegularSingle. inflate passes a null
 * parent to inflateWithParent, which inflates, optionally attaches, and passes the root to bind.
 * bind resolves the four children by id in order and either constructs the binding or throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;

public final class HistoryBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    /**
     * Holds the RecyclerView found under the id invincibleView; no id named historyList is looked
     * up.
     */
    @androidx.annotation.NonNull
    public final RecyclerView historyList;

    @androidx.annotation.NonNull
    public final ImageView leftProgressArrow;

    @androidx.annotation.NonNull
    public final TextViewVarelaRoundRegularSingle noHistoryFound;

    @androidx.annotation.NonNull
    public final ImageView rightProgressArrow;

    private HistoryBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RecyclerView invincibleView,
            @androidx.annotation.NonNull ImageView leftProgressArrow,
            @androidx.annotation.NonNull TextViewVarelaRoundRegularSingle noHistoryFound,
            @androidx.annotation.NonNull ImageView rightProgressArrow
    ) {
        this.root = rootView;
        // The constructor parameter invincibleView is stored in historyList, and bind passes here
        // the view it found under the invincibleView id.
        this.historyList = invincibleView;
        this.leftProgressArrow = leftProgressArrow;
        this.noHistoryFound = noHistoryFound;
        this.rightProgressArrow = rightProgressArrow;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static HistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HistoryBinding inflateWithParent(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the inflated root itself for bind, while parent still lets
        // the inflater build layout params; attaching, if asked, follows and needs a non-null
        // parent.
        View root = inflater.inflate(AppResources.LayoutIds.history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HistoryBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block; its id is then reported below.
        int id;
        // id is reassigned before each lookup so a break leaves it on the view not found; for
        // example, if the RecyclerView and left arrow exist but noHistoryFound does not, the
        // message names noHistoryFound and rightProgressArrow is not looked up.
        missingId: {
            id = AppResources.ViewIds.invincibleView;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.leftProgressArrow;
            ImageView leftProgressArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftProgressArrow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.noHistoryFound;
            TextViewVarelaRoundRegularSingle noHistoryFound = ViewBindings.findChildViewById(rootView, id);
            if (noHistoryFound == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rightProgressArrow;
            ImageView rightProgressArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightProgressArrow == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a RelativeLayout.
            return new HistoryBinding(
                    (RelativeLayout) rootView,
                    historyList,
                    leftProgressArrow,
                    noHistoryFound,
                    rightProgressArrow
            );
        }
        // The failing id is turned into its resource name for the message; an id unknown to
        // rootView's resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
