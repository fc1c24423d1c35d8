/*
 * One-method callback for screens that handle the back press themselves.
 */
package app.callbacks;

/**
 * A screen that asks before it is left: a back press may first open its confirmation dialog.
 */
public interface ConfirmListener {

    void onBackPressed();
}
