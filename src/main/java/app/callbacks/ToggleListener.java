package app.callbacks;

public interface ToggleListener {

    void onToggleStart();

    /**
     * checked is the new state after the toggle.
     */
    void onToggled(boolean checked);
}
