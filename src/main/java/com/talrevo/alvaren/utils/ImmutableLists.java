/*
 * Copies an array into a new list that rejects changes. Each element goes through requireNonNull,
 * so a null throws NullPointerException, and later writes to the array do not show in the list.
 */
package com.talrevo.alvaren.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
    public static List unmodifiableListOf(Object[] elements) {
        ArrayList<Object> arrayList = new ArrayList<>(elements.length);
        for (Object element : elements) {
            arrayList.add(Objects.requireNonNull(element));
        }
        return Collections.unmodifiableList(arrayList);
    }
}
