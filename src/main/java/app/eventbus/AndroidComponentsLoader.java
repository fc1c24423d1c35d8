/*
 * Uses reflection so this code can load without Android classes: it probes for android.os.Looper
 * and its main looper, and builds an implementation from a class named by string. Missing classes
 * or methods yield false or null rather than an exception.
 */
package app.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidComponentsLoader {
	private static final String IMPL_CLASS_NAME = "org.greenrobot.eventbus.android.AndroidComponentsImpl";

	public static boolean isImplPresent() {
		try {
			// Class.forName also initializes the class when it loads.
			Class.forName(IMPL_CLASS_NAME);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static AndroidComponents createImpl() {
		try {
			Class clazz = Class.forName(IMPL_CLASS_NAME);
			// Needs a public no-argument constructor; any failure, including the cast, is caught
			// and gives null.
			return (AndroidComponents) clazz.getConstructor().newInstance();
		} catch (Throwable t) {
			// Implementation class missing or not instantiable
			return null;
		}
	}

	public static boolean isMainLooperAvailable() {
		try {
			Class looperClass = Class.forName("android.os.Looper");
			Method getMainLooperMethod = looperClass.getDeclaredMethod("getMainLooper");
			// getMainLooper is static, so it is invoked with a null receiver; a null result also
			// means unavailable.
			return getMainLooperMethod.invoke(null) != null;
		} catch (ClassNotFoundException e) {
			return false;
		} catch (NoSuchMethodException e) {
			return false;
		} catch (IllegalAccessException e) {
			return false;
		} catch (InvocationTargetException e) {
			return false;
		}
	}
}
