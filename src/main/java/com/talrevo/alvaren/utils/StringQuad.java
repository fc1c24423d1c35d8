package com.talrevo.alvaren.utils;

/**
 * Holds four strings in public mutable fields, with no checks or copying.
 */
public class StringQuad {
    public String first;

    public String second;

    public String third;
    /*** Quad class for holding four strings */
    public String fourth;


}
