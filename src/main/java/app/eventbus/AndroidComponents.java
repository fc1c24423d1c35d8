/*
 * Holds one process-wide instance, chosen once when the class is initialized: if an Android main
 * looper is found, the loader builds it reflectively, otherwise it stays null. Each instance
 * carries a Logger and a MainThreadSupport set at construction.
 */
package app.eventbus;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class AndroidComponents {
	private static final AndroidComponents instance;

	static {
		if (AndroidComponentsLoader.isMainLooperAvailable()) {
			instance = AndroidComponentsLoader.createImpl();
		} else {
			instance = null;
		}
	}

	public static boolean isAvailable() {
		return instance != null;
	}

	/**
	 * May return null, when no main looper exists or the loader failed; check isAvailable first.
	 */
	public static AndroidComponents getInstance() {
		return instance;
	}

	public final Logger eventBus;
	public final MainThreadSupport components;

	public AndroidComponents(Logger eventBus, MainThreadSupport components) {
		super();
		this.eventBus = eventBus;
		this.components = components;
	}

}
