/*
 * One-method callback a chart uses to tell its host about value changes.
 */
package app.callbacks;

public interface ValueUpdater {

    /**
     * Called when a chart's seek values change, so the host can read them again.
     */
    void updateValuesFromSeeks();
}
