package app.callbacks;

import android.app.Dialog;

/**
 * A screen that asks before leaving or acting: back presses and the answer of its confirmation
 * dialog (id is the dialog's request code). Implementers override what they ask.
 */
public interface ConfirmListener {

    default void onBackPressed() {
    }

    default void onPositiveAction(Dialog dialog, int id) {
    }

    default void onNegativeAction(Dialog dialog, int id) {
    }
}
