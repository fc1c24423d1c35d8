/*
 * Holds a single constant, PAGE_SIZE, with the value 10.
 */
package com.talrevo.alvaren.viewmodels;

/**
 * Paging-related constants.
 */
public final class PagingConstants {
    public static final int PAGE_SIZE = 10;
}
