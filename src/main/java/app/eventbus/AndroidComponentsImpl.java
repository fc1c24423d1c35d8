/*
 * Ties event delivery to the Android main thread: posters run on the main looper, and main-thread
 * checks compare loopers.
 */
package app.eventbus;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/**
 * Android specific class to help dealing with components and threads.
 */
public class AndroidComponentsImpl implements MainThreadSupport {

	@Override
	public Poster createPoster(EventBus eventBus) {
		return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
	}

	@Override
	public boolean isMainThread() {
		// Looper.myLooper is null on threads without a looper, so those count as off the main
		// thread.
		return Looper.getMainLooper() == Looper.myLooper();
	}

}
