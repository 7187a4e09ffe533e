// Stand-in for the web (YouTube-type) player library's WebView player; callJs runs a JS function.
package web;

import android.webkit.WebView;

import player.VideoPlayer;

public class WebVideoPlayer implements VideoPlayer {
    public WebView webView;

    public void callJs(WebView view, String function, Object[] args) {
        if (view != null) {
            view.loadUrl("javascript:" + function + "()");
        }
    }
}
