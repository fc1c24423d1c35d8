/*
 * Declares an empty final class; it holds no state and defines no behavior.
 */
package com.talrevo.alvaren.activities;

public final class ActivityPlaceholder {
}
