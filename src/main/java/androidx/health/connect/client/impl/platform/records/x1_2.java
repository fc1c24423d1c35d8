/*
 * Declares an empty public final class; nothing here holds state or behavior.
 */
package androidx.health.connect.client.impl.platform.records;

public final class x1_2 {}
