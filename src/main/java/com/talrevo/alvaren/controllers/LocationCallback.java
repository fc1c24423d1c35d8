/*
 * Callback interface that delivers a single latitude and longitude pair to its implementer.
 */
package com.talrevo.alvaren.controllers;

public interface LocationCallback {
    void onLocation(double lat, double lng);
}
