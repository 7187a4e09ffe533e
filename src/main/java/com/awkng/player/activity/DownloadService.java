package com.awkng.player.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import app.callback.ActivityCallback;
import app.model.DownloadItem;
import com.awkng.player.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import listeners.DownloadProgress;
import okhttp3.Call;
import workers.ServiceTask;

/*
 * Background downloader. The parallel queues items/fileNames/urls/folders (one entry per file) are
 * served head first by a worker thread; ActivityCallback saves each body through storage, removes
 * the head and starts the next worker, and posts message 2 on handler when the queue is done.
 * enqueue() (the details screens' download button) adds a file and starts the service. Progress
 * (message 1) and the end (message 2: "0" done, else the failure) show in a notification.
 */
public class DownloadService extends Service {
    public static ArrayList items = new ArrayList();
    public static ArrayList fileNames = new ArrayList();
    public static ArrayList urls = new ArrayList();
    public static ArrayList folders = new ArrayList();
    public static ArrayList queue = new ArrayList();

    static final String CHANNEL = "downloads";
    static final int NOTIFICATION = 9;

    public DownloadStorage storage;
    public Handler handler = new Handler(Looper.getMainLooper(), this::onMessage);
    public Boolean finished = Boolean.FALSE;
    public Thread worker;
    // The running request (cancelled when the service stops), the head's progress in percent.
    public volatile Call call;
    public int percent;
    boolean stopped;

    /* Queues url to be saved as getExternalFilesDir("")/temp/<kind>_<file> (e.g. movie_1001.mp4) and starts the service.
     * The recorded DownloadItem's url is that file, which DownloadActivity plays. */
    public static void enqueue(Context context, String title, String url) {
        String folder = context.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp";
        List<String> segments = Uri.parse(url).getPathSegments();
        String name = (segments.size() > 1 ? segments.get(0) + "_" : "") + (segments.isEmpty() ? "download" : segments.get(segments.size() - 1));
        DownloadItem item = new DownloadItem();
        item.name = name.replaceAll("[^\\w.-]", "_");
        item.title = title;
        item.url = folder + "/" + item.name;
        synchronized (queue) {
            items.add(item);
            fileNames.add(item.name);
            urls.add(url);
            folders.add(folder);
            queue.add(item.name);
        }
        context.startService(new Intent(context, DownloadService.class));
        android.widget.Toast.makeText(context, context.getString(R.string.download_queued) + ": " + title, android.widget.Toast.LENGTH_SHORT).show();
    }

    /* Queues a movie (kind "movie") or an episode (kind "series") of the signed-in Xtream account:
     * <server>/<kind>/<username>/<password>/<id>.<extension>. */
    public static void enqueue(Context context, String kind, String title, String id, String extension) {
        android.content.SharedPreferences p = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        enqueue(context, title, app.network.ApiHelper.baseUrl(context) + "/" + kind + "/" + p.getString("username", "") + "/"
                + p.getString("password", "") + "/" + id + "." + (extension == null || extension.isEmpty() ? "mp4" : extension));
    }

    /* DownloadProgress report: a new whole percent of the head file goes to its service as message 1. */
    public static void onProgress(DownloadProgress progress) {
        if (progress.callback instanceof ActivityCallback && ((ActivityCallback) progress.callback).target instanceof ServiceTask) {
            DownloadService service = (DownloadService) ((ServiceTask) ((ActivityCallback) progress.callback).target).owner;
            service.handler.obtainMessage(1, progress.percent(), 0).sendToTarget();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        storage = new DownloadStorage(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A running worker takes the new entries itself; a finished one (or none) is replaced.
        if (worker == null || Boolean.TRUE.equals(finished)) {
            if (queue.isEmpty()) {
                stopSelf();
            } else {
                startWorker();
            }
        }
        return START_NOT_STICKY;
    }

    void startWorker() {
        finished = Boolean.FALSE;
        percent = 0;
        notifyState(getString(R.string.downloading), 0, true);
        worker = new Thread(new ServiceTask(3, this));
        worker.start();
    }

    /* A failed request ends the queue: every entry is dropped and message 2 carries the reason. */
    public void fail(String reason) {
        synchronized (queue) {
            items.clear();
            fileNames.clear();
            urls.clear();
            folders.clear();
            queue.clear();
        }
        finished = Boolean.TRUE;
        handler.obtainMessage(2, reason).sendToTarget();
    }

    boolean onMessage(Message msg) {
        if (stopped) {
            return true;
        }
        if (msg.what == 1) {
            percent = msg.arg1;
            notifyState(getString(R.string.downloading), percent, true);
        } else if (msg.what == 2) {
            if ("0".equals(msg.obj) && !queue.isEmpty()) {
                // queued while the last worker was ending
                startWorker();
                return true;
            }
            notifyState(getString("0".equals(msg.obj) ? R.string.download_done : R.string.download_failed), 0, false);
            stopSelf();
        }
        return true;
    }

    /* The downloads notification: the head's title and progress while running, the outcome at the end. */
    void notifyState(String text, int progress, boolean running) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.downloads), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        Object head = items.isEmpty() ? null : items.get(0);
        builder.setSmallIcon(running ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(running && head != null ? ((DownloadItem) head).title : getString(R.string.downloads))
                .setContentText(text)
                .setOngoing(running);
        if (running) {
            builder.setProgress(100, progress, false);
        }
        manager.notify(NOTIFICATION, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        if (call != null) {
            call.cancel();
        }
        if (worker != null) {
            worker.interrupt();
        }
        super.onDestroy();
    }
}
