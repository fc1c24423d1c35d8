/*
 * Declares a final class with no fields or methods of its own.
 */
package com.talrevo.alvaren.fragments;

public final class FragmentConstants
{
}
