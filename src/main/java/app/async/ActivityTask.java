/*
 * Runs one of several loading or clearing jobs for a screen through Android's AsyncTask, with the
 * integer kind choosing both the job and the class the target object is cast to. onPreExecute runs
 * first on the main thread and, for most kinds, shows the target's progress dialog and hides
 * views. doInBackground then does database, file, media or URL-building work on a worker thread
 * and writes into list fields of the target. onPostExecute dismisses the dialog where one was
 * shown and, for a screen that is not finishing, attaches an adapter over those lists and
 * refreshes visibility. The target's lists are the shared state: background code fills them, and
 * main-thread code reads them only after the background step returns, an order AsyncTask enforces.
 */
package app.async;

import app.adapter.DownloadListAdapter;
import app.adapter.MultiTypeAdapter;
import app.adapter.ProgrammeListAdapter;
import app.adapter.ToggleListAdapter;
import app.ads.AdRequestParams;
import app.callback.ActionDelegate;
import app.catchup.CategoryClickHandler;
import app.catchup.ChannelClickHandler;
import app.data.UserLoader;
import app.dialogs.ErrorDialogHelper;
import app.handlers.AddSingleUrlTask;
import app.handlers.CategoriesCallback;
import app.handlers.EditorActionHandler;
import app.io.FileUtil;
import app.callback.ActivityCallback;
import app.logging.Logger;
import app.model.DayEntry;
import app.model.DownloadItem;
import app.model.LocalVideo;
import app.model.EpgProgramme;
import app.model.SingleUrlItem;
import app.settings.CacheCleanCallback;
import app.task.BlurTask;
import app.text.UrlUtil;
import app.ui.ListAdapter;
import app.ui.listeners.ActivityActionHandler;
import app.utils.ViewUtils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.activity.AddSingleURLActivity;
import com.awkng.player.activity.CategoriesActivity;
import com.awkng.player.activity.DownloadActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.catchup.CatchUpActivity;
import com.awkng.player.activity.catchup.CatchUpEpgActivity;
import com.awkng.player.activity.catchup.CatchUpLiveActivity;
import com.awkng.player.activity.setting.SettingActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;
import com.google.android.gms.internal.ads.B4;
import com.google.android.gms.internal.ads.C4_2;
import com.google.android.gms.internal.ads.D7_2;
import app.data.PreferencesHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Background loader shared by several screens; kind selects the screen and the work done for it.
public final class ActivityTask extends AsyncTask {
    /**
     * Object the job works on; each callback casts it to the class the kind expects (0
     * AdWebLoader, 1 AddSingleURLActivity, 2 CategoriesActivity, 3 DownloadActivity, 4
     * UsersListActivity, 5 CatchUpActivity, 6 CatchUpEpgActivity, 7 CatchUpLiveActivity, 8
     * SettingActivity, 9 LocalStorageActivity, any other value SingleStreamActivity), so a
     * mismatched pair fails with ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in all three callbacks and is fixed at construction, so an instance
     * always does the same job; AsyncTask also allows a single execute per instance.
     */
    public final int kind;

    /**
     * Takes the kind first and the target second; nothing is checked here, so a wrong combination
     * surfaces only when the task runs.
     */
    public ActivityTask(int actionId, Object preferences) {
        this.kind = actionId;
        this.target = preferences;
    }

    /**
     * Runs on the worker thread after onPreExecute. The argument array is cast per kind but its
     * contents are never read. Exceptions inside each kind's try block are printed and swallowed,
     * so the task still reaches onPostExecute with whatever was added before the failure.
     */
    @Override
    public final Object doInBackground(Object[] objects) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Void[] params = (Void[]) objects;
                AdWebLoader adWebLoader = (AdWebLoader) obj;
                try {
                    // Blocks the worker for at most one second waiting for the ad data. On
                    // timeout, interruption or failure the field keeps its earlier value, and if
                    // that is null the step further down that uses it is skipped.
                    adWebLoader.adData = (B4) adWebLoader.adDataFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    Logger.error("", e);
                } catch (TimeoutException e) {
                    Logger.error("", e);
                }
                Uri.Builder builder = new Uri.Builder();
                // The path segment is appended as already encoded, so it is not escaped again.
                builder.scheme("https://").appendEncodedPath((String) D7_2.d.s());
                AdRequestParams adRequestParams = adWebLoader.requestParams;
                // appendQueryParameter percent-encodes each name and value, so query text
                // containing spaces or '&' stays a single parameter.
                builder.appendQueryParameter("query", (String) adRequestParams.query);
                builder.appendQueryParameter("pubId", (String) adRequestParams.pubId);
                builder.appendQueryParameter("mappver", (String) adRequestParams.mappVersion);
                // TreeMap yields keys in ascending order, so the extra parameters follow query,
                // pubId and mappver sorted by name; for example, keys zone and lang are appended
                // as lang first, then zone.
                TreeMap treeMap = (TreeMap) adRequestParams.extraParams;
                Iterator it = treeMap.keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    builder.appendQueryParameter(str, (String) treeMap.get(str));
                }
                Uri build = builder.build();
                B4 b4 = adWebLoader.adData;
                // When ad data is present the URI is replaced by the result of B4.d; a C4_2 from
                // that call is logged and the unchanged URI is used.
                if (b4 != null) {
                    try {
                        Context context = adWebLoader.context;
                        build = B4.d(build, b4.b.e(context));
                    } catch (C4_2 e2) {
                        Logger.error("Unable to process ad data", e2);
                    }
                }
                // Only the encoded query of the built URI is used, joined to the base URL with
                // '#'; the string goes to onPostExecute, which loads it in the web view.
                return UrlUtil.join(adWebLoader.baseUrl(), "#", build.getEncodedQuery());
            case 1:
                String[] params2 = (String[]) objects;
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) obj;
                // Any exception from the insert turns into "0", which onPostExecute treats as
                // failure; "1" is the only success value. Name and URL are taken from the two
                // inputs as typed, with no trimming or validation here.
                try {
                    addSingleURLActivity.database.insertSingleStream(new SingleUrlItem("", addSingleURLActivity.nameInput.getText().toString(), addSingleURLActivity.urlInput.getText().toString()));
                    return "1";
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return "0";
                }
            case 2:
                String[] params3 = (String[]) objects;
                CategoriesActivity categoriesActivity = (CategoriesActivity) obj;
                try {
                    categoriesActivity.categories.clear();
                    categoriesActivity.categories.addAll(categoriesActivity.database.getCategories());
                    if (!categoriesActivity.categories.isEmpty()) {
                        // The list is cleared first, so a reload does not add the categories
                        // twice. With the preference unset or false, the database order is kept.
                        if (Boolean.TRUE.equals(categoriesActivity.database.preferences.getBoolean("is_categories_order", false))) {
                            Collections.reverse(categoriesActivity.categories);
                        }
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                return null;
            case 3:
                String[] params4 = (String[]) objects;
                DownloadActivity downloadActivity = (DownloadActivity) obj;
                try {
                    // Database rows are matched against files in the temp folder under the app's
                    // external files directory. A row whose file is absent is not listed, and a
                    // file with no row is ignored; for example, files x and y with rows y and z
                    // add only y.
                    ArrayList downloads = downloadActivity.database.getDownloads();
                    // If getExternalFilesDir returns null, the resulting exception is caught and
                    // nothing is added; listFiles returns null for a missing folder, which the
                    // check below turns into an empty result.
                    File[] listFiles = new File(downloadActivity.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp").listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            // A download is listed for the file named exactly its name.
                            for (int i = 0; i < downloads.size(); i++) {
                                // The first download in list order whose name equals the file
                                // name wins, and break keeps each file from adding more than one
                                // item.
                                if (new File(file.getAbsolutePath()).getName().equals(((DownloadItem) downloads.get(i)).name)) {
                                    DownloadItem downloadItem = (DownloadItem) downloads.get(i);
                                    // The database item is changed in place to point at the file
                                    // found, then added to the activity's list, which onPreExecute
                                    // cleared.
                                    downloadItem.path = file.getAbsolutePath();
                                    downloadActivity.downloads.add(downloadItem);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                return null;
            case 4:
                String[] params5 = (String[]) objects;
                UsersListActivity usersListActivity = (UsersListActivity) obj;
                try {
                    // Users are appended without clearing the list first, unlike kinds 2 and 3.
                    usersListActivity.users.addAll(new UserLoader(usersListActivity).getUsers());
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                return null;
            case 5:
                String[] params6 = (String[]) objects;
                CatchUpActivity catchUpActivity = (CatchUpActivity) obj;
                try {
                    // Catch-up categories are appended without clearing, then reversed under the
                    // same preference key that orders kind 2.
                    catchUpActivity.categories.addAll(catchUpActivity.database.getCatchUpCategories());
                    if (!catchUpActivity.categories.isEmpty()) {
                        if (Boolean.TRUE.equals(catchUpActivity.database.preferences.getBoolean("is_categories_order", false))) {
                            Collections.reverse(catchUpActivity.categories);
                        }
                    }
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                return null;
            case 6:
                String[] params7 = (String[]) objects;
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) obj;
                try {
                    // Each start must match "yyyy-MM-dd HH:mm:ss"; an entry that fails to parse is
                    // skipped without stopping the loop. The parse and the day's id keep the
                    // panel's ASCII digits; the tab label and the time zone are the device's.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    HashSet hashSet = new HashSet();
                    // Example: three programmes whose starts fall on day A, day A and day B give
                    // two DayEntry items, A then B, each holding the short label and the full
                    // yyyy-MM-dd key.
                    for (int i2 = 0; i2 < catchUpEpgActivity.programmes.size(); i2++) {
                        try {
                            // parse reads from the start of the string, so trailing text after the
                            // seconds is accepted.
                            Date parse = simpleDateFormat.parse(((EpgProgramme) catchUpEpgActivity.programmes.get(i2)).start);
                            if (parse != null) {
                                String format = simpleDateFormat2.format(parse);
                                String format2 = simpleDateFormat3.format(parse);
                                // Days are de-duplicated on the full date, so equal month and day
                                // in two different years stay two days. Days keep the order in
                                // which they first appear in programmes.
                                if (!hashSet.contains(format2)) {
                                    hashSet.add(format2);
                                    catchUpEpgActivity.days.add(new DayEntry(format, format2));
                                }
                            }
                        } catch (ParseException e8) {
                            e8.printStackTrace();
                        }
                    }
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
                return null;
            case 7:
                String[] params8 = (String[]) objects;
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) obj;
                try {
                    // Channels are fetched for the activity's categoryId and appended without
                    // clearing; the category-order preference reverses channel order too.
                    catchUpLiveActivity.channels.addAll(catchUpLiveActivity.database.getCatchUpChannels(catchUpLiveActivity.categoryId));
                    if (!catchUpLiveActivity.channels.isEmpty()) {
                        if (Boolean.TRUE.equals(catchUpLiveActivity.database.preferences.getBoolean("is_categories_order", false))) {
                            Collections.reverse(catchUpLiveActivity.channels);
                        }
                    }
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                return null;
            case 8:
                String[] params9 = (String[]) objects;
                SettingActivity settingActivity = (SettingActivity) obj;
                File externalCacheDir;
                try {
                    // The internal cache is cleared first: its contents are removed with
                    // FileUtil.deleteContents, then the directory itself. File.delete reports
                    // failure only by returning false, which is ignored.
                    File cacheDir = settingActivity.getCacheDir();
                    if (cacheDir != null) {
                        // Clearing is best effort; failures are ignored
                        try {
                            if (cacheDir.isDirectory()) {
                                FileUtil.deleteContents(cacheDir);
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            // The directory delete comes after its contents because File.delete
                            // removes only empty directories.
                            cacheDir.delete();
                        } catch (Exception ignored) {
                        }
                    }
                    // A null external cache directory ends the job once the internal cache is
                    // done.
                    externalCacheDir = settingActivity.getExternalCacheDir();
                    if (externalCacheDir == null) {
                        return null;
                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return null;
                }
                // The external cache gets the same two best-effort steps outside the outer try, so
                // each failure is swallowed on its own.
                try {
                    if (externalCacheDir.isDirectory()) {
                        FileUtil.deleteContents(externalCacheDir);
                    }
                } catch (Exception ignored) {
                }
                try {
                    externalCacheDir.delete();
                } catch (Exception ignored) {
                }
                return null;
            case 9:
                String[] params10 = (String[]) objects;
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) obj;
                try {
                    // Asks MediaStore for external videos whose MIME type is video/mp4 or
                    // video/x-msvideo, with no sort order, so rows arrive in the provider's order;
                    // a null cursor means nothing is added.
                    Cursor query = localStorageActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data"}, "mime_type=? OR mime_type=?", new String[]{"video/mp4", "video/x-msvideo"}, null);
                    if (query != null) {
                        while (query.moveToNext()) {
                            // Column indexes are looked up on each row. getColumnIndexOrThrow
                            // throws if a column is absent, and the outer catch reports it,
                            // leaving videos filled up to that row.
                            String string = query.getString(query.getColumnIndexOrThrow("title"));
                            String string2 = query.getString(query.getColumnIndexOrThrow("_data"));
                            ArrayList arrayList = localStorageActivity.videos;
                            LocalVideo localVideo = new LocalVideo();
                            localVideo.title = string;
                            localVideo.path = string2;
                            arrayList.add(localVideo);
                        }
                        // Videos are added in cursor order, and the cursor is closed after the
                        // last row.
                        query.close();
                    }
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
                return null;
            default:
                String[] params11 = (String[]) objects;
                try {
                    // Here the cast sits inside the try, so a target of the wrong type is caught
                    // as well and the task returns null.
                    SingleStreamActivity singleStreamActivity = (SingleStreamActivity) obj;
                    singleStreamActivity.streams.addAll(singleStreamActivity.database.getSingleStreams());
                    return null;
                } catch (Exception e13) {
                    e13.printStackTrace();
                    return null;
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Only kinds 0 and 1 produce a string; for the rest obj is null, and the cast still
        // succeeds.
        String str = (String) obj;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                // Nothing is loaded if the web view is gone or no URL was built.
                WebView webView = ((AdWebLoader) obj3).webView;
                if (webView != null && str != null) {
                    webView.loadUrl(str);
                    break;
                }
                break;
            case 1:
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) obj3;
                // The dialog is dismissed before the finishing check, so it is closed even when
                // the screen is going away; the other dialog kinds follow the same order.
                addSingleURLActivity.progressDialog.dismiss();
                if (!addSingleURLActivity.isFinishing()) {
                    // str is always "1" or "0" here, because kind 1's background step returns only
                    // those values.
                    if (str.equals("1")) {
                        PreferencesHelper sourcePrefs = addSingleURLActivity.sourcePrefs;
                        sourcePrefs.setLoginType("single_stream");
                        // On success setLoginType is called with "single_stream" before the follow-up task
                        // is posted 500 ms later on the main thread.
                        new Handler().postDelayed(new AddSingleUrlTask(addSingleURLActivity, 0), 500L);
                        break;
                    } else {
                        // On failure the inputs that onPreExecute disabled are enabled again so
                        // the entry can be edited and retried, and an error dialog shows a string
                        // resource.
                        AddSingleURLActivity.setInputsEnabled(addSingleURLActivity, true);
                        String string = addSingleURLActivity.getString(2131886212);
                        ErrorDialogHelper.show(addSingleURLActivity, string, 0);
                        break;
                    }
                }
                break;
            case 2:
                CategoriesActivity categoriesActivity = (CategoriesActivity) obj3;
                categoriesActivity.progressDialog.dismiss();
                if (!categoriesActivity.isFinishing()) {
                    if (!categoriesActivity.categories.isEmpty()) {
                        // The search field is made visible and wired only when categories were
                        // loaded; with none, only the visibility refresh runs.
                        ToggleListAdapter toggleListAdapter = new ToggleListAdapter(true, categoriesActivity.categories, new CategoriesCallback(categoriesActivity));
                        categoriesActivity.adapter = toggleListAdapter;
                        categoriesActivity.recyclerView.setAdapter(toggleListAdapter);
                        EditText editText = (EditText) categoriesActivity.findViewById(2131362016);
                        editText.setVisibility(0);
                        editText.setOnEditorActionListener(new EditorActionHandler(categoriesActivity, 0));
                        editText.addTextChangedListener(categoriesActivity.searchWatcher);
                        categoriesActivity.updateVisibility();
                        break;
                    } else {
                        categoriesActivity.updateVisibility();
                        break;
                    }
                }
                break;
            case 3:
                DownloadActivity downloadActivity = (DownloadActivity) obj3;
                downloadActivity.progressDialog.dismiss();
                if (!downloadActivity.isFinishing()) {
                    if (!downloadActivity.downloads.isEmpty()) {
                        DownloadListAdapter downloadListAdapter = new DownloadListAdapter(downloadActivity, downloadActivity.downloads, new ActionDelegate(20, downloadActivity));
                        downloadActivity.recyclerView.setAdapter(downloadListAdapter);
                        // On devices that ViewUtils.isTvDevice reports as TV, the list takes focus
                        // after its adapter is set.
                        if (ViewUtils.isTvDevice(downloadActivity)) {
                            downloadActivity.recyclerView.requestFocus();
                        }
                        downloadActivity.updateVisibility();
                        break;
                    } else {
                        downloadActivity.updateVisibility();
                        break;
                    }
                }
                break;
            case 4:
                UsersListActivity usersListActivity = (UsersListActivity) obj3;
                if (!usersListActivity.isFinishing()) {
                    ArrayList arrayList = usersListActivity.users;
                    // users is null-checked, unlike the other lists; no progress dialog was shown
                    // for this kind, so none is dismissed.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        ListAdapter listAdapter = new ListAdapter(usersListActivity, usersListActivity.users, new ActivityCallback(20, usersListActivity));
                        usersListActivity.recyclerView.setAdapter(listAdapter);
                        if (ViewUtils.isTvDevice(usersListActivity)) {
                            usersListActivity.recyclerView.requestFocus();
                        }
                        usersListActivity.updateVisibility();
                        break;
                    } else {
                        usersListActivity.updateVisibility();
                        break;
                    }
                }
                break;
            case 5:
                CatchUpActivity catchUpActivity = (CatchUpActivity) obj3;
                catchUpActivity.progressDialog.dismiss();
                if (!catchUpActivity.isFinishing()) {
                    if (!catchUpActivity.categories.isEmpty()) {
                        ToggleListAdapter toggleListAdapter2 = new ToggleListAdapter(false, catchUpActivity.categories, new CategoryClickHandler(catchUpActivity));
                        catchUpActivity.adapter = toggleListAdapter2;
                        catchUpActivity.recyclerView.setAdapter(toggleListAdapter2);
                        EditText editText2 = (EditText) catchUpActivity.findViewById(2131362016);
                        editText2.setVisibility(0);
                        // Search wiring matches kind 2, with EditorActionHandler kind 9 instead of
                        // 0.
                        editText2.setOnEditorActionListener(new EditorActionHandler(catchUpActivity, 9));
                        editText2.addTextChangedListener(catchUpActivity.searchWatcher);
                        catchUpActivity.updateVisibility();
                        break;
                    } else {
                        catchUpActivity.updateVisibility();
                        break;
                    }
                }
                break;
            case 6:
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) obj3;
                catchUpEpgActivity.progressDialog.dismiss();
                if (!catchUpEpgActivity.isFinishing()) {
                    if (!catchUpEpgActivity.days.isEmpty()) {
                        // The day strip is a horizontal list whose items are the DayEntry values
                        // built in the background.
                        RecyclerView recyclerView = (RecyclerView) catchUpEpgActivity.findViewById(2131362544);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(catchUpEpgActivity, LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(new ProgrammeListAdapter(catchUpEpgActivity, catchUpEpgActivity.days, new ActivityCallback(22, catchUpEpgActivity)));
                        ArrayList arrayList2 = catchUpEpgActivity.days;
                        // The last day in the list, that is, the day whose first programme appears
                        // latest in programmes, is passed to a new BlurTask with kind 2.
                        DayEntry dayEntry = (DayEntry) arrayList2.get(arrayList2.size() - 1);
                        new BlurTask(catchUpEpgActivity, 2, dayEntry).execute(new String[0]);
                        if (ViewUtils.isTvDevice(catchUpEpgActivity)) {
                            recyclerView.requestFocus();
                            break;
                        }
                    } else {
                        catchUpEpgActivity.updateVisibility();
                        break;
                    }
                }
                break;
            case 7:
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) obj3;
                catchUpLiveActivity.progressDialog.dismiss();
                if (!catchUpLiveActivity.isFinishing()) {
                    if (!catchUpLiveActivity.channels.isEmpty()) {
                        ListAdapter listAdapter2 = new ListAdapter(catchUpLiveActivity.channels, new ChannelClickHandler(catchUpLiveActivity));
                        catchUpLiveActivity.adapter = listAdapter2;
                        catchUpLiveActivity.recyclerView.setAdapter(listAdapter2);
                        EditText editText3 = (EditText) catchUpLiveActivity.findViewById(2131362016);
                        editText3.setVisibility(0);
                        // Search wiring matches kinds 2 and 5, with EditorActionHandler kind 10.
                        editText3.setOnEditorActionListener(new EditorActionHandler(catchUpLiveActivity, 10));
                        editText3.addTextChangedListener(catchUpLiveActivity.searchWatcher);
                        catchUpLiveActivity.updateVisibility();
                        break;
                    } else {
                        catchUpLiveActivity.updateVisibility();
                        break;
                    }
                }
                break;
            case 8:
                SettingActivity settingActivity = (SettingActivity) obj3;
                settingActivity.progressDialog.dismiss();
                // The displayed size is set to "0 MB" without measuring the folders again, even if
                // some deletions failed. Then the views refresh and the optional callback is
                // notified; none of these steps checks isFinishing.
                settingActivity.cacheSize = "0 MB";
                settingActivity.updateViews();
                CacheCleanCallback cacheCleanCallback = settingActivity.cacheCleanCallback;
                if (cacheCleanCallback != null) {
                    cacheCleanCallback.onCacheCleared();
                    break;
                }
                break;
            case 9:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) obj3;
                localStorageActivity.progressDialog.dismiss();
                if (!localStorageActivity.isFinishing()) {
                    // Videos are shown only when the query found any; with none, updateVisibility
                    // alone runs.
                    if (!localStorageActivity.videos.isEmpty()) {
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(localStorageActivity.videos, new ActivityActionHandler(7, localStorageActivity), 3);
                        localStorageActivity.recyclerView.setAdapter(multiTypeAdapter);
                        localStorageActivity.updateVisibility();
                        break;
                    } else {
                        localStorageActivity.updateVisibility();
                        break;
                    }
                }
                break;
            default:
                SingleStreamActivity singleStreamActivity = (SingleStreamActivity) obj3;
                if (!singleStreamActivity.isFinishing()) {
                    // With streams loaded, the list gets an adapter and, on a TV device, focus;
                    // either way updateVisibility runs last.
                    if (!singleStreamActivity.streams.isEmpty()) {
                        ListAdapter listAdapter3 = new ListAdapter(singleStreamActivity, singleStreamActivity.streams, new ActivityActionHandler(10, singleStreamActivity));
                        singleStreamActivity.recyclerView.setAdapter(listAdapter3);
                        if (ViewUtils.isTvDevice(singleStreamActivity)) {
                            singleStreamActivity.recyclerView.requestFocus();
                        }
                        singleStreamActivity.updateVisibility();
                        break;
                    } else {
                        singleStreamActivity.updateVisibility();
                        break;
                    }
                }
                break;
        }
        // super.onPostExecute runs last for every kind, after the screen has been updated.
        super.onPostExecute(obj);
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before doInBackground. Kinds 0, 4 and 10, and any value not
        // listed, only call super, so those jobs show no progress dialog.
        switch (this.kind) {
            case 1:
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) this.target;
                // The inputs are disabled before the dialog shows; onPostExecute enables them
                // again only on failure.
                AddSingleURLActivity.setInputsEnabled(addSingleURLActivity, false);
                addSingleURLActivity.progressDialog.show();
                super.onPreExecute();
                return;
            case 2:
                ((CategoriesActivity) this.target).progressDialog.show();
                super.onPreExecute();
                return;
            case 3:
                DownloadActivity downloadActivity = (DownloadActivity) this.target;
                // Clearing here, on the main thread, keeps a reload from listing the same
                // downloads twice. Both the empty view and the list are hidden (GONE) until
                // onPostExecute calls updateVisibility.
                downloadActivity.downloads.clear();
                downloadActivity.emptyView.setVisibility(8);
                downloadActivity.recyclerView.setVisibility(8);
                downloadActivity.progressDialog.show();
                super.onPreExecute();
                return;
            case 4:
                super.onPreExecute();
                return;
            case 5:
                ((CatchUpActivity) this.target).progressDialog.show();
                super.onPreExecute();
                return;
            case 6:
                ((CatchUpEpgActivity) this.target).progressDialog.show();
                super.onPreExecute();
                return;
            case 7:
                ((CatchUpLiveActivity) this.target).progressDialog.show();
                super.onPreExecute();
                return;
            case 8:
                ((SettingActivity) this.target).progressDialog.show();
                super.onPreExecute();
                return;
            case 9:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) this.target;
                // The list is hidden while the media query runs. videos is not cleared here, so
                // the background step appends to whatever it already holds.
                localStorageActivity.recyclerView.setVisibility(8);
                localStorageActivity.progressDialog.show();
                super.onPreExecute();
                return;
            case 10:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
