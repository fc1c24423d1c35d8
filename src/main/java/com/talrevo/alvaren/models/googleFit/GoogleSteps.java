/*
 * Mutable holder of one step count with the start and end of its span, kept as longs whose unit is
 * set by whoever fills them.
 */
package com.talrevo.alvaren.models.googleFit;

import java.io.Serializable;

public class GoogleSteps implements Serializable {
    /**
     * Package-private, so classes in this package can read the fields directly without the
     * getters.
     */
    int Count;
    long EndDate;
    long StartDate;

    public int getCount() {
        return Count;
    }

    public long getEndDate() {
        return EndDate;
    }

    public long getStartDate() {
        return StartDate;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setEndDate(long endDate) {
        EndDate = endDate;
    }

    public void setStartDate(long startDate) {
        StartDate = startDate;
    }
}
