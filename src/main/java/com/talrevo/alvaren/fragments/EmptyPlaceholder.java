/*
 * Declares an empty final class with no fields or methods.
 */
package com.talrevo.alvaren.fragments;

public final class EmptyPlaceholder {
}
