// Stand-in for the BeldeTro UI kit's Function3 (UI kit not served here): a three-argument function.
package com.beldetro.chatuikit.shared.Interfaces;

public interface Function3<A, B, C, R> {
    R apply(A a, B b, C c);
}
