/*
 * Two-outcome confirmation callback, confirmed or cancelled, with no arguments.
 */
package app.callbacks;

public interface ConfirmListener2 {

    void onConfirm();

    void onCancel();
}
