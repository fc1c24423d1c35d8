/*
 * Integer request and result codes held on enums that have no instances.
 */
package com.talrevo.alvaren.utils;

public enum RequestCodes {
    ;

    public static final int WEB_CHALLENGE = 20;
    public enum ResultCodes {
        ;
        public static final int NoActivity = 100;
    }
}
