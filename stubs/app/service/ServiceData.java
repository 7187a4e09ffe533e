// Stand-in for play-services TelemetryData (api, list of method calls).
package app.service;

import android.os.Parcel;

public class ServiceData {
    public final int api;

    public ServiceData(int api) {
        this.api = api;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(api);
    }
}
