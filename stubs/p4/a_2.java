// Stand-in for play-services SafeParcelWriter (header int = size << 16 | id, or 0xffff size and a length int).
package p4;

import android.os.Parcel;

public class a_2 {
    // beginObjectHeader: returns the position of the length slot
    public static int L(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // writeString
    public static void F(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = L(parcel, id);
        parcel.writeString(value);
        M(parcel, start);
    }

    // writeHeader with a known size
    public static void N(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    // finishObjectHeader: fills in the length
    public static void M(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
