// Stand-in for play-services' Handler subclass (Looper, unused flags).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class gt extends Handler {
    public gt(Looper looper, int flags, boolean async) {
        super(looper);
    }
}
