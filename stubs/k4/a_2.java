// Stand-in for play-services AbstractSafeParcelable.
package k4;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
