// Stand-in for a library factory (static a builds an o5.v_2 from a C4.a0_2).
package com.google.android.gms.internal.ads;

public class zd {
    public static final zd a = new zd();

    public o5.v_2 a(C4.a0_2 source) {
        return new o5.v_2(source);
    }
}
