/*
 * Holds one static method, a, that takes nothing and returns nothing.
 */
package androidx.health.connect.client.impl.platform.records;

public final class r9 {
    public static void a() {}
}
