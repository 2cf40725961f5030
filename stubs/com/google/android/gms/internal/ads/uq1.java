// Stand-in for a callback interface of the ad SDK, which is not rebuilt here: told the value or the error.
package com.google.android.gms.internal.ads;

public interface uq1 {
    void f(Object value);

    void k(Throwable error);
}
