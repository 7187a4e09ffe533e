// Stand-in for a Google Mobile Ads event source; the app shows no ads, so it has no listeners by default.
package ads;

import com.google.android.gms.internal.ads.ns;

import java.util.ArrayList;

public class AdEventSource {
    public Object listeners = new ArrayList();
    public Object eventKey = "";

    public ns buildInfo() {
        return new ns(eventKey);
    }
}
