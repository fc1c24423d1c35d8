/*
 * Declares a public final class that has no members at all.
 */
package androidx.health.connect.client.impl.platform.records;

public final class s1_2 {}
