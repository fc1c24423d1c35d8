/*
 * One-method callback that lets other code close a screen without knowing its class.
 */
package app.callbacks;

/**
 * A screen that can close itself by broadcasting the action it was opened with.
 */
public interface CloseActionListener {

    void closeWithBroadcast();
}
