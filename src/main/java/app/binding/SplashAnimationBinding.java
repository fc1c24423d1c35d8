/*
 * Binds the splash_animation layout, a FrameLayout root holding two Lottie animation views, to
 * typed fields. bind looks up brandedAnimationView first and normalAnimationView second, and
 * returns a binding only when both exist; the inflate overloads simply inflate the layout and hand
 * the view to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.talrevo.alvaren.R;

public final class SplashAnimationBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final FrameLayout root;

    /**
     * Both animation views are required by bind, so callers never need a null check before using
     * either field.
     */
    @NonNull
    public final LottieAnimationView brandedAnimationView;

    @NonNull
    public final LottieAnimationView normalAnimationView;

    private SplashAnimationBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView brandedAnimationView, @NonNull LottieAnimationView normalAnimationView) {
        this.root = rootView;
        this.brandedAnimationView = brandedAnimationView;
        this.normalAnimationView = normalAnimationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's LayoutParams here; attaching happens through
        // addView afterwards.
        View view = inflater.inflate(R.layout.splash_animation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SplashAnimationBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.brandedAnimationView;
        LottieAnimationView brandedAnimationView = (LottieAnimationView)
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (brandedAnimationView != null) {
            id = R.id.normalAnimationView;
            LottieAnimationView normalAnimationView = (LottieAnimationView)
            androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (normalAnimationView != null) {
                // The root is cast to FrameLayout, so a layout whose root is another type fails
                // here with a ClassCastException.
                return new SplashAnimationBinding(
                        (FrameLayout) rootView,
                        brandedAnimationView,
                        normalAnimationView
                );
            }
        }
        // If brandedAnimationView is missing, normalAnimationView is never searched and id still
        // names the branded view in the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
