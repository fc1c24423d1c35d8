/*
 * Passes a single text message to the listener.
 */
package app.callbacks;

public interface MessageListener {

    void onMessage(String message);

}
