/*
 * Wraps the views of the goal_detail layout in one object, with a typed, non-null field for each
 * child view, so callers do not repeat lookups. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an already-inflated view to bind. Both paths end in bind,
 * which looks up every required ID in a fixed order, casts each view and fails at the first one
 * that is absent by calling missing. The private constructor only stores views that bind has
 * already resolved, so a binding object exists only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.LockableScrollView;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class GoalDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind stores the same RelativeLayout here and in
     * defineGoalLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final View calculatingView;

    @NonNull
    public final RelativeLayout defineGoalLayout;

    @NonNull
    public final View dummyView;

    @NonNull
    public final ImageView editGoalImage;

    @NonNull
    public final View emptyView;

    @NonNull
    public final AutoFitTextView goalText;

    @NonNull
    public final AutoFitTextView goalType;

    @NonNull
    public final WebView goalsWebView;

    @NonNull
    public final ImageButton informationButton;

    @NonNull
    public final View maxWidthView;

    @NonNull
    public final LinearLayout nativeGoalLayout;

    @NonNull
    public final ButtonVarelaRoundRegular saveButton;

    @NonNull
    public final LockableScrollView scrollView;

    /**
     * Bound from R.id.tv1 in bind.
     */
    @NonNull
    public final TextViewVarelaRoundRegular regularTextView;

    @NonNull
    public final TextViewVarelaRoundRegularSmall tobeActiveText;

    /**
     * Receives views that bind has already resolved and cast, and does no lookups or checks of its
     * own, so the non-null contract depends entirely on bind.
     */
    private GoalDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
            @NonNull View calculatingView, @NonNull RelativeLayout defineGoalLayout,
            @NonNull View dummyView, @NonNull ImageView editGoalImage,
            @NonNull View emptyView, @NonNull AutoFitTextView goalText,
            @NonNull AutoFitTextView goalType, @NonNull WebView goalsWebView,
            @NonNull ImageButton informationButton, @NonNull View maxWidthView,
            @NonNull LinearLayout nativeGoalLayout, @NonNull ButtonVarelaRoundRegular saveButton,
            @NonNull LockableScrollView scrollView,
            @NonNull TextViewVarelaRoundRegular regularTextView,
            @NonNull TextViewVarelaRoundRegularSmall tobeActiveText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.calculatingView = calculatingView;
        this.defineGoalLayout = defineGoalLayout;
        this.dummyView = dummyView;
        this.editGoalImage = editGoalImage;
        this.emptyView = emptyView;
        this.goalText = goalText;
        this.goalType = goalType;
        this.goalsWebView = goalsWebView;
        this.informationButton = informationButton;
        this.maxWidthView = maxWidthView;
        this.nativeGoalLayout = nativeGoalLayout;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.regularTextView = regularTextView;
        this.tobeActiveText = tobeActiveText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same instance as defineGoalLayout, because bind passes the root in both
        // positions.
        return rootView;
    }

    @NonNull
    public static GoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build the root's
        // layout params for that parent without adding it; the addView below does the attaching.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.goal_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads funnel into bind, so all lookup and validation happens in one
        // place.
        return bind(root);
    }

    @NonNull
    public static GoalDetailBinding bind(@NonNull View rootView) {
        // Each step reuses id so that the ID passed to missing is the one that failed, and the
        // lookups stop at the first absent view. For example, if back is found but calculatingView
        // is absent, missing receives R.id.calculatingView and no later ID is tried.
        int id = R.id.back;
        View backView = ViewBindings.findChildViewById(rootView, id);
        if (backView == null) return missing(rootView, id);
        // If a view exists under this ID but has another type, this cast throws ClassCastException
        // instead of going through missing.
        ImageView backImage = (ImageView) backView;

        id = R.id.calculatingView;
        View calculatingView = ViewBindings.findChildViewById(rootView, id);
        if (calculatingView == null) return missing(rootView, id);

        // The root view doubles as the define-goal layout
        RelativeLayout defineGoalLayout = (RelativeLayout) rootView;

        id = R.id.dummyView;
        View dummyView = ViewBindings.findChildViewById(rootView, id);
        if (dummyView == null) return missing(rootView, id);

        id = R.id.editGoal;
        // Here the cast comes before the null check; casting null succeeds in Java, so the check
        // still catches a missing view.
        ImageView editGoalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (editGoalImage == null) return missing(rootView, id);

        id = R.id.emptyView;
        View emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) return missing(rootView, id);

        id = R.id.goalText;
        AutoFitTextView goalText = (AutoFitTextView) ViewBindings.findChildViewById(rootView, id);
        if (goalText == null) return missing(rootView, id);

        id = R.id.goalType;
        AutoFitTextView goalType = (AutoFitTextView) ViewBindings.findChildViewById(rootView, id);
        if (goalType == null) return missing(rootView, id);

        id = R.id.goalsWebView;
        WebView goalsWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (goalsWebView == null) return missing(rootView, id);

        id = R.id.information;
        ImageButton informationButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (informationButton == null) return missing(rootView, id);

        id = R.id.maxWidthView;
        View maxWidthView = ViewBindings.findChildViewById(rootView, id);
        if (maxWidthView == null) return missing(rootView, id);

        id = R.id.nativeGoalLayout;
        LinearLayout nativeGoalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (nativeGoalLayout == null) return missing(rootView, id);

        id = R.id.saveBtn;
        ButtonVarelaRoundRegular saveButton =
                (ButtonVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) return missing(rootView, id);

        id = R.id.scrollview;
        LockableScrollView scrollView = (LockableScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) return missing(rootView, id);

        id = R.id.tv1;
        TextViewVarelaRoundRegular regularTextView =
                (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
        if (regularTextView == null) return missing(rootView, id);

        id = R.id.txtTobeactive;
        TextViewVarelaRoundRegularSmall tobeActiveText =
                (TextViewVarelaRoundRegularSmall) ViewBindings.findChildViewById(rootView, id);
        if (tobeActiveText == null) return missing(rootView, id);

        // defineGoalLayout is passed twice, once as the root and once as the field of that name,
        // so both refer to one object.
        return new GoalDetailBinding(defineGoalLayout, backImage, calculatingView, defineGoalLayout, dummyView, editGoalImage, emptyView, goalText, goalType, goalsWebView, informationButton, maxWidthView, nativeGoalLayout, saveButton, scrollView, regularTextView, tobeActiveText);
    }

    /**
     * Declared to return the binding type so that bind can write return missing(...), yet it
     * always throws; the message carries the resource name from getResourceName instead of the raw
     * integer, which makes it easier to match against the layout XML.
     */
    private static GoalDetailBinding missing(View rootView, int missingId) {
        String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
