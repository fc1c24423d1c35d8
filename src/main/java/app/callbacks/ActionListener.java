/*
 * Callback with no arguments, invoked when some action occurs.
 */
package app.callbacks;

public interface ActionListener {

    void onAction();
}
