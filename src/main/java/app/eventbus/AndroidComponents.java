package app.eventbus;

import org.greenrobot.eventbus.g_2;
import org.greenrobot.eventbus.h_2;

public abstract class AndroidComponents {
	private static final AndroidComponents instance;

	static {
		// Only attempt to build the implementation when an Android main looper exists, so plain
		// JVM use leaves instance null instead of failing class init.
		if (AndroidComponentsLoader.isMainLooperAvailable()) {
			// May still be null when the implementation class is missing or cannot be constructed.
			instance = AndroidComponentsLoader.createImpl();
		} else {
			instance = null;
		}
	}

	/**
	 * False off Android or when the implementation could not be created; check this before calling
	 * getInstance.
	 */
	public static boolean isAvailable() {
		return instance != null;
	}

	public static AndroidComponents getInstance() {
		return instance;
	}

	public final g_2 eventBus;
	public final h_2 components;

	public AndroidComponents(g_2 eventBus, h_2 components) {
		super();
		this.eventBus = eventBus;
		this.components = components;
	}

}
