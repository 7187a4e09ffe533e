// Stand-in for play-services telemetry service proxy.
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.n5_2;

public class TelemetryService extends n5_2 {
    public TelemetryService(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
