package com.awkng.player.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;

/*
 * Background downloader. The parallel queues items/fileNames/urls/folders (one entry per file) are
 * served head first by a worker thread; ActivityCallback saves each body through storage, removes
 * the head and starts the next worker, and posts message 2 on handler when the queue is done.
 */
public class DownloadService extends Service {
    public static ArrayList items = new ArrayList();
    public static ArrayList fileNames = new ArrayList();
    public static ArrayList urls = new ArrayList();
    public static ArrayList folders = new ArrayList();
    public static ArrayList queue = new ArrayList();

    public DownloadStorage storage;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Boolean finished = Boolean.FALSE;
    public Thread worker;

    @Override
    public void onCreate() {
        super.onCreate();
        storage = new DownloadStorage(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (worker != null) {
            worker.interrupt();
        }
        super.onDestroy();
    }
}
