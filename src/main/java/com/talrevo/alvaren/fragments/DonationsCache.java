/*
 * Keeps a process-wide map of goal details by PersonGameId, guarded by the class lock on every
 * static method. fill swaps in a new set, get looks one up, and getItems copies the values out so
 * callers can iterate without the lock.
 */
package com.talrevo.alvaren.fragments;

import com.talrevo.alvaren.models.GameDetail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The goals whose donation data this process already holds, by PersonGameId, in the order they
 * came in.
 */
public final class DonationsCache {

    private static final Map<String, GameDetail> ITEMS = new LinkedHashMap<>();

    private DonationsCache() {
    }

    /**
     * Null when nothing is held for that goal.
     */
    public static synchronized GameDetail get(String personGameId) {
        return ITEMS.get(personGameId);
    }

    public static synchronized List<GameDetail> getItems() {
        return new ArrayList<>(ITEMS.values());
    }

    /**
     * The goals of the latest dashboard reply take the place of those held before.
     */
    public static synchronized void fill(List<GameDetail> goals) {
        ITEMS.clear();
        // A repeated PersonGameId keeps its first position but takes the later goal's value; a
        // null list leaves the cache empty.
        if (goals != null) for (GameDetail goal : goals) ITEMS.put(goal.getPersonGameId(), goal);
    }
}
