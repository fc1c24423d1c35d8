/*
 * Receives an error with a login flag, plus a separate completion call.
 */
package app.callbacks;

public interface ErrorListener {

    void onResult(boolean toLogin, Throwable error);

    void onDone();

}
