package com.talrevo.alvaren.utils;

/**
 * Callback for reporting the success or failure of an asynchronous task.
 */
public interface BooleanCallback {

    /**
     * Once an asynchronous task finished, set this result
     *
     * @param ifSuccess true if successful
     */
    void onResult(boolean ifSuccess);

}
