// Stand-in for Google Mobile Ads' ad request parameters (query, publisher id, app version, extras).
package app.ads;

import java.util.TreeMap;

public class AdRequestParams {
    public Object query = "";
    public Object pubId = "";
    public Object mappVersion = "";
    public Object extraParams = new TreeMap<String, String>();
}
