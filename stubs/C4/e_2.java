// Stand-in for a play-services Parcelable.Creator (kind 4 reads a player.core.ParcelableRecord as p4.a_2 writes it).
package C4;

import android.os.Parcel;
import android.os.Parcelable;

import player.core.ParcelableRecord;

public class e_2 implements Parcelable.Creator<ParcelableRecord> {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableRecord createFromParcel(Parcel in) {
        // The object header is read but not checked here; play-services' SafeParcelReader throws
        // when its id is not the object-header id.
        in.readInt(); // object header
        int size = in.readInt();
        int end = in.dataPosition() + size;
        String label = null;
        long timestamp = 0;
        int count = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = header & 0xffff;
            if (id == 1) {
                in.readInt();
                label = in.readString();
            } else if (id == 2) {
                timestamp = in.readLong();
            } else if (id == 3) {
                count = in.readInt();
            } else {
                int skip = header >>> 16;
                if (skip == 0xffff) skip = in.readInt();
                in.setDataPosition(in.dataPosition() + skip);
            }
        }
        return new ParcelableRecord(count, timestamp, label);
    }

    @Override
    public ParcelableRecord[] newArray(int size) {
        return new ParcelableRecord[size];
    }
}
