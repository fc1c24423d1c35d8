/*
 * Holds one static method, a, whose body is empty and returns nothing.
 */
package androidx.health.connect.client.impl.platform.records;

public final class ha {
    public static void a() {}
}
