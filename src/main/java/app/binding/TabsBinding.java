/*
 * Inflates a three-tab layout and binds its views into an immutable object. The object holds three
 * tab containers, three icons, three labels and the root. Control runs from inflate to
 * inflateAttached to bind to the private constructor. bind looks up nine child IDs in order and
 * throws a NullPointerException naming the first one that is absent. The root layout is stored
 * both as field a and as field h.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class TabsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout a;
    @androidx.annotation.NonNull
    public final ConstraintLayout b;
    @androidx.annotation.NonNull
    public final ConstraintLayout c;
    @androidx.annotation.NonNull
    public final ConstraintLayout d;
    @androidx.annotation.NonNull
    public final ImageView e;
    @androidx.annotation.NonNull
    public final ImageView f;
    @androidx.annotation.NonNull
    public final ImageView g;
    /**
     * bind fills this field with the root layout itself rather than a looked-up child, so it is
     * the same object as a.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout h;
    @androidx.annotation.NonNull
    public final TextView i;
    @androidx.annotation.NonNull
    public final TextView j;
    @androidx.annotation.NonNull
    public final TextView k;

    /**
     * Only bind calls this constructor. Its parameters repeat the ConstraintLayout, ImageView and
     * TextView types, so the argument order must match this list exactly, because swapped
     * arguments still compile.
     */
    private TabsBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout tabLayout1,
            @androidx.annotation.NonNull ConstraintLayout tabLayout2,
            @androidx.annotation.NonNull ConstraintLayout tabLayout3,
            @androidx.annotation.NonNull ImageView tabIcon1,
            @androidx.annotation.NonNull ImageView tabIcon2,
            @androidx.annotation.NonNull ImageView tabIcon3,
            @androidx.annotation.NonNull ConstraintLayout tabContainer,
            @androidx.annotation.NonNull TextView tabText1,
            @androidx.annotation.NonNull TextView tabText2,
            @androidx.annotation.NonNull TextView tabText3) {
        this.a = rootView;
        this.b = tabLayout1;
        this.c = tabLayout2;
        this.d = tabLayout3;
        this.e = tabIcon1;
        this.f = tabIcon2;
        this.g = tabIcon3;
        this.h = tabContainer;
        this.i = tabText1;
        this.j = tabText2;
        this.k = tabText3;
    }

    /**
     * Looks up the three containers, then the three icons, then the three texts, stopping at the
     * first null. At that point id holds the missing ID for the error message.
     */
    @androidx.annotation.NonNull
    public static TabsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = AppResources.ViewIds.constab1;
        ConstraintLayout tabLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout1 != null) {
            id = AppResources.ViewIds.constab2;
            ConstraintLayout tabLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 != null) {
                id = AppResources.ViewIds.constab3;
                ConstraintLayout tabLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabLayout3 != null) {
                    id = AppResources.ViewIds.igv_tab;
                    ImageView tabIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (tabIcon1 != null) {
                        id = AppResources.ViewIds.igv_tab1;
                        ImageView tabIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (tabIcon2 != null) {
                            id = AppResources.ViewIds.igv_tab2;
                            ImageView tabIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (tabIcon3 != null) {
                                // The root is cast after the six container and icon lookups. A
                                // root of another class throws ClassCastException here, before the
                                // text lookups run.
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                id = AppResources.ViewIds.tv_tabtext;
                                TextView tabText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tabText1 != null) {
                                    id = AppResources.ViewIds.tv_tabtext1;
                                    TextView tabText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tabText2 != null) {
                                        id = AppResources.ViewIds.tv_tabtext2;
                                        TextView tabText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tabText3 != null) {
                                            // rootLayout is passed both as rootView and as
                                            // tabContainer, so fields a and h refer to the same
                                            // view.
                                            return new TabsBinding(rootLayout, tabLayout1, tabLayout2, tabLayout3, tabIcon1, tabIcon2, tabIcon3, rootLayout, tabText1, tabText2, tabText3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If igv_tab1 is the first lookup to fail, id was last set to igv_tab1, and its resource
        // name ends up in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @androidx.annotation.NonNull
    public static TabsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @androidx.annotation.NonNull
    public static TabsBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from it without
        // attaching. Attaching is handled separately below.
        View view = inflater.inflate(AppResources.LayoutIds.tabs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.a;
    }
}
