/*
 * Reports a dialog shown or dismissed, tagged with an int id.
 */
package app.callbacks;

import android.app.Dialog;

public interface DialogListener {

    void onDialogShown(Dialog dialog, int id);

    void onDialogDismissed(Dialog dialog, int id);
}
