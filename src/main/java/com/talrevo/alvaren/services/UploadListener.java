/*
 * Declares callbacks that report whether a sync finished or failed.
 */
package com.talrevo.alvaren.services;

public interface UploadListener {
    void onSyncFinished();
    void onSyncFailed();
}
