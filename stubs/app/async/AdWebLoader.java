// Stand-in for Google Mobile Ads' ad-page WebView loader (its fields read by app.async.ActivityTask kind 0).
package app.async;

import android.content.Context;
import android.webkit.WebView;

import app.ads.AdRequestParams;

import com.google.android.gms.internal.ads.B4;

import java.util.concurrent.Future;

public class AdWebLoader {
    public B4 adData;
    public Future adDataFuture;
    public AdRequestParams requestParams;
    public Context context;
    public WebView webView;
    public String base = "https://localhost/";

    public String baseUrl() {
        return base;
    }
}
