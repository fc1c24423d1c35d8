package app.eventbus;

/**
 * Static holder only; the private constructor blocks instantiation.
 */
public final class Utils {

	/** Prevent instantiation */
	private Utils() {
	}
}
