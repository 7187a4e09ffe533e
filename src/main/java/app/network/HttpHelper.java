/*
 * Each call opens one connection, optionally writes a form body, rejects error statuses, buffers
 * the whole reply in memory and decodes it as UTF-8.
 */
package app.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/* Plain HttpURLConnection GET/POST returning the body as text; used by the app's loaders off the main thread. */
public final class HttpHelper {
    private HttpHelper() {
    }

    /* body == null → GET, else POST as application/x-www-form-urlencoded. */
    public static String request(String url, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts of 15 s to connect and 30 s per read surface as IOException to the caller.
        c.setConnectTimeout(15000);
        c.setReadTimeout(30000);
        try {
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            // Checked before reading, since getInputStream throws on these codes; for example a
            // 404 becomes IOException "HTTP 404".
            if (c.getResponseCode() >= 400) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return buf.toString("UTF-8");
            }
        } finally {
            // Runs on success and on any thrown exception, so the connection is always released.
            c.disconnect();
        }
    }
}
