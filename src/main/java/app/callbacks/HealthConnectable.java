/*
 * One-method callback that a permission prompt calls to start the connection.
 */
package app.callbacks;

/**
 * A health data source that can be connected when the user agrees to its permission prompt.
 */
public interface HealthConnectable {

    void connect();
}
