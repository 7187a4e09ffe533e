// Stand-in for Google Mobile Ads' ad-data processing exception.
package com.google.android.gms.internal.ads;

public class C4_2 extends Exception {
}
