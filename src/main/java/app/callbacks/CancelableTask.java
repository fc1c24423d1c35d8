/*
 * Task contract with a cancel request and a stopped notification.
 */
package app.callbacks;

public interface CancelableTask {
    void cancel();
    void onStopped();
}
