// Stand-in for Google Mobile Ads' ad-data holder that can rewrite the ad URI.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class B4 {
    public Signals b = new Signals();

    public static Uri d(Uri uri, Object signals) throws C4_2 {
        return uri;
    }

    public static class Signals {
        public Object e(Context context) {
            return null;
        }
    }
}
