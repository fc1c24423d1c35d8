package app.callbacks;

public interface ToggleListener {

    void onSelectGoals();

    /**
     * isFromOnCreate is false when a dialog was closed by the user.
     */
    void onToggled(boolean isFromOnCreate);
}
