/*
 * Same as ListOfPair: a fixed two-element list that rejects nulls.
 */
package com.talrevo.alvaren.utils;

import java.util.List;

public final class ListOfPairAlt {
    public static List of(Object e1, Object e2){
        return ImmutableLists.unmodifiableListOf(new Object[]{e1, e2});
    }
}
