/*
 * Declares a public final class with no fields, constructors or methods.
 */
package androidx.health.connect.client.impl.platform.records;

public final class g0_2 {}
