package app.eventbus;

import android.os.Looper;

import org.greenrobot.eventbus.c_2;
import org.greenrobot.eventbus.f_2;
import org.greenrobot.eventbus.h_2;
import org.greenrobot.eventbus.l_2;

/**
 * Android specific class to help dealing with components and threads.
 */
public class AndroidComponentsImpl implements h_2 {

	@Override
	public l_2 a(c_2 eventBus) {
		// Posts to the main looper; the third argument is passed through unchanged.
		return new f_2(eventBus, Looper.getMainLooper(), 10);
	}

	@Override
	public boolean b() {
		// True only when the calling thread runs the main looper; a thread without a looper gives
		// false.
		return Looper.getMainLooper() == Looper.myLooper();
	}

}
