package app.callbacks;

public interface LifecycleListener {

    /**
     * Start and stop notifications from the owner's lifecycle.
     */
    void onStart2();

    void onStop2();
}
