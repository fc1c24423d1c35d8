/*
 * Declares a public final class with an empty body and no members.
 */
package androidx.health.connect.client.impl.platform.records;

public final class j_2 {}
