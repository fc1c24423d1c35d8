/*
 * Signals with no arguments that a refresh happened.
 */
package app.callbacks;

public interface RefreshListener {

    void onRefreshed();

}
