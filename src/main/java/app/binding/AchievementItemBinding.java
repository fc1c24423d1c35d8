/*
 * Gives typed access to the eighteen child views of one achievement-item layout, plus its root.
 * Either inflate overload inflates the layout and passes the new root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that comes back null, throwing an
 * exception that names that id. Only when every lookup succeeds does bind call the private
 * constructor, so every public field of a built instance is set and non-null. All fields are
 * final, so an instance stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;

/**
 * Field names differ from the layout ids, so search bind by id when matching a field to the
 * layout. For example, item2Text3 is the view with id tv2Singleitem3, and achievementDivider is
 * the one with id v1Singleachievement1.
 */
public final class AchievementItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView achievementText;
    @NonNull
    public final ConstraintLayout achievementLayout;
    @NonNull
    public final View achievementDivider;
    @NonNull
    public final RecyclerView daysList;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageView itemIcon1;
    @NonNull
    public final ImageView itemIcon2;
    @NonNull
    public final ImageView itemIcon3;
    @NonNull
    public final TextView item1Text1;
    @NonNull
    public final TextView item1Text2;
    @NonNull
    public final TextView item1Text3;
    @NonNull
    public final TextView item2Text1;
    @NonNull
    public final TextView item2Text2;
    @NonNull
    public final TextView item2Text3;
    @NonNull
    public final TextView item3Text1;

    @NonNull
    public final TextView item3Text2;
    @NonNull
    public final TextView item3Text3;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes its arguments by position, grouped by view type rather than in field order. bind must
     * pass them in exactly this order: root, achievement layout, three icons, the list, the nine
     * item texts from tv1Singleitem1 to tv3Singleitem3, the achievement text, then the three plain
     * views. Swapping two arguments of the same type still compiles and points a field at the
     * wrong view.
     */
    private AchievementItemBinding(@NonNull ConstraintLayout constraintlayout, @NonNull ConstraintLayout constraintlayout1, @NonNull ImageView imageview, @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull RecyclerView recyclerview, @NonNull TextView textview, @NonNull TextView textview1, @NonNull TextView textview2, @NonNull TextView textview3, @NonNull TextView textview4, @NonNull TextView textview5, @NonNull TextView textview6, @NonNull TextView textview7, @NonNull TextView textview8, @NonNull TextView textview9, @NonNull View view, @NonNull View view1, @NonNull View view2) {
        this.rootView = constraintlayout;
        this.achievementLayout = constraintlayout1;
        this.itemIcon1 = imageview;
        this.itemIcon2 = imageview1;
        this.itemIcon3 = imageview2;
        this.daysList = recyclerview;
        this.item1Text1 = textview;
        this.item1Text2 = textview1;
        this.item1Text3 = textview2;
        this.item2Text1 = textview3;
        this.item2Text2 = textview4;
        this.item2Text3 = textview5;
        this.item3Text1 = textview6;
        this.item3Text2 = textview7;
        this.item3Text3 = textview8;
        this.achievementText = textview9;
        this.divider1 = view;
        this.achievementDivider = view1;
        this.divider2 = view2;
    }

    @NonNull
    public static AchievementItemBinding bind(@NonNull View view) {
        // i always holds the id of the lookup being tried, so when a check fails and control drops
        // out of the nesting, the exception at the end reports that id. Each lookup goes through
        // ViewBindings.findChildViewById on the view passed in.
        int i = AppResources.ViewIds.consSingleachievement1;
        // Each cast to a specific view class throws ClassCastException if the view under that id
        // has another type. Only a null result leads to the NullPointerException at the end.
        ConstraintLayout constraintlayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (constraintlayout != null) {
            i = AppResources.ViewIds.igvSingleitem1;
            ImageView imageview = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imageview != null) {
                i = AppResources.ViewIds.igvSingleitem2;
                ImageView imageview1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (imageview1 != null) {
                    i = AppResources.ViewIds.igvSingleitem3;
                    ImageView imageview2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (imageview2 != null) {
                        i = AppResources.ViewIds.rcvDays;
                        RecyclerView recyclerview = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (recyclerview != null) {
                            i = AppResources.ViewIds.tv1Singleitem1;
                            TextView textview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (textview != null) {
                                i = AppResources.ViewIds.tv1Singleitem2;
                                TextView textview1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (textview1 != null) {
                                    i = AppResources.ViewIds.tv1Singleitem3;
                                    TextView textview2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (textview2 != null) {
                                        i = AppResources.ViewIds.tv2Singleitem1;
                                        TextView textview3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (textview3 != null) {
                                            i = AppResources.ViewIds.tv2Singleitem2;
                                            TextView textview4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (textview4 != null) {
                                                i = AppResources.ViewIds.tv2Singleitem3;
                                                TextView textview5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (textview5 != null) {
                                                    i = AppResources.ViewIds.tv3Singleitem1;
                                                    TextView textview6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (textview6 != null) {
                                                        i = AppResources.ViewIds.tv3Singleitem2;
                                                        TextView textview7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (textview7 != null) {
                                                            i = AppResources.ViewIds.tv3Singleitem3;
                                                            TextView textview8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (textview8 != null) {
                                                                i = AppResources.ViewIds.tvSingleachievement;
                                                                TextView textview9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (textview9 != null) {
                                                                    // The last three lookups keep the plain View type,
                                                                    // so the views under v1, v1Singleachievement1 and v2
                                                                    // may be of any view class.
                                                                    i = AppResources.ViewIds.v1;
                                                                    View viewH = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (viewH != null) {
                                                                        i = AppResources.ViewIds.v1Singleachievement1;
                                                                        View viewH2 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (viewH2 != null) {
                                                                            i = AppResources.ViewIds.v2;
                                                                            View viewH3 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (viewH3 != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null. The root is cast to ConstraintLayout
                                                                                // here, so a root of another class fails with
                                                                                // ClassCastException even though every child was
                                                                                // found.
                                                                                return new AchievementItemBinding((ConstraintLayout) view, constraintlayout, imageview, imageview1, imageview2, recyclerview, textview, textview1, textview2, textview3, textview4, textview5, textview6, textview7, textview8, textview9, viewH, viewH2, viewH3);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv2Singleitem1 is absent, the eight earlier lookups pass and i is left at
        // tv2Singleitem1. Its resource name is then appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AchievementItemBinding inflate(@NonNull LayoutInflater layoutinflater) {
        // Passes no parent, so the inflated root gets no parent-derived layout params and is not
        // attached anywhere. The caller must add it to a container itself.
        return inflate(layoutinflater, null, false);
    }

    @NonNull
    public static AchievementItemBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean z) {
        // Inflates with attachToRoot false even when z is true, so the parent only supplies layout
        // params. This makes inflate return the new root rather than the parent, which is what
        // bind needs.
        View viewInflate = layoutinflater.inflate(AppResources.LayoutIds.achievementItem, viewgroup, false);
        // When z is true, viewgroup must be non-null because addView is called on it. The view is
        // added before bind runs, so a failed lookup leaves it already attached.
        if (z) {
            viewgroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, which is the inflated layout root when the
        // binding is built through inflate.
        return this.rootView;
    }
}
