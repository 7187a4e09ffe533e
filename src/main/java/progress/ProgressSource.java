/*
 * Wraps a download body stream and reports each successful read to a DownloadProgress, along with
 * the fixed body length, so the percent is updated as bytes arrive.
 */
package progress;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import listeners.DownloadProgress;

/* A download body stream that counts the bytes read into its DownloadProgress. */
public class ProgressSource extends FilterInputStream {
    public final DownloadProgress progress;
    public final long total;

    public ProgressSource(InputStream in, DownloadProgress progress, long total) {
        super(in);
        this.progress = progress;
        this.total = total;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // -1 marks end of stream and is not counted.
        if (b >= 0) {
            progress.add(1, total);
        }
        return b;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        int n = super.read(buf, off, len);
        // A read of zero or -1 adds nothing.
        if (n > 0) {
            progress.add(n, total);
        }
        return n;
    }
}
