/*
 * Declares a package-private marker interface without members, restricted to library scope.
 */
package androidx.health.connect.client.impl.platform.records;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY)
interface rc {
}
