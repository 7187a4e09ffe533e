package workers;

import android.util.Log;

import com.awkng.player.activity.DownloadService;

import java.io.IOException;

import app.callback.ActivityCallback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * DownloadService worker. mode 3: downloads the head of the queue (DownloadService.urls[0]) and
 * hands the response to ActivityCallback.onDownloadResponse, which saves it and starts the next.
 * A request that fails (no answer, or an HTTP error status) ends the queue (DownloadService.fail).
 */
public class ServiceTask implements Runnable {
    public final int mode;
    public final Object owner;

    public ServiceTask(int mode, DownloadService owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (DownloadService.urls.isEmpty()) {
            return;
        }
        DownloadService service = (DownloadService) owner;
        try {
            Call call = new OkHttpClient().newCall(new Request.Builder().url((String) DownloadService.urls.get(0)).build());
            service.call = call;
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                new ActivityCallback(mode, this).onDownloadResponse(call, response);
            }
        } catch (IOException | IllegalArgumentException e) {
            // no answer, an HTTP error status or a malformed URL
            Log.d("show_data", e.toString());
            service.fail(e.toString());
        }
    }
}
