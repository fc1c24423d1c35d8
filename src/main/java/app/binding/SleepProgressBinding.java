/*
 * Inflates the sleep progress layout and binds its views into an immutable object. That object
 * holds the root and the views found under 14 child IDs, which include two CircleProgressBar
 * instances and several custom text view classes. Control runs from inflate to inflateAttached to
 * bind to the private constructor. bind stops at the first missing child and throws a
 * NullPointerException naming it. The root is stored twice, in field a and in field f, so both
 * refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;

public final class SleepProgressBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout. It is exposed through getRoot.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout a;
    @androidx.annotation.NonNull
    public final ImageView b;
    @androidx.annotation.NonNull
    public final ImageView c;
    @androidx.annotation.NonNull
    public final CircleProgressBar d;
    @androidx.annotation.NonNull
    public final RelativeLayout e;
    /**
     * bind passes the root layout itself here instead of looking up a child, so this field is the
     * same object as a.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout f;
    @androidx.annotation.NonNull
    public final TextViewVarelaRoundRegular g;
    @androidx.annotation.NonNull
    public final TextViewVarelaRoundRegular h;
    @androidx.annotation.NonNull
    public final TextViewVarelaRoundRegularSingle i;
    @androidx.annotation.NonNull
    public final LinearLayout j;
    @androidx.annotation.NonNull
    public final CircleProgressBar k;
    @androidx.annotation.NonNull
    public final RelativeLayout l;
    @androidx.annotation.NonNull
    public final AutoFitTextViewSingle m;
    @androidx.annotation.NonNull
    public final TextViewVarelaRoundRegular n;
    @androidx.annotation.NonNull
    public final TextViewVarelaRoundRegular o;
    @androidx.annotation.NonNull
    public final AutoFitTextViewSingle p;

    /**
     * Only bind calls this constructor. Several parameters share a type, so the argument order in
     * bind must match this list exactly, or fields silently receive the wrong views.
     */
    private SleepProgressBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView belowDeepsleepProgress,
            @androidx.annotation.NonNull ImageView belowSleepProgress,
            @androidx.annotation.NonNull CircleProgressBar deepsleepProgress,
            @androidx.annotation.NonNull RelativeLayout deepsleepProgressLayout,
            @androidx.annotation.NonNull RelativeLayout inzombiaLayout,
            @androidx.annotation.NonNull TextViewVarelaRoundRegular labelDeepsleep,
            @androidx.annotation.NonNull TextViewVarelaRoundRegular labelSleep,
            @androidx.annotation.NonNull TextViewVarelaRoundRegularSingle noHistoryFound,
            @androidx.annotation.NonNull LinearLayout progressLayoutInzombia,
            @androidx.annotation.NonNull CircleProgressBar sleepProgress,
            @androidx.annotation.NonNull RelativeLayout sleepProgressLayout,
            @androidx.annotation.NonNull AutoFitTextViewSingle txtDeepsleepProgress,
            @androidx.annotation.NonNull TextViewVarelaRoundRegular txtInsideRunProgress,
            @androidx.annotation.NonNull TextViewVarelaRoundRegular txtInsideWalkProgress,
            @androidx.annotation.NonNull AutoFitTextViewSingle txtSleepProgress) {
        this.a = rootView;
        this.b = belowDeepsleepProgress;
        this.c = belowSleepProgress;
        this.d = deepsleepProgress;
        this.e = deepsleepProgressLayout;
        this.f = inzombiaLayout;
        this.g = labelDeepsleep;
        this.h = labelSleep;
        this.i = noHistoryFound;
        this.j = progressLayoutInzombia;
        this.k = sleepProgress;
        this.l = sleepProgressLayout;
        this.m = txtDeepsleepProgress;
        this.n = txtInsideRunProgress;
        this.o = txtInsideWalkProgress;
        this.p = txtSleepProgress;
    }

    /**
     * Looks up each required child in a fixed order and exits the nested ifs at the first null
     * result. When that happens, the last value assigned to id names the failed lookup. For
     * example, if both below_* images and deepsleep_progress are found but
     * deepsleep_progress_layout is not, the exception reports deepsleep_progress_layout.
     */
    @androidx.annotation.NonNull
    public static SleepProgressBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = AppResources.ViewIds.below_deepsleepprogress;
        ImageView belowDeepsleepProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (belowDeepsleepProgress != null) {
            id = AppResources.ViewIds.below_sleepprogress;
            ImageView belowSleepProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (belowSleepProgress != null) {
                id = AppResources.ViewIds.deepsleep_progress;
                CircleProgressBar deepsleepProgress = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (deepsleepProgress != null) {
                    id = AppResources.ViewIds.deepsleep_progress_layout;
                    RelativeLayout deepsleepProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (deepsleepProgressLayout != null) {
                        // The root is cast after the first four lookups. A root that is not a
                        // RelativeLayout therefore throws ClassCastException here, before the
                        // remaining ten lookups run.
                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                        id = AppResources.ViewIds.label_deepsleep;
                        TextViewVarelaRoundRegular labelDeepsleep = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
                        if (labelDeepsleep != null) {
                            id = AppResources.ViewIds.label_sleep;
                            TextViewVarelaRoundRegular labelSleep = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
                            if (labelSleep != null) {
                                id = AppResources.ViewIds.no_history_found;
                                TextViewVarelaRoundRegularSingle noHistoryFound = (TextViewVarelaRoundRegularSingle) ViewBindings.findChildViewById(rootView, id);
                                if (noHistoryFound != null) {
                                    id = AppResources.ViewIds.progress_layout_inzombia;
                                    LinearLayout progressLayoutInzombia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (progressLayoutInzombia != null) {
                                        id = AppResources.ViewIds.sleep_progress;
                                        CircleProgressBar sleepProgress = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (sleepProgress != null) {
                                            id = AppResources.ViewIds.sleep_progress_layout;
                                            RelativeLayout sleepProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (sleepProgressLayout != null) {
                                                id = AppResources.ViewIds.txt_deepsleepprogress;
                                                AutoFitTextViewSingle txtDeepsleepProgress = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, id);
                                                if (txtDeepsleepProgress != null) {
                                                    id = AppResources.ViewIds.txt_inside_runprogress;
                                                    TextViewVarelaRoundRegular txtInsideRunProgress = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
                                                    if (txtInsideRunProgress != null) {
                                                        id = AppResources.ViewIds.txt_inside_walkprogress;
                                                        TextViewVarelaRoundRegular txtInsideWalkProgress = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
                                                        if (txtInsideWalkProgress != null) {
                                                            id = AppResources.ViewIds.txt_sleepprogress;
                                                            AutoFitTextViewSingle txtSleepProgress = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, id);
                                                            if (txtSleepProgress != null) {
                                                                // rootLayout appears twice, once as the root and
                                                                // once as inzombiaLayout, which is why fields a and
                                                                // f end up referring to the same view.
                                                                return new SleepProgressBinding(rootLayout, belowDeepsleepProgress, belowSleepProgress, deepsleepProgress, deepsleepProgressLayout, rootLayout, labelDeepsleep, labelSleep, noHistoryFound, progressLayoutInzombia, sleepProgress, sleepProgressLayout, txtDeepsleepProgress, txtInsideRunProgress, txtInsideWalkProgress, txtSleepProgress);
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
        // The message names the first missing view, because id still holds the ID of the lookup
        // that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and without attaching, so no parent-derived layout params are
     * applied.
     */
    @androidx.annotation.NonNull
    public static SleepProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, because addView is then called
     * on it.
     */
    @androidx.annotation.NonNull
    public static SleepProgressBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater only uses parent for layout params. The view is then added
        // manually below when attachToParent is set.
        View view = inflater.inflate(AppResources.LayoutIds.sleep_progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the view handed to bind, which is the same object as field f.
     */
    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.a;
    }
}
