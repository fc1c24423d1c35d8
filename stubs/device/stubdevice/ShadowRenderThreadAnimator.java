// Stand-in for the device's render thread as far as it ends animations: on a phone a RenderNodeAnimator (a circular
// reveal such as the More menu's) runs there and tells the app it ended once its duration is over. Robolectric's
// native graphics have no render thread, so such an animation never ended and its end listeners never ran. This
// ends a started animator on the first frame after its duration; the rest is Robolectric's native animator.
// Named in robolectric.properties.
package stubdevice;

import android.graphics.animation.RenderNodeAnimator;
import android.os.Build;
import android.view.Choreographer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativeRenderNodeAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(value = RenderNodeAnimator.class, minSdk = Build.VERSION_CODES.R, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowRenderThreadAnimator extends ShadowNativeRenderNodeAnimator {
    @RealObject
    private RenderNodeAnimator animator;
    private long startNanos = -1;

    @Implementation
    protected void start() {
        reflector(Animator.class, animator).start();
        Choreographer.getInstance().postFrameCallback(this::frame);
    }

    private void frame(long frameNanos) {
        if (!animator.isRunning()) return; // cancelled or ended meanwhile
        if (startNanos == -1) startNanos = frameNanos;
        // The animator ends on the first frame at least its duration after the first frame seen,
        // ignoring any start delay, which a device's render thread would wait out.
        if (frameNanos - startNanos >= animator.getDuration() * 1_000_000L) reflector(Animator.class, animator).onFinished();
        else Choreographer.getInstance().postFrameCallback(this::frame);
    }

    @ForType(RenderNodeAnimator.class)
    interface Animator {
        @Direct
        void start();

        void onFinished();
    }
}
