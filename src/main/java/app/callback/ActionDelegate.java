/*
 * Packs ten unrelated callback interfaces into one class: each instance pairs an int kind with a
 * target object, and each method that uses target casts it to the type its role needs, so a call
 * only works on an instance built for that role. Connection callbacks update a ConnectionManager's
 * status under its lock, and load callbacks drive the progress dialogs, empty views and category
 * lists of browsing activities. The rest cover a one-event cue timeline, menu forwarding, random
 * numbers, audio attributes, a one-way binder call, app set ID error mapping and EnumSet
 * construction.
 */
package app.callback;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.z_2;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.work.impl.WorkDatabase;

import app.adapter.CategoryAdapter;
import app.api.ApiError;
import app.appset.AppSetClient;
import app.checks.ParameterChecks;
import app.connection.ConnectionStatus;
import com.google.gson.JsonIOException;
import app.events.EventSink;
import app.handlers.EditorActionHandler;
import app.handlers.FilterCallbacks;
import app.handlers.FilterPlaylistCallbacks;
import app.handlers.LiveTvActivityCallbacks;
import app.handlers.LiveTvCallbacks;
import app.handlers.MovieActivityCallbacks;
import app.handlers.MovieCallbacks;
import app.ids.AppSetIdProvider;
import app.imagecache.CacheUtils;
import com.squareup.picasso.LruCache;
import app.json.ObjectFactory;
import app.loader.LoadCallback;
import app.log.Logger;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menuview.MenuItemClickListener;
import app.model.CategoryItem;
import app.parcel.ParcelUtils;
import app.provider.DefaultProvider;
import app.service.ServiceClient;
import app.service.ServiceData;
import app.tasks.TaskContinuation;
import app.tasks.TaskResult;
import app.telemetry.TelemetryClient;
import app.telemetry.TelemetryService;
import app.text.CueTimeline;
import app.utils.ViewUtils;
import app.work.WorkListener;

import com.awkng.player.R;
import com.awkng.player.activity.FilterActivity;
import com.awkng.player.activity.FilterPlaylistActivity;
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.MovieActivity;
import com.awkng.player.activity.MultipleScreenActivity;
import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.SeriesActivity;
import app.data.PreferencesHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

public class ActionDelegate implements ConnectionListener, ConnectionFailureListener, CueTimeline, MenuCallback, MenuItemClickListener, WorkListener, EventSink, TaskContinuation, LoadCallback, ObjectFactory {
    /**
     * Picks the branch in onLoadStarted, which names kinds 21, 22, 24, 25, 27 and 28, and in
     * onLoadFinished, which names the same kinds except 28; any other value reaches the default
     * case.
     */
    public final int kind;
    /**
     * Set once by a constructor. Methods that use it cast it without a type check, so its runtime
     * type decides which methods may be called.
     */
    public final Object target;

    /**
     * Takes both values from the caller, so it fits any role whose target is built elsewhere, such
     * as an activity for the load callbacks or the list returned by cuesAt.
     */
    public ActionDelegate(int kind, Object any) {
        this.kind = kind;
        this.target = any;
    }

    /**
     * Kind 12 with a WorkDatabase target, which is passed through ParameterChecks.requireNonNull
     * with its parameter name before it is stored.
     */
    public ActionDelegate(WorkDatabase workDatabase) {
        this.kind = 12;
        ParameterChecks.requireNonNull(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    /**
     * Kind 2, with an LruCache sized from the heap limit the system reports for this app.
     */
    public ActionDelegate(Context ctx) {
        this.kind = 2;
        StringBuilder sb = CacheUtils.keyBuilder;
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService("activity");
        // FLAG_LARGE_HEAP is set when the manifest requests a large heap, and both memory classes
        // are in megabytes. The long multiply below keeps the byte count from overflowing int: a
        // memory class of 256 gives 268435456 / 7 = 38347922 bytes.
        int memoryClass = ((ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                ? activityManager.getLargeMemoryClass()
                : activityManager.getMemoryClass();
        // a seventh of the memory class, in bytes
        this.target = new LruCache((int) (memoryClass * 1048576L / 7L));
    }

    /**
     * Builds the target from kind alone: 5 gets DefaultProvider.create(), 13 gets an AtomicLong
     * for increment, and 16 gets a Random for nextBoundedGaussian and nextInRange.
     */
    public ActionDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.target = DefaultProvider.create();
                break;
            case 13:
                this.target = new AtomicLong();
                break;
            case 16:
                // Seeded from the wall clock, so two instances created in the same millisecond
                // produce the same sequence.
                this.target = new Random(System.currentTimeMillis());
                break;
            // Every other kind gets an AudioAttributes.Builder, which is the type setUsageValue
            // and buildAudioAttributes cast to.
            default:
                this.target = new AudioAttributes.Builder();
                break;
        }
    }

    /**
     * Needs the kind 13 target. getAndAdd makes each call add exactly one, even when several
     * threads call at once.
     */
    @Override
    public void increment() {
        ((AtomicLong) this.target).getAndAdd(1);
    }

    @Override
    public void onLoadStarted() {
        // Shows the progress dialog of the activity named by kind before a load runs;
        // onLoadFinished dismisses it for the same kinds.
        switch (this.kind) {
            case 21:
                FilterActivity filterActivity = (FilterActivity) this.target;
                filterActivity.progressDialog.show();
                return;
            case 22:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) this.target;
                filterPlaylistActivity.progressDialog.show();
                return;
            // Although it is written between cases, default only catches kinds not named by any
            // case. It expects a SeriesActivity and shows no dialog: with no items it makes the
            // empty view VISIBLE (0) and the content GONE (8), and with items it does nothing.
            default:
                SeriesActivity seriesActivity = (SeriesActivity) this.target;
                if (seriesActivity.items.isEmpty()) {
                    seriesActivity.emptyView.setVisibility(0);
                    seriesActivity.contentView.setVisibility(8);
                    return;
                }
                return;
            case 24:
                LiveTvActivity liveTvActivity = (LiveTvActivity) this.target;
                liveTvActivity.progressDialog.show();
                return;
            case 25:
                MovieActivity movieActivity = (MovieActivity) this.target;
                movieActivity.progressDialog.show();
                return;
            case 27:
                PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) this.target;
                playlistLiveTvActivity.progressDialog.show();
                return;
            case 28:
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) this.target;
                playlistMovieActivity.progressDialog.show();
                return;
        }
    }

    /**
     * Part of a timeline holding a single event at time 0. A time before it, say -5, yields index
     * 0, while 0 or any later time yields -1 because no event follows.
     */
    @Override
    public int nextEventIndex(long time) {
        return (time < 0) ? 0 : -1;
    }

    /**
     * Records success and recomputes the manager's state while holding its lock, so both steps
     * happen as one unit for other holders of the same lock.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ConnectionManager gm = (ConnectionManager) this.target;
        gm.lock.lock();
        try {
            ConnectionStatus status = ConnectionStatus.SUCCESS;
            gm.connectionStatus = status;
            ConnectionManager.updateState(gm);
        } finally {
            gm.lock.unlock();
        }
    }

    /**
     * Needs the default-kind builder. The usage set by setUsageValue, if any, is carried into the
     * platform AudioAttributes wrapped here.
     */
    public AudioAttributesImpl buildAudioAttributes() {
        AudioAttributes.Builder builder = (AudioAttributes.Builder) this.target;
        return new AudioAttributesImplApi21(builder.build());
    }

    /**
     * Cancellation changes nothing for any kind, so the progress dialog shown by onLoadStarted is
     * left as it is.
     */
    @Override
    public void onLoadCancelled() {
    }

    /**
     * Draws a standard normal value and scales it by 1/3, so three standard deviations map to ±1.
     * Results outside the open interval (-1, 1) are rejected and drawn again: a draw of 2.4
     * returns 0.8, while 3.3 gives 1.1 and triggers another draw.
     */
    public double nextBoundedGaussian() {
        double gaussian = ((Random) this.target).nextGaussian() / 3.0;
        if (gaussian > -1.0 && gaussian < 1.0)
            return gaussian;
        // Rejection happens for about 0.27% of draws, so the recursion rarely goes more than one
        // level deep.
        return nextBoundedGaussian();
    }

    /**
     * Same locked update as onConnected, but it stores the status passed in.
     */
    @Override
    public void onFailed(ConnectionStatus status) {
        ConnectionManager gm = (ConnectionManager) this.target;
        gm.lock.lock();
        try {
            gm.connectionStatus = status;
            ConnectionManager.updateState(gm);
        } finally {
            gm.lock.unlock();
        }
    }

    /**
     * Only index 0 exists. Logger.check receives whether that holds, and the event's time is
     * always 0.
     */
    @Override
    public long eventTime(int index) {
        Logger.check(index == 0);
        return 0;
    }

    @Override
    public void onLoadFinished(ArrayList arrayList, boolean success) {
        switch (this.kind) {
            case 21:
                FilterActivity filterActivity = (FilterActivity) this.target;
                filterActivity.progressDialog.dismiss();
                // A finishing activity gets its dialog dismissed but nothing else, so no views are
                // touched on the way out; only kinds 21 and 22 make this check.
                if (filterActivity.isFinishing())
                    return;
                if (success == true) {
                    if (!arrayList.isEmpty()) {
                        // Three fixed entries come before the loaded ones, so the first loaded
                        // category sits at position 3. The id stored here matches the
                        // selectPosition(3) below. Cleared first so a reload does not add them twice.
                        filterActivity.categories.clear();
                        filterActivity.categories.add(new CategoryItem("01", filterActivity.getString(R.string.global_all)));
                        filterActivity.categories.add(new CategoryItem("02", filterActivity.getString(R.string.global_latest)));
                        filterActivity.categories.add(new CategoryItem("03", filterActivity.getString(R.string.global_favourites)));
                        filterActivity.categories.addAll(arrayList);
                        filterActivity.selectedCategoryId = ((CategoryItem) arrayList.get(0)).id;
                        filterActivity.categoryAdapter = new CategoryAdapter(filterActivity, filterActivity.categories, new FilterCallbacks(filterActivity, 1));
                        filterActivity.categoryList.setAdapter(filterActivity.categoryAdapter);
                        filterActivity.categoryAdapter.selectPosition(3);
                        filterActivity.selectedPosition = 3;
                        filterActivity.loadData();
                        // The search box listeners are attached only on this success path, after
                        // the first load has started.
                        EditText editText = (EditText) filterActivity.findViewById(R.id.search_query);
                        editText.setOnEditorActionListener(new EditorActionHandler(filterActivity, 1));
                        editText.addTextChangedListener(filterActivity.searchWatcher);
                    } else {
                        filterActivity.showNoData();
                        return;
                    }
                } else {
                    filterActivity.showNoData();
                    return;
                }
                return;
            case 22:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) this.target;
                filterPlaylistActivity.progressDialog.dismiss();
                if (filterPlaylistActivity.isFinishing())
                    return;
                // Kind 22 adds no fixed entries, so the first loaded category sits at position 0
                // and is identified by name rather than by id.
                if (success == true) {
                    if (!arrayList.isEmpty()) {
                        filterPlaylistActivity.categories.clear();
                        filterPlaylistActivity.categories.addAll(arrayList);
                        filterPlaylistActivity.selectedCategoryName = ((CategoryItem) arrayList.get(0)).name;
                        filterPlaylistActivity.categoryAdapter = new CategoryAdapter(filterPlaylistActivity, filterPlaylistActivity.categories, new FilterPlaylistCallbacks(filterPlaylistActivity, 2));
                        filterPlaylistActivity.categoryList.setAdapter(filterPlaylistActivity.categoryAdapter);
                        filterPlaylistActivity.categoryAdapter.selectPosition(0);
                        // After the clear and addAll, categories.get(0) is the same item as
                        // arrayList.get(0), so this repeats the name set above.
                        filterPlaylistActivity.selectedCategoryName = ((CategoryItem) filterPlaylistActivity.categories.get(0)).name;
                        filterPlaylistActivity.selectedPosition = 0;
                        // A locked first category is not loaded directly. It goes to PreferencesHelper with the
                        // selected position.
                        if (ViewUtils.isLocked(((CategoryItem) filterPlaylistActivity.categories.get(0)).name)) {
                            new PreferencesHelper(filterPlaylistActivity, filterPlaylistActivity.selectedPosition, new FilterPlaylistCallbacks(filterPlaylistActivity, 3));
                        } else {
                            filterPlaylistActivity.loadData();
                        }
                        EditText editText = (EditText) filterPlaylistActivity.findViewById(R.id.search_query);
                        editText.setOnEditorActionListener(new EditorActionHandler(filterPlaylistActivity, 2));
                        editText.addTextChangedListener(filterPlaylistActivity.searchWatcher);
                    } else {
                        filterPlaylistActivity.showNoData();
                        return;
                    }
                } else {
                    filterPlaylistActivity.showNoData();
                    return;
                }
                return;
            case 24:
                LiveTvActivity liveTvActivity = (LiveTvActivity) this.target;
                liveTvActivity.progressDialog.dismiss();
                // Kinds 24 and 25 repeat kind 21 for LiveTvActivity and MovieActivity: three fixed
                // entries come first, and the first loaded category is selected at position 3.
                // Either a failed load or an empty list shows the no-data view.
                if (success == true && !arrayList.isEmpty()) {
                    // Clearing first keeps a repeated load from stacking a second copy of the
                    // fixed and loaded entries.
                    if (!liveTvActivity.categories.isEmpty()) {
                        liveTvActivity.categories.clear();
                    }
                    liveTvActivity.categories.add(new CategoryItem("01", liveTvActivity.getString(R.string.global_all)));
                    liveTvActivity.categories.add(new CategoryItem("02", liveTvActivity.getString(R.string.global_latest)));
                    liveTvActivity.categories.add(new CategoryItem("03", liveTvActivity.getString(R.string.global_favourites)));
                    liveTvActivity.categories.addAll(arrayList);
                    liveTvActivity.selectedCategoryId = ((CategoryItem) arrayList.get(0)).id;
                    liveTvActivity.categoryAdapter = new CategoryAdapter(liveTvActivity, liveTvActivity.categories, new LiveTvActivityCallbacks(liveTvActivity, 2));
                    liveTvActivity.categoryList.setAdapter(liveTvActivity.categoryAdapter);
                    liveTvActivity.categoryAdapter.selectPosition(3);
                    liveTvActivity.selectedPosition = 3;
                    liveTvActivity.loadData();
                    EditText editText = (EditText) liveTvActivity.findViewById(R.id.search_query);
                    editText.setOnEditorActionListener(new EditorActionHandler(liveTvActivity, 3));
                    editText.addTextChangedListener(liveTvActivity.searchWatcher);
                    return;
                } else {
                    liveTvActivity.showNoData();
                    return;
                }
            case 25:
                MovieActivity movieActivity = (MovieActivity) this.target;
                movieActivity.progressDialog.dismiss();
                if (success == true && !arrayList.isEmpty()) {
                    if (!movieActivity.categories.isEmpty()) {
                        movieActivity.categories.clear();
                    }
                    movieActivity.categories.add(new CategoryItem("01", movieActivity.getString(R.string.global_all)));
                    movieActivity.categories.add(new CategoryItem("02", movieActivity.getString(R.string.global_latest)));
                    movieActivity.categories.add(new CategoryItem("03", movieActivity.getString(R.string.global_favourites)));
                    movieActivity.categories.addAll(arrayList);
                    movieActivity.selectedCategoryId = ((CategoryItem) arrayList.get(0)).id;
                    movieActivity.categoryAdapter = new CategoryAdapter(movieActivity, movieActivity.categories, new MovieActivityCallbacks(movieActivity, 2));
                    movieActivity.categoryList.setAdapter(movieActivity.categoryAdapter);
                    movieActivity.categoryAdapter.selectPosition(3);
                    movieActivity.selectedPosition = 3;
                    movieActivity.loadData();
                    EditText editText = (EditText) movieActivity.findViewById(R.id.search_query);
                    editText.setOnEditorActionListener(new EditorActionHandler(movieActivity, 4));
                    editText.addTextChangedListener(movieActivity.searchWatcher);
                    return;
                } else {
                    movieActivity.showNoData();
                    return;
                }
            // Kind 27 and the default case follow kind 22 without the fixed entries or the lock
            // check: position 0 is selected and loadData runs at once.
            case 27:
                PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) this.target;
                playlistLiveTvActivity.progressDialog.dismiss();
                if (success == true && !arrayList.isEmpty()) {
                    if (!playlistLiveTvActivity.categories.isEmpty()) {
                        playlistLiveTvActivity.categories.clear();
                    }
                    playlistLiveTvActivity.categories.addAll(arrayList);
                    playlistLiveTvActivity.selectedCategoryName = ((CategoryItem) arrayList.get(0)).name;
                    playlistLiveTvActivity.categoryAdapter = new CategoryAdapter(playlistLiveTvActivity, playlistLiveTvActivity.categories, new LiveTvCallbacks(playlistLiveTvActivity, 2));
                    playlistLiveTvActivity.categoryList.setAdapter(playlistLiveTvActivity.categoryAdapter);
                    playlistLiveTvActivity.categoryAdapter.selectPosition(0);
                    playlistLiveTvActivity.selectedCategoryName = ((CategoryItem) playlistLiveTvActivity.categories.get(0)).name;
                    playlistLiveTvActivity.selectedPosition = 0;
                    playlistLiveTvActivity.loadData();
                    EditText editText = (EditText) playlistLiveTvActivity.findViewById(R.id.search_query);
                    editText.setOnEditorActionListener(new EditorActionHandler(playlistLiveTvActivity, 5));
                    editText.addTextChangedListener(playlistLiveTvActivity.searchWatcher);
                    return;
                } else {
                    playlistLiveTvActivity.showNoData();
                    return;
                }
            // Any kind not named above, 28 included, is treated as a PlaylistMovieActivity.
            default:
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) this.target;
                playlistMovieActivity.progressDialog.dismiss();
                if (success == true && !arrayList.isEmpty()) {
                    if (!playlistMovieActivity.categories.isEmpty()) {
                        playlistMovieActivity.categories.clear();
                    }
                    playlistMovieActivity.categories.addAll(arrayList);
                    playlistMovieActivity.selectedCategoryName = ((CategoryItem) arrayList.get(0)).name;
                    playlistMovieActivity.categoryAdapter = new CategoryAdapter(playlistMovieActivity, playlistMovieActivity.categories, new MovieCallbacks(playlistMovieActivity, 2));
                    playlistMovieActivity.categoryList.setAdapter(playlistMovieActivity.categoryAdapter);
                    playlistMovieActivity.categoryAdapter.selectPosition(0);
                    playlistMovieActivity.selectedCategoryName = ((CategoryItem) playlistMovieActivity.categories.get(0)).name;
                    playlistMovieActivity.selectedPosition = 0;
                    playlistMovieActivity.loadData();
                    EditText editText = (EditText) playlistMovieActivity.findViewById(R.id.search_query);
                    editText.setOnEditorActionListener(new EditorActionHandler(playlistMovieActivity, 6));
                    editText.addTextChangedListener(playlistMovieActivity.searchWatcher);
                    return;
                } else {
                    playlistMovieActivity.showNoData();
                    return;
                }
        }
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) this.target;
        MenuItemClickListener listener = actionMenuView.f0;
        if (listener == null)
            return false;
        Toolbar toolbar = (Toolbar) ((ActionDelegate) listener).target;
        Iterator it = ((CopyOnWriteArrayList) toolbar.m0.F).iterator();
        while (it.hasNext()) {
            if (((z_2) it.next()).a.o()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the mode change only when the ActionMenuView has a callback stored; otherwise the
     * change is dropped.
     */
    @Override
    public void onModeChanged(MenuModel menu) {
        ActionMenuView actionMenuView = (ActionMenuView) this.target;
        MenuModeCallback callback = actionMenuView.a0;
        if (callback != null) {
            callback.onModeChanged(menu);
        }
    }

    /**
     * The target list holds the cues of the single event at time 0. They apply from time 0 onward,
     * and any negative time gets an empty list.
     */
    @Override
    public List cuesAt(long time) {
        if (time >= 0) {
            return (List) this.target;
        }
        return Collections.emptyList();
    }

    /**
     * Target must be a MultipleScreenActivity; the position goes unchanged to selectScreen.
     */
    @Override
    public void onPositionSelected(int position) {
        MultipleScreenActivity multipleScreenActivity = (MultipleScreenActivity) this.target;
        multipleScreenActivity.selectScreen(position);
    }

    /**
     * Both branches map onto min..max inclusive. Uniform: for 1..6, nextInt(6) + 1 gives 1 to 6
     * evenly. Gaussian: |g| lies in [0, 1), so |g| * 6 truncates to 0..5 and results cluster near
     * min; g = -0.4 gives (int) 2.4 + 1 = 3. If max < min, the uniform branch passes a
     * non-positive bound and nextInt throws IllegalArgumentException.
     */
    public int nextInRange(int min, int max, boolean gaussian) {
        return gaussian
                ? (int) (Math.abs(nextBoundedGaussian()) * (max - min + 1)) + min
                : ((Random) this.target).nextInt(max - min + 1) + min;
    }

    /**
     * Needs the default-kind builder. The usage is stored on the shared builder and this instance
     * is returned so calls can chain before buildAudioAttributes; every value other than 16 passes
     * through unchanged.
     */
    public ActionDelegate setUsageValue(int usage) {
        // usage 16 is passed on as 12
        int attrUsage = (usage == 16) ? 12 : usage;

        AudioAttributes.Builder builder = (AudioAttributes.Builder) this.target;
        builder.setUsage(attrUsage);
        return this;
    }

    /**
     * Target is optional ServiceData. The parcel carries the service's interface token, then a
     * presence flag: 0 alone when data is null, or 1 followed by the data's own parcel form. It is
     * sent as transaction code 1 with flag 1 (one-way), so no reply parcel is needed, and the task
     * is completed with a null result once transact returns.
     */
    @Override
    public void execute(Object one, Object two) {
        try {
            ServiceClient client = (TelemetryClient) one;
            TaskSource taskSource = (TaskSource) two;
            TelemetryService service = (TelemetryService) client.getService();
            ServiceData data = (ServiceData) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.F);
            int marker = ParcelUtils.initMarker;
            if (data == null)
                parcel.writeInt(0);
            else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                service.E.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                parcel.recycle();
            }
            taskSource.setResult(null);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, reaches the caller unwrapped through sneakyThrow, and
            // the task is then left without a result.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Alternates on the manager's suspendNotified flag while holding the lock. A first suspension
     * notifies the callbacks directly and sets the flag; the next one clears it and goes through
     * dispatchSuspended, and so on.
     */
    @Override
    public void onSuspended(int cause) {
        ConnectionManager gm = (ConnectionManager) this.target;
        ReentrantLock lock = gm.lock;
        lock.lock();
        try {
            if (gm.suspendNotified) {
                gm.suspendNotified = false;
                ConnectionManager.dispatchSuspended(gm, cause);
            } else {
                gm.suspendNotified = true;
                gm.callbacks.onConnectionSuspended(cause);
            }
            return;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Same as setUsageValue, including the mapping of 16.
     */
    public ActionDelegate setUsage2(int usage) {
        return setUsageValue(usage);
    }

    /**
     * Successful and canceled tasks come back unchanged. Only a failed task is inspected, and only
     * an ApiError exception is mapped by its status code.
     */
    @Override
    public Object then(TaskResult task) {
        AppSetIdProvider provider = (AppSetIdProvider) this.target;
        if (!task.isSuccessful()) {
            if (task.canceled)
                return task;
        } else {
            return task;
        }
        Exception exception = task.getException();
        if (!(exception instanceof ApiError))
            return task;
        int code = ((ApiError) exception).status.code;
        // Codes 43001, 43002, 43003 and 17 retry through the provider's fallback AppSetClient and
        // return that new task. Codes 43000 and 15 become tasks failed with a readable message,
        // and any other code keeps the original failure. For example, code 17 gives the fallback's
        // requestId() result.
        return (code == 43001 || code == 43002 || code == 43003 || code == 17)
                ? ((AppSetClient) provider.fallback).requestId()
                : (code == 43000)
                ? TaskResult.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."))
                : (code == 15)
                ? TaskResult.forException(new Exception("The operation to get app set ID timed out. Please try again later."))
                : task;
    }

    /**
     * The timeline holds exactly one event, matching eventTime and nextEventIndex.
     */
    @Override
    public int eventCount() {
        return 1;
    }

    /**
     * target must be a parameterized type whose first argument is a class. EnumSet<Color> yields
     * an empty EnumSet of Color. A raw EnumSet, or one with a type variable, throws JsonIOException.
     */
    @Override
    public Object construct() {
        Type type = ((Type) this.target);
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) elementType);
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the original throwable propagates as it
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
