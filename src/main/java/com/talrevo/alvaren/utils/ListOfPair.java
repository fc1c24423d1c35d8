/*
 * Wraps two objects as an unmodifiable two-element list; a null in either place throws.
 */
package com.talrevo.alvaren.utils;

import java.util.List;

public final class ListOfPair {
    public static List of(Object e1, Object e2){
        return ImmutableLists.unmodifiableListOf(new Object[]{e1, e2});
    }
}
