package listeners;

/* Progress of one file download: bytes read so far and the body's length (-1 when unknown); callback is the download's ActivityCallback. */
public class DownloadProgress {
    public Object callback;
    public long bytesRead;
    public long totalBytes;

    public void add(long count, long total) {
        int before = percent();
        bytesRead += count;
        totalBytes = total;
        if (percent() != before) {
            com.awkng.player.activity.DownloadService.onProgress(this);
        }
    }

    // whole percent done, 0 while the length is unknown
    public int percent() {
        return totalBytes > 0 ? (int) (bytesRead * 100 / totalBytes) : 0;
    }
}
