package com.talrevo.alvaren.viewmodels;

/**
 * Pagination constants.
 */
public final class PaginationConstants {

    /**
     * Default page size.
     */
    public static final int PAGE_SIZE = 10;
}
