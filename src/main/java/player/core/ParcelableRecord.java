/*
 * Immutable record of a count, a timestamp and a label, written to a Parcel as three numbered
 * fields; its CREATOR is an `e_2` built with 4.
 */
package player.core;

import android.os.Parcel;
import android.os.Parcelable;

import C4.e_2;

public final class ParcelableRecord extends k4.a_2 {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR =
            new e_2(4);

    public final long timestamp;
    public final int count;
    public final String label;

    public ParcelableRecord(int count, long timestamp, String label) {
        this.label = label;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Opens a header with 20293 and closes it at headerStart once fields 1 to 3 are written.
        // The 8 and 4 passed to N match the byte sizes of the long and int that follow.
        int headerStart = p4.a_2.L(dest, 20293);
        p4.a_2.F(dest, 1, label);
        p4.a_2.N(dest, 2, 8);
        dest.writeLong(timestamp);
        p4.a_2.N(dest, 3, 4);
        dest.writeInt(count);
        p4.a_2.M(dest, headerStart);
    }
}
