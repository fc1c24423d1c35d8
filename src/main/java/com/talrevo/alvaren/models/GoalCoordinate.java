/*
 * One location sample: latitude and longitude as doubles, a time as a long and an accuracy as a
 * float. The only constructor sets all four together.
 */
package com.talrevo.alvaren.models;

import java.io.Serializable;

public class GoalCoordinate implements Serializable {
    // Short field names double as the serialized keys: latitude, longitude, date, accuracy.
    private double l;
    private double g;
    private long d;
    private float a;

    /**
     * Arguments go in the order latitude, longitude, time, accuracy. There is no no-argument
     * constructor, so code that builds instances must supply all four.
     */
    public GoalCoordinate(double Lat, double Lng, long Date, float accuracy) {
        this.l = Lat;
        this.g = Lng;
        this.d = Date;
        this.a = accuracy;

    }

    public float getA() {
        return a;
    }

    public long getD() {
        return d;
    }

    public double getG() {
        return g;
    }

    public double getL() {
        return l;
    }

    public void setA(float a) {
        this.a = a;
    }

    public void setD(long d) {
        this.d = d;
    }

    public void setG(double g) {
        this.g = g;
    }

    public void setL(double l) {
        this.l = l;
    }
}
