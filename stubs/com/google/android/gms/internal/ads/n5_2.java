// Stand-in for play-services' binder proxy base (E = remote binder, F = interface descriptor).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class n5_2 {
    public final IBinder E;
    public final String F;

    public n5_2(IBinder binder, String descriptor) {
        this.E = binder;
        this.F = descriptor;
    }
}
