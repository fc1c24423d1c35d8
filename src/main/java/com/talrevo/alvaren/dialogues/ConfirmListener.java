package com.talrevo.alvaren.dialogues;

/**
 * Callback fired when the user confirms a dialog's action.
 */
public interface ConfirmListener {

    /**
     * Called when the user confirms.
     */
    void onConfirm();
}
