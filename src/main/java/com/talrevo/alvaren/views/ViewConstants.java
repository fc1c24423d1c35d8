/*
 * Declares an empty final class with no fields or methods.
 */
package com.talrevo.alvaren.views;

public final class ViewConstants {
}
