// Stand-in for play-services SafeParcel helpers (class-init marker only).
package app.parcel;

public class ParcelUtils {
    public static int initMarker = 0;
}
