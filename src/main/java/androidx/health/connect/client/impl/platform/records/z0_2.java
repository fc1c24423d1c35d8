/*
 * Declares a public final class with an empty body and no members.
 */
package androidx.health.connect.client.impl.platform.records;

public final class z0_2 {}
