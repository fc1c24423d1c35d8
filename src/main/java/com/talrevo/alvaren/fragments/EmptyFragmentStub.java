/*
 * Declares an empty final class with no members or behavior.
 */
package com.talrevo.alvaren.fragments;

public final class EmptyFragmentStub {
}
