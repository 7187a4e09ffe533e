/*
 * Dispatches callbacks from many screens and components through one class: each instance holds a
 * numeric kind and a target object. Most methods cast the target to the type they need and act on
 * it, and onStart and onListResult also switch on kind to pick the screen. Screen callbacks show
 * and hide progress views, append paged results to adapters, store login or playlist data in
 * preferences and open the next screen. Other methods update a ConnectionManager under its lock,
 * schedule cascading menu dismissal, advance a download queue, report speed samples, start stream
 * requests and create instances during JSON deserialization. A method called on an instance whose
 * target has the wrong type fails with ClassCastException.
 */
package app.callback;

import tasks.DispatchTask;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.awkng.player.activity.AddPlaylistActivity;
import com.awkng.player.activity.DownloadService;
import com.awkng.player.activity.FilterActivity;
import com.awkng.player.activity.FilterPlaylistActivity;
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.MovieActivity;
import com.awkng.player.activity.NetworkSpeedActivity;
import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.SearchActivity;
import com.awkng.player.activity.SeriesActivity;
import com.awkng.player.activity.SignInActivity;
import com.awkng.player.activity.ui.PlaylistActivity;
import app.data.PreferencesHelper;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import requests.RequestBuilder;
import requests.RequestConfig;
import requests.RequestDefaults;

import widgets.ItemHoverListener;
import widgets.OverflowPresenter;
import widgets.PageListener;

import rpc.Metadata;

import views.ItemHolder;
import views.StateObserver;

import app.adapter.CategoryAdapter;
import app.adapter.ChannelAdapter;
import app.adapter.PosterAdapter;

import okio.BufferedSource;
import app.listener.SearchListener;
import login.LoginCallback;
import login.PlaylistCallback;
import app.loader.LoadCallback;
import okhttp3.Call;
import app.connection.ConnectionStatus;
import app.constants.AppConstants;
import encoding.Encoding;
import com.google.gson.JsonIOException;
import filters.AccessRule;
import app.dialogs.ErrorDialogHelper;
import okhttp3.OkHttpClient;
import okhttp3.Cache;
import okhttp3.Response;
import okhttp3.ResponseBody;
import images.ImageUtils;
import instances.Allocators;
import instances.InstanceFactory;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import app.handlers.LiveTvActivityCallbacks;
import listeners.DownloadProgress;
import app.handlers.EditorActionHandler;
import app.handlers.FilterCallbacks;
import app.handlers.FilterPlaylistCallbacks;
import app.handlers.LiveTvCallbacks;
import app.handlers.MovieCallbacks;
import app.handlers.MovieActivityCallbacks;
import app.handlers.SearchCallbacks;
import app.handlers.SeriesCallbacks;
import listeners.SpeedUpdateTask;
import menus.CascadingPopup;
import menus.MenuCallback;
import menus.MenuEntry;
import app.menu.MenuModel;
import menus.MenuModelCallback;
import menus.PopupMenuInfo;
import menus.SubMenuModel;
import app.model.CategoryItem;
import app.model.DownloadItem;
import app.model.UserAccount;
import progress.ProgressSource;
import reflection.ReflectionSupport;
import speed.SpeedSample;
import storage.PlaylistPrefs;
import okio.Okio;
import tracing.Tracer;
import app.utils.ViewUtils;
import workers.ClientStream;
import workers.ServiceTask;
import workers.StreamSupport;

/**
 * The interfaces a given instance really serves depend on the runtime type of its target, which is
 * fixed at construction together with kind.
 */
public class ActivityCallback implements ConnectionListener,
                                             InstanceFactory,
                                             ItemHoverListener,
                                             MenuCallback,
                                             PageListener,
                                             MenuModelCallback,
                                             StateObserver,
                                             SearchListener,
                                             PlaylistCallback,
                                             LoadCallback,
                                             LoginCallback {
    // selects which screen or component this shared callback serves
    public final int kind;

    /**
     * Object every callback acts on, cast per method: an activity for screen callbacks, or a
     * ConnectionManager, CascadingPopup, OverflowPresenter, Toolbar, RequestConfig, ServiceTask,
     * ItemHolder or ClientStream; for createInstance it is a Class, Type or Constructor, and the
     * context constructor sets an OkHttpClient.
     */
    public final Object target;

    /**
     * Neither argument is checked; a kind and target that do not match fail only when a method
     * later casts the target.
     */
    public ActivityCallback(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Needs an OverflowPresenter target; for a submenu the whole root menu tree is closed first,
     * so the forwarded callback sees the close after all menus are shut.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing)
    {
        if (menu instanceof SubMenuModel)
        {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        // The presenter's callback is optional; when it is null the close is handled here only.
        MenuCallback callback = ((OverflowPresenter) this.target).callback;
        if (callback != null)
        {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Kind 16 is the add-playlist form, 19 to 26 are list screens, 27 is search and 28 is series;
     * every other kind falls into the default and must target a SignInActivity.
     */
    @Override
    public void onStart()
    {
        switch (this.kind) {
            case 16: {
                // The form is disabled while the request runs; onPlaylistResult enables it again
                // only on failure, because success leaves the screen.
                AddPlaylistActivity activity = (AddPlaylistActivity) this.target;
                AddPlaylistActivity.setFormEnabled(activity, false);
                activity.progressDialog.show();
                return;
            }
            case 19: {
                FilterActivity activity = (FilterActivity) this.target;
                // The full-screen spinner replaces the empty view only when nothing is listed yet;
                // while a later page loads, the items already shown stay visible without it.
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 20: {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) this.target;
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 22: {
                LiveTvActivity activity = (LiveTvActivity) this.target;
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 23: {
                MovieActivity activity = (MovieActivity) this.target;
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 25: {
                PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) this.target;
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 26: {
                PlaylistMovieActivity activity = (PlaylistMovieActivity) this.target;
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 27: {
                SearchActivity activity = (SearchActivity) this.target;
                // Search hides the previous results as well, because each search replaces its list
                // rather than appending to it.
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
                return;
            }
            // This dialog is dismissed by onLoadFinished, which is reached through onLoadStarted
            // for the same screen.
            case 28:
                ((SeriesActivity) this.target).progressDialog.show();
                return;
            // Also covers kinds not listed above, so a mismatched kind surfaces here as a
            // ClassCastException.
            default: {
                SignInActivity activity = (SignInActivity) this.target;
                // The form stays disabled until onLoginResult reports a failure; on success the
                // next screen opens instead.
                SignInActivity.setFormEnabled(activity, false);
                activity.progressDialog.show();
                return;
            }
        }
    }

    /**
     * A type of "1" means items were delivered; any other value only refreshes the empty view. For
     * paged screens, results that arrive after isLastPage is set are dropped, and isLoading is set
     * back to false after each handled result.
     */
    @Override
    public void onListResult(String type, ArrayList arrayList)
    {
        switch (this.kind) {
            case 19: {
                FilterActivity activity = (FilterActivity) this.target;
                if (!activity.isFinishing()) {
                    // Boolean.FALSE.equals is false for both TRUE and null, so a null isLastPage
                    // drops the result too; with this order the progress bar is not hidden then.
                    if (Boolean.FALSE.equals(activity.isLastPage)) {
                        activity.progressBar.setVisibility(View.GONE);
                        if (type.equals("1")) {
                            if (arrayList.isEmpty()) {
                                // An empty successful page ends paging; page is not incremented,
                                // so it counts only pages that delivered items.
                                activity.isLastPage = true;
                                activity.updateEmptyView();
                            } else {
                                activity.items.addAll(arrayList);
                                activity.page++;
                                // When isLoadingMore is false this is the first page, so a new
                                // adapter is built over the shared items list; later pages reuse
                                // that adapter and announce the page as a range insert.
                                if (Boolean.FALSE.equals(activity.isLoadingMore)) {
                                    ChannelAdapter adapter = activity.adapter = new ChannelAdapter(activity, activity.items, new FilterCallbacks(activity, 2));
                                    activity.recyclerView.setAdapter(adapter);
                                    activity.updateEmptyView();
                                } else {
                                    // The range starts at the list size before this page was
                                    // added: with 20 items shown and 10 arriving, size becomes 30
                                    // and the insert is reported at 20 with count 10, so addAll
                                    // must come first.
                                    activity.adapter.notifyItemRangeInserted(activity.items.size() - arrayList.size(), arrayList.size());
                                }
                            }
                        } else {
                            // Any type other than "1" keeps the current items and page number and
                            // just refreshes the empty view.
                            activity.updateEmptyView();
                        }
                        activity.isLoading = Boolean.FALSE;
                    }
                }
                return;
            }
            case 20: {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) this.target;
                if (!activity.isFinishing()) {
                    if (Boolean.FALSE.equals(activity.isLastPage)) {
                        activity.progressBar.setVisibility(View.GONE);
                        if (type.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity.isLastPage = true;
                                activity.updateEmptyView();
                            } else {
                                activity.items.addAll(arrayList);
                                activity.page++;
                                if (Boolean.FALSE.equals(activity.isLoadingMore)) {
                                    ChannelAdapter adapter = activity.adapter = new ChannelAdapter(activity, activity.items, new FilterPlaylistCallbacks(activity, 4));
                                    activity.recyclerView.setAdapter(adapter);
                                    activity.updateEmptyView();
                                } else {
                                    activity.adapter.notifyItemRangeInserted(activity.items.size() - arrayList.size(), arrayList.size());
                                }
                            }
                        } else {
                            activity.updateEmptyView();
                        }
                        activity.isLoading = Boolean.FALSE;
                    }
                }
                return;
            }
            case 22: {
                LiveTvActivity activity = (LiveTvActivity) this.target;
                if (!activity.isFinishing()) {
                    // Unlike the filter screens, the bar is hidden before the last-page check, so
                    // it also hides for results that arrive after paging ended.
                    activity.progressBar.setVisibility(View.GONE);
                    if (Boolean.FALSE.equals(activity.isLastPage)) {
                        if (type.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity.isLastPage = true;
                                activity.updateEmptyView();
                            } else {
                                activity.items.addAll(arrayList);
                                activity.page++;
                                if (Boolean.FALSE.equals(activity.isLoadingMore)) {
                                    ChannelAdapter adapter = activity.adapter = new ChannelAdapter(activity, activity.items, new LiveTvActivityCallbacks(activity, 0));
                                    activity.recyclerView.setAdapter(adapter);
                                    // The layout animation runs only when the first page builds
                                    // the adapter, not for appended pages.
                                    activity.recyclerView.scheduleLayoutAnimation();
                                    activity.updateEmptyView();
                                } else {
                                    activity.adapter.notifyItemRangeInserted(activity.items.size() - arrayList.size(), arrayList.size());
                                }
                            }
                        } else {
                            activity.updateEmptyView();
                        }
                        activity.isLoading = Boolean.FALSE;
                    }
                }
                return;
            }
            case 23: {
                MovieActivity activity = (MovieActivity) this.target;
                if (!activity.isFinishing()) {
                    activity.progressBar.setVisibility(View.GONE);
                    if (Boolean.FALSE.equals(activity.isLastPage)) {
                        if (type.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity.isLastPage = true;
                                activity.updateEmptyView();
                            } else {
                                // Page is incremented before the add here; the order does not
                                // change the insert range, which is computed after both.
                                activity.page++;
                                activity.items.addAll(arrayList);
                                if (Boolean.FALSE.equals(activity.isLoadingMore)) {
                                    PosterAdapter adapter = activity.adapter = new PosterAdapter(activity, activity.items, new MovieActivityCallbacks(activity, 0));
                                    activity.recyclerView.setAdapter(adapter);
                                    activity.recyclerView.scheduleLayoutAnimation();
                                    activity.updateEmptyView();
                                } else {
                                    activity.adapter.notifyItemRangeInserted(activity.items.size() - arrayList.size(), arrayList.size());
                                }
                            }
                        } else {
                            activity.updateEmptyView();
                        }
                        activity.isLoading = Boolean.FALSE;
                    }
                }
                return;
            }
            case 25: {
                PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) this.target;
                if (!activity.isFinishing()) {
                    if (Boolean.FALSE.equals(activity.isLastPage)) {
                        // Same paging flow as the filter screens, with LiveTvCallbacks handling
                        // item actions.
                        activity.progressBar.setVisibility(View.GONE);
                        if (type.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity.isLastPage = true;
                                activity.updateEmptyView();
                            } else {
                                activity.items.addAll(arrayList);
                                activity.page++;
                                if (Boolean.FALSE.equals(activity.isLoadingMore)) {
                                    ChannelAdapter adapter = activity.adapter = new ChannelAdapter(activity, activity.items, new LiveTvCallbacks(activity, 0));
                                    activity.recyclerView.setAdapter(adapter);
                                    activity.updateEmptyView();
                                } else {
                                    activity.adapter.notifyItemRangeInserted(activity.items.size() - arrayList.size(), arrayList.size());
                                }
                            }
                        } else {
                            activity.updateEmptyView();
                        }
                        activity.isLoading = Boolean.FALSE;
                    }
                }
                return;
            }
            case 26: {
                PlaylistMovieActivity activity = (PlaylistMovieActivity) this.target;
                if (!activity.isFinishing()) {
                    if (Boolean.FALSE.equals(activity.isLastPage)) {
                        activity.progressBar.setVisibility(View.GONE);
                        if (type.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity.isLastPage = true;
                                activity.updateEmptyView();
                            } else {
                                activity.page++;
                                activity.items.addAll(arrayList);
                                if (Boolean.FALSE.equals(activity.isLoadingMore)) {
                                    // Poster grid for playlist movies; only the first page creates
                                    // this adapter, later pages notify the existing one.
                                    PosterAdapter adapter = activity.adapter = new PosterAdapter(activity, activity.items, new MovieCallbacks(activity, 0));
                                    activity.recyclerView.setAdapter(adapter);
                                    activity.updateEmptyView();
                                } else {
                                    activity.adapter.notifyItemRangeInserted(activity.items.size() - arrayList.size(), arrayList.size());
                                }
                            }
                        } else {
                            activity.updateEmptyView();
                        }
                        activity.isLoading = Boolean.FALSE;
                    }
                }
                return;
            }
            // Search results are not paged: each successful result gets a new PosterAdapter over
            // the received list itself, replacing the previous one. The bar is hidden even when
            // the activity is finishing.
            default: {
                SearchActivity activity = (SearchActivity) this.target;
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (type.equals("1")) {
                        // An empty successful search counts as empty and shows an error dialog; a
                        // non-"1" type shows a different message and also marks the screen empty.
                        if (arrayList.isEmpty()) {
                            activity.setEmpty(Boolean.TRUE);
                            ErrorDialogHelper.show(activity, activity.getString(2131886215), 0);
                        } else {
                            activity.recyclerView.setAdapter(new PosterAdapter(activity, arrayList, new SearchCallbacks(activity, arrayList, 1)));
                            activity.setEmpty(Boolean.FALSE);
                        }
                    } else {
                        ErrorDialogHelper.show(activity, activity.getString(2131886221), 0);
                        activity.setEmpty(Boolean.TRUE);
                    }
                }
                return;
            }
        }
    }

    /**
     * Under the manager's lock, the first bundle becomes the hint and later bundles are merged
     * into it with putAll, so later keys overwrite earlier ones; a null bundle leaves an existing
     * hint unchanged. The local side is then marked SUCCESS before tryFinish runs.
     */
    @Override
    public void saveState(Bundle bundle)
    {
        ConnectionManager manager = (ConnectionManager) this.target;
        // The finally block unlocks this captured reference, the same lock object acquired on the
        // next line.
        ReentrantLock reentrantLock = manager.lock;
        manager.lock.lock();
        try {
            Bundle bundle2 = manager.hint;
            if (bundle2 == null) {
                manager.hint = bundle;
            } else {
                if (bundle != null) {
                    bundle2.putAll(bundle);
                }
            }
            // saveState counts as a successful local result regardless of the bundle's contents,
            // including a null bundle.
            manager.localResult = ConnectionStatus.SUCCESS;
            ConnectionManager.tryFinish(manager);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Page index changes need no handling for any target.
     */
    @Override
    public void onIndexChanged(int i)
    {
    }

    /**
     * Needs a SignInActivity target. The progress dialog is dismissed first, even when the
     * activity is finishing. A result of "1" stores the account and opens the main screen; any
     * other result re-enables the form and shows an error. A null result throws
     * NullPointerException at the equals call.
     */
    @Override
    public void onLoginResult(String result, String username, String password, String port, int status, String message, String exp_date, String is_trial, String active_cons, String created_at, String max_connections, String allowed_output_formats, boolean trial, String server_url, int https_port, String uiid, String resolution, String urls, String rtmp_port, String server_protocol, int time_now, String timezone, String user_yxc)
    {
        SignInActivity activity = (SignInActivity) this.target;
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            if (result.equals("1")) {
                try {
                    // Both branches store the same account fields and differ only in the type
                    // string given to the user record and to setLoginType.
                    if (Boolean.TRUE.equals(activity.isXui)) {
                        // The stored user record takes its name, username, password and URL from
                        // the form inputs, not from the server's response values.
                        activity.database.insertUser(new UserAccount("", activity.nameInput.getText().toString(), activity.usernameInput.getText().toString(), activity.passwordInput.getText().toString(), activity.urlInput.getText().toString(), "xui"));
                        PreferencesHelper accountPrefs = activity.sharedPrefs;
                        // The server-reported account fields are saved as received, in the
                        // parameter order of this callback.
                        accountPrefs.saveAccount(username, password, port, status, message, exp_date, is_trial, active_cons, created_at, max_connections, trial, server_url, https_port, uiid, resolution, urls, rtmp_port, server_protocol, time_now, timezone, user_yxc);
                        PreferencesHelper typePrefs = activity.sharedPrefs;
                        int mode = AppConstants.MODE;
                        typePrefs.setLoginType("one_ui");
                    } else {
                        activity.database.insertUser(new UserAccount("", activity.nameInput.getText().toString(), activity.usernameInput.getText().toString(), activity.passwordInput.getText().toString(), activity.urlInput.getText().toString(), "stream"));
                        PreferencesHelper accountPrefs = activity.sharedPrefs;
                        accountPrefs.saveAccount(username, password, port, status, message, exp_date, is_trial, active_cons, created_at, max_connections, trial, server_url, https_port, uiid, resolution, urls, rtmp_port, server_protocol, time_now, timezone, user_yxc);
                        PreferencesHelper typePrefs = activity.sharedPrefs;
                        int mode = AppConstants.MODE;
                        typePrefs.setLoginType("stream");
                    }
                    // allowed_output_formats maps to setStreamFormat as follows: empty gives 0, a value
                    // containing "m3u8" gives 2, and any other value gives 1. A null value throws
                    // inside the try and skips the remaining preference writes.
                    if (!allowed_output_formats.isEmpty()) {
                        if (allowed_output_formats.contains("m3u8")) {
                            activity.sharedPrefs.setStreamFormat(2);
                        } else {
                            activity.sharedPrefs.setStreamFormat(1);
                        }
                    } else {
                        activity.sharedPrefs.setStreamFormat(0);
                    }
                    // The current account is keyed by the display name typed in the form.
                    activity.sharedPrefs.setCurrentAccount(activity.nameInput.getText().toString());
                    // The three flags are written through the same editor held by sharedPrefs,
                    // each with its own apply, which updates memory at once and writes to disk
                    // asynchronously.
                    PreferencesHelper firstOpenPrefs = activity.sharedPrefs;
                    firstOpenPrefs.getClass();
                    SharedPreferences.Editor editor = firstOpenPrefs.editor;
                    editor.putBoolean("first_open", false);
                    editor.apply();
                    PreferencesHelper loggedPrefs = activity.sharedPrefs;
                    loggedPrefs.getClass();
                    SharedPreferences.Editor editor2 = loggedPrefs.editor;
                    editor2.putBoolean("islogged", true);
                    editor2.apply();
                    PreferencesHelper autoLoginPrefs = activity.sharedPrefs;
                    autoLoginPrefs.getClass();
                    SharedPreferences.Editor editor3 = autoLoginPrefs.editor;
                    editor3.putBoolean("autologin", true);
                    editor3.apply();
                    // Shown only when every write above completed without throwing.
                    Toast.makeText(activity, "Login successfully.", 0).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so navigation to the main screen happens even when a
                // storage step threw and was only printed.
                ViewUtils.openMainScreen(activity);
                return;
            }
            // A failed login re-enables the form so the user can correct the fields and retry.
            SignInActivity.setFormEnabled(activity, true);
            ErrorDialogHelper.show(activity, activity.getString(2131886214), 0);
        }
    }

    /**
     * Removes only callbacks and messages tagged with this menu as token, which is the token
     * scheduleDismiss posts with, so other menus' pending tasks stay queued.
     */
    @Override
    public void cancelPending(MenuModel menu, MenuEntry item)
    {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * Records the status as the local result under the manager's lock; tryFinish then runs with
     * the lock still held.
     */
    @Override
    public void onConnectionResult(ConnectionStatus status)
    {
        ConnectionManager manager = (ConnectionManager) this.target;
        ReentrantLock reentrantLock = manager.lock;
        manager.lock.lock();
        try {
            manager.localResult = status;
            ConnectionManager.tryFinish(manager);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Needs an AddPlaylistActivity target. On "1" with items, the list is saved as JSON, a user
     * record may be added, the login type is set to "playlist" and PlaylistActivity opens;
     * otherwise the form is re-enabled and an error is shown.
     */
    @Override
    public void onPlaylistResult(String result, String message, ArrayList arrayList)
    {
        AddPlaylistActivity activity = (AddPlaylistActivity) this.target;
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            if (result.equals("1")) {
                // A successful response with no channels is treated as a failure: the form is
                // usable again and an error dialog appears.
                if (arrayList.isEmpty()) {
                    AddPlaylistActivity.setFormEnabled(activity, true);
                    ErrorDialogHelper.show(activity, activity.getString(2131886215), 0);
                } else {
                    PlaylistPrefs playlistDatabaseHelper = activity.playlistPrefs;
                    playlistDatabaseHelper.getClass();
                    // The whole playlist is stored as one JSON string under "json_playlist".
                    // JsonIOException needs no throws clause here, so it is unchecked, and a write
                    // failure escapes this callback.
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Lenient mode relaxes the JsonWriter created from this Gson.
                    gsonBuilder.setLenient();
                    Gson gson = gsonBuilder.create();
                    // The list's runtime class is passed as the type to serialize.
                    Class classOfT = arrayList.getClass();
                    StringWriter stringWriter = new StringWriter();
                    try {
                        gson.toJson(arrayList, classOfT, gson.newJsonWriter(stringWriter));
                    } catch (IOException throwable) {
                        throw new JsonIOException(throwable);
                    }
                    String string = stringWriter.toString();
                    SharedPreferences.Editor editor = playlistDatabaseHelper.editor;
                    editor.putString("json_playlist", string);
                    editor.apply();
                    // A user record is added only for a new playlist; while editing, the existing
                    // record is kept. The name input is used for the record's name, username and
                    // password fields; the URL is the link, or the picked file's Uri in file mode.
                    if (Boolean.FALSE.equals(activity.isEditing)) {
                        activity.database.insertUser(new UserAccount("", activity.nameInput.getText().toString(), activity.nameInput.getText().toString(), activity.nameInput.getText().toString(), String.valueOf(activity.isFileMode ? activity.selectedFile : activity.urlInput.getText()), "playlist"));
                    }
                    Toast.makeText(activity, "Add successfully.", 0).show();
                    Toast.makeText(activity, "Login successfully.", 0).show();
                    PreferencesHelper typePrefs = activity.sharedPrefs;
                    int mode = AppConstants.MODE;
                    typePrefs.setLoginType("playlist");
                    // Same current-account key as the sign-in flow: the display name from the
                    // form.
                    activity.sharedPrefs.setCurrentAccount(activity.nameInput.getText().toString());
                    Intent intent = new Intent(activity, PlaylistActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing PlaylistActivity in the task is
                    // brought forward and the activities above it are cleared; finish then removes
                    // this form as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                AddPlaylistActivity.setFormEnabled(activity, true);
                // The server's own message is shown here, unlike the empty-list case, which uses a
                // fixed string.
                ErrorDialogHelper.show(activity, message, 0);
            }
        }
    }

    /**
     * Needs a SeriesActivity target. On success the category list is rebuilt as three fixed
     * entries with ids "01", "02" and "03" followed by the loaded categories, the first loaded one
     * is selected and its data is loaded.
     */
    @Override
    public void onLoadFinished(ArrayList arrayList, boolean loaded)
    {
        SeriesActivity activity = (SeriesActivity) this.target;
        activity.progressDialog.dismiss();
        // The check short-circuits, so arrayList is not touched when loaded is false; either
        // failure ends in onLoadFailed after the dialog is dismissed.
        if (!loaded || arrayList.isEmpty()) {
            activity.onLoadFailed();
            return;
        }
        ArrayList arrayList2 = activity.categories;
        if (!arrayList2.isEmpty()) {
            arrayList2.clear();
        }
        activity.categories.add(new CategoryItem("01", activity.getString(2131886299)));
        activity.categories.add(new CategoryItem("02", activity.getString(2131886492)));
        activity.categories.add(new CategoryItem("03", activity.getString(2131886493)));
        activity.categories.addAll(arrayList);
        // Position 3 is the first loaded category because three fixed entries come first: loading
        // [A, B] gives [01, 02, 03, A, B], and index 3 is A, matching this id.
        activity.categoryId = ((CategoryItem) arrayList.get(0)).id;
        CategoryAdapter adapter = activity.categoryAdapter = new CategoryAdapter(activity, activity.categories, new SeriesCallbacks(activity, 3));
        activity.categoryList.setAdapter(adapter);
        activity.categoryAdapter.selectPosition(3);
        activity.selectedPosition = 3;
        // loadData runs after categoryId and selectedPosition are set, so it reads the first
        // loaded category.
        activity.loadData();
        // The search field gets its action handler and text watcher only after a successful load,
        // so it does nothing before categories exist.
        EditText searchInput = (EditText) activity.findViewById(2131362016);
        searchInput.setOnEditorActionListener(new EditorActionHandler(activity, 8));
        searchInput.addTextChangedListener(activity.searchWatcher);
    }

    /**
     * Always returns false, so the selection is never consumed here.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem)
    {
        ((Toolbar) this.target).getClass();
        return false;
    }

    /**
     * Needs a Toolbar target. The listener entries are notified only when no overflow presenter
     * exists or its overflow is not showing; while the overflow shows, nothing is called.
     */
    @Override
    public void onPrepareMenu(MenuModel menu)
    {
        Toolbar toolbar = (Toolbar) this.target;
        OverflowPresenter actionMenuPresenter = toolbar.D.W;
        if (actionMenuPresenter == null || !actionMenuPresenter.isOverflowShowing()) {
            // Iteration over a CopyOnWriteArrayList walks a snapshot, so entries added or removed
            // during the loop do not affect this pass.
            for (androidx.fragment.app.z_2 provider : (CopyOnWriteArrayList<androidx.fragment.app.z_2>) toolbar.m0.F) {
                provider.a.s();
            }
        }
    }

    /**
     * Selecting the root menu returns false. Any other menu is cast to SubMenuModel, which throws
     * for other types, and is forwarded to the presenter's callback; with no callback the result
     * is false.
     */
    @Override
    public boolean onSubMenuSelected(MenuModel menu)
    {
        OverflowPresenter actionMenuPresenter = (OverflowPresenter) this.target;
        MenuModel rootMenu = actionMenuPresenter.menu;
        boolean handled = false;
        if (menu == rootMenu) {
            return false;
        }
        SubMenuModel subMenu = (SubMenuModel) menu;
        subMenu.item.getClass();
        actionMenuPresenter.getClass();
        MenuCallback callback = actionMenuPresenter.callback;
        if (callback != null) {
            return callback.onSubMenuSelected(subMenu);
        }
        return handled;
    }

    /**
     * Needs a CascadingPopup target. All pending hover tasks are removed (a null token matches
     * every one), then the menu is looked up among the showing menus; if it is absent nothing is
     * scheduled.
     */
    @Override
    public void scheduleDismiss(MenuModel menu, MenuEntry item)
    {
        CascadingPopup popup = (CascadingPopup) this.target;
        popup.hoverHandler.removeCallbacksAndMessages(null);
        ArrayList list = popup.showingMenus;
        int size = list.size();
        int i = 0;
        // Linear search by identity; i ends as the menu's index or -1.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((PopupMenuInfo) list.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i != -1) {
            // The entry after the found menu is the one opened from it, or null when it is the
            // last: with showing [root, sub1, sub2] and menu sub1, i is 1 and nextInfo is sub2.
            int next = i + 1;
            PopupMenuInfo nextInfo = null;
            if (next < list.size()) {
                nextInfo = (PopupMenuInfo) list.get(next);
            }
            DispatchTask task = new DispatchTask(this, nextInfo, item, menu, 11);
            // run the hover task 200 ms from now, tagged with the menu so it can be cancelled
            long uptime = SystemClock.uptimeMillis() + 200L;
            // Uses the uptime clock, which does not count deep sleep, matching Handler.postAtTime.
            popup.hoverHandler.postAtTime(task, menu, uptime);
        }
    }

    @Override
    public void onPageSelected(int i)
    {
    }

    @Override
    public void onPageScrolled(int position, float offset)
    {
    }

    /**
     * Builds a new RequestBuilder from the config's current values with fresh defaults on every
     * call; the builder does not keep a reference to the config object itself.
     */
    public RequestBuilder buildRequest()
    {
        RequestConfig config = (RequestConfig) this.target;
        Map map2 = config.getValues();
        RequestDefaults defaults = new RequestDefaults();
        RequestBuilder builder = new RequestBuilder(map2);
        builder.defaults = defaults;
        return builder;
    }

    /**
     * Under the manager's lock, a suspension reaches the listener directly only when not already
     * suspended and the remote result is a success; every other case clears the flag and goes
     * through handleSuspended, including a second suspension while already suspended.
     */
    @Override
    public void onConnectionSuspended(int i)
    {
        ConnectionManager manager = (ConnectionManager) this.target;
        ReentrantLock reentrantLock = manager.lock;
        manager.lock.lock();
        try {
            if (!manager.suspended) {
                ConnectionStatus status = manager.remoteResult;
                if (status != null && status.isSuccess()) {
                    manager.suspended = true;
                    manager.listener.onConnectionSuspended(i);
                    return;
                }
            }
            manager.suspended = false;
            ConnectionManager.handleSuspended(manager, i);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Needs a ServiceTask target whose owner is a DownloadService. The body is saved for the head
     * of the queue, the head is removed from the parallel lists, and either the batch ends or a
     * new worker starts the next item. Index 0 of items, fileNames, urls, folders and queue must
     * refer to the same download.
     */
    public void onDownloadResponse(Call call, Response response)
    {
        ResponseBody body = response.body();
        // Counters start at zero and ProgressSource updates them as bytes pass through, with this
        // instance as the callback.
        DownloadProgress progress = new DownloadProgress();
        progress.callback = this;
        progress.bytesRead = 0L;
        progress.totalBytes = 0L;
        if (body != null) {
            try {
                // contentLength is -1 when the server sends no length, and ProgressSource receives
                // it as is.
                BufferedSource source = Okio.buffer(Okio.source(new ProgressSource(body.source().inputStream(), progress, body.contentLength())));
                ((DownloadService) ((ServiceTask) this.target).owner).storage.save((String) DownloadService.folders.get(0) + "/" + (String) DownloadService.fileNames.get(0), source, (DownloadItem) DownloadService.items.get(0));
            } catch (Exception ex) {
                // A failed save is only logged; the queue still advances below, so the item is
                // dropped rather than retried.
                Log.d("show_data", ex.toString());
            }
            ArrayList list = DownloadService.queue;
            if (!list.isEmpty()) {
                // All five lists lose their head together to stay aligned; the check is on queue
                // alone, so when it is empty nothing is removed and no next step runs.
                DownloadService.items.remove(0);
                DownloadService.fileNames.remove(0);
                DownloadService.urls.remove(0);
                DownloadService.folders.remove(0);
                list.remove(0);
                // A cancelled call ends the whole batch even when items remain; the handler gets
                // what 2 with obj "0" and finished is set.
                if (call.isCanceled() || list.isEmpty()) {
                    DownloadService finishedService = (DownloadService) ((ServiceTask) this.target).owner;
                    Message obtainMessage = finishedService.handler.obtainMessage();
                    obtainMessage.what = 2;
                    obtainMessage.obj = "0";
                    ((DownloadService) ((ServiceTask) this.target).owner).handler.sendMessage(obtainMessage);
                    ((DownloadService) ((ServiceTask) this.target).owner).finished = Boolean.TRUE;
                } else {
                    DownloadService service = (DownloadService) ((ServiceTask) this.target).owner;
                    service.getClass();
                    // The next item runs on a new thread with a ServiceTask of kind 3 over the
                    // same service.
                    service.worker = new Thread(new ServiceTask(3, service));
                    service.worker.start();
                }
            }
            return;
        }
        // Reached only when the response has no body; nothing was removed from the queue in that
        // case.
        throw new IllegalArgumentException("responseBody == null");
    }

    /**
     * Needs a NetworkSpeedActivity target. The shown speed is the mean of the current and average
     * rates, divided by 1,000,000 before formatting: current 8,000,000 and average 4,000,000 give
     * 6,000,000 and formatSpeed(6.0).
     */
    public void onSpeedUpdate(SpeedSample bandwidth)
    {
        double current = bandwidth.currentRate.doubleValue();
        double average = bandwidth.averageRate.doubleValue();
        double speedMbps = (average + current) / 2.0;
        NetworkSpeedActivity activity = (NetworkSpeedActivity) this.target;
        NetworkSpeedActivity.speedLabel = NetworkSpeedActivity.formatSpeed((float) (speedMbps / 1.0E6d));
        // runOnUiThread runs the task at once when called on the UI thread and queues it
        // otherwise, so lastSpeedLabel may be set before the task runs.
        activity.runOnUiThread(new SpeedUpdateTask(this, speedMbps, 0));
        NetworkSpeedActivity.lastSpeedLabel = NetworkSpeedActivity.speedLabel;
    }

    /**
     * Needs an ItemHolder target and reports the focus change for that holder's index to its
     * parent.
     */
    public void onFocusChanged(boolean focused)
    {
        ItemHolder holder = (ItemHolder) this.target;
        holder.parent.setItemFocused(holder.index, focused);
    }

    /**
     * Needs a ClientStream target. The path is "/" plus the method's full name; with a payload,
     * the stream is switched to GET and the encoded payload is added as the query, so
     * "pkg.Service/Call" becomes "/pkg.Service/Call?" followed by the encoded bytes.
     */
    public void sendRequest(Metadata httpConnection, byte[] payload)
    {
        Tracer.start();
        try {
            String string = "/" + ((ClientStream) this.target).method.fullName;
            if (payload != null) {
                ((ClientStream) this.target).useGet = true;
                string = string + "?" + Encoding.BASE64.encode(payload);
            }
            // The stream starts while holding its state lock, so no other code synchronized on
            // that lock touches the state during the start.
            synchronized (((ClientStream) this.target).state.lock) {
                StreamSupport.start(((ClientStream) this.target).state, httpConnection, string);
            }
        } catch (Throwable error) {
            // On failure the tracer step still runs; an error from it is attached as suppressed
            // and the original error is rethrown.
            try {
                Tracer.impl.getClass();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        Tracer.impl.getClass();
    }

    /**
     * Builds an HTTP client with a disk cache in the app cache directory, with kind 1 and the
     * client as target. The size is one fiftieth of the volume's total capacity, clamped to
     * between 5 MiB and 50 MiB.
     */
    public ActivityCallback(Context context)
    {
        this.kind = 1;
        StringBuilder sb = ImageUtils.builder;
        File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        // The directory is created when missing, before StatFs queries its volume.
        if (!file.exists()) {
            file.mkdirs();
        }
        long freeSpace = 5242880L;
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            // Block count times block size is the volume's total size: a 200,000,000-byte volume
            // gives 4,000,000, and a 16 GiB volume gives 343,597,383.
            freeSpace = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Clamps the result: 4,000,000 is raised to 5,242,880 and 343,597,383 is lowered to
        // 52,428,800; when StatFs threw, the 5 MiB default passes unchanged.
        long maxSize = Math.max(Math.min(freeSpace, 52428800L), 5242880L);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(new Cache(file, maxSize));
        OkHttpClient client = builder.build();
        this.target = client;
    }

    /**
     * Kind 3 allocates a Class without running a constructor, kind 4 builds an EnumMap from a
     * parameterized type, and every other kind calls a no-argument Constructor.
     */
    @Override
    public Object createInstance()
    {
        Object object = this.target;
        switch (this.kind) {
            case 3: {
                Class cls = (Class) object;
                try {
                    return Allocators.DEFAULT.allocate(cls);
                } catch (Exception e) {
                    // Allocation failures are wrapped in a RuntimeException that names the class.
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }
            case 4: {
                Type type = (Type) object;
                if (type instanceof ParameterizedType) {
                    // Only the first type argument is used: for EnumMap<Color, String> it is
                    // Color, giving new EnumMap(Color.class); a wildcard or type variable is not a
                    // Class and is rejected.
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type2 instanceof Class) {
                        return new EnumMap((Class) type2);
                    }
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                throw new JsonIOException("Invalid EnumMap type: " + type.toString());
            }
            default: {
                Constructor constructor = (Constructor) object;
                try {
                    // A null varargs array is treated by reflection as no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException throwable) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", throwable);
                } catch (InvocationTargetException throwable2) {
                    // The constructor's own exception is unwrapped, so the cause shown is what the
                    // constructor threw.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", throwable2.getCause());
                } catch (IllegalAccessException accessError) {
                    AccessRule filter = ReflectionSupport.accessFilter;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", accessError);
                }
            }
        }
    }

    /**
     * Kind 12 with a new AtomicLong that starts at 0.
     */
    public ActivityCallback()
    {
        this.kind = 12;
        this.target = new AtomicLong();
    }

    // The category loader starts with the same step as the other loaders.
    @Override
    public void onLoadStarted()
    {
        // For kind 28 this shows the series progress dialog, which onLoadFinished dismisses.
        onStart();
    }
}
