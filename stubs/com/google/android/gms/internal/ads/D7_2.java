// Stand-in for Google Mobile Ads' flag holder; d is the ad-page path flag.
package com.google.android.gms.internal.ads;

public final class D7_2 {
    public static final Flag d = new Flag("ads/page");

    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object s() {
            return value;
        }
    }
}
