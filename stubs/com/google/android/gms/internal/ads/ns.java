// Stand-in for a Google Mobile Ads event info (a = the event key).
package com.google.android.gms.internal.ads;

public class ns {
    public final Object a;

    public ns(Object a) {
        this.a = a;
    }
}
