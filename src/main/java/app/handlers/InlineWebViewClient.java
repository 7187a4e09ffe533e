/*
 * Keeps every link followed in a WebView inside that same view by loading it there and returning
 * true.
 */
package app.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InlineWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String str) {
        view.loadUrl(str);
        return true;
    }
}
