// Stand-in for a Play services holder (field E holds a stream listener).
package com.google.android.gms.internal.ads;

public class Vg {
    public Object E;

    public Vg(Object e) {
        this.E = e;
    }
}
