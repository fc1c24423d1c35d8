/*
 * Singleton holding two field type names, "Text" and "DateAndTime", read through the shared
 * instance's getters; the private constructor keeps instance the only object.
 */
package com.talrevo.alvaren.fragments;

import androidx.annotation.NonNull;

public final class FieldTypes {


    @NonNull
    public static final FieldTypes instance = new FieldTypes();


    @NonNull
    private static final String dateAndTimeType = "DateAndTime";

    @NonNull
    private static final String textType = "Text";

    private FieldTypes() {

    }

    @NonNull
    public final String getTextType() {
        return textType;
    }

    @NonNull
    public final String getDateAndTimeType() {
        return dateAndTimeType;
    }
}
