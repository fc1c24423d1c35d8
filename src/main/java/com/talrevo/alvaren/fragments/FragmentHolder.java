/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package com.talrevo.alvaren.fragments;

public final class FragmentHolder {
}
