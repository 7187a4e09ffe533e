/*
 * Runs one deferred action chosen by an integer code, with target as the object that action works
 * on. Each case casts target to the type it expects, so the code and the target's type must agree
 * or run throws ClassCastException. The cases cover a delegating constraint-tracking worker, a
 * timeout trigger, dispatcher posting, analytics release, paging loads, a speed test, player
 * watchdog, seek and reconnect ticks, registration release and settings screens. Any code not
 * matched, including negative ones, falls through to the default branch.
 */
package app.work.core;

import android.media.audiofx.LoudnessEnhancer;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.FilterActivity;
import com.awkng.player.activity.FilterPlaylistActivity;
import com.awkng.player.activity.LauncherActivity;
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.MovieActivity;
import com.awkng.player.activity.NetworkSpeedActivity;
import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.RadioActivity;
import com.awkng.player.activity.SeriesActivity;
import com.awkng.player.activity.player.PlayerEpisodesActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;
import com.awkng.player.activity.player.PlayerMovieActivity;
import com.awkng.player.activity.player.PlayerSingleURLActivity;
import com.awkng.player.activity.setting.SettingAutomationActivity;
import com.awkng.player.activity.setting.SettingFormatActivity;
import com.awkng.player.activity.setting.SettingGeneralActivity;
import com.awkng.player.activity.setting.SettingMultiScreenActivity;

import analytics.AnalyticsEvent;
import analytics.PlaybackAnalyticsCollector;
import app.callback.ActivityCallback;
import app.callback.ActionDelegate;
import compat.BaseCompatActivity;
import concurrent.ObservableFuture;
import app.constants.AppConstants;
import constraints.ConstraintsTracker;
import app.dialogs.ErrorDialogHelper;
import app.tasks.DispatchTask;
import futures.CancelledState;
import futures.SettableResultFuture;
import app.task.BlurTask;
import impl.WorkManagerImplementation;
import listeners.DelegateCompletionListener;
import lists.ListUtils;
import app.asynctask.LoadDataTask;
import media.Episode;
import playback.PlaybackHolder;
import player.PlaybackState;
import player.PlayerController;
import player.PlayerWatchdog;
import scheduling.DispatcherOwner;
import rpc.RetryTimer;
import scheduling.TimeoutHolder;
import app.handlers.InfiniteScrollListener;
import session.PendingResult;
import session.Registration;
import session.ReleaseCallback;
import speedtest.DownloadSpeedTest;
import state.TaskState;
import app.data.UserLoader;
import timers.ActivityTicker;
import app.utils.ViewUtils;
import workers.TrackingConstants;
import workspec.ConstraintTrackerSet;
import workspec.TaskHandle;
import workspec.WorkSpecRecord;
import workspec.WorkSpecStore;

import java.util.ArrayList;

/** Runs one of several deferred actions; {@code action} selects which one is applied to {@code target}. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch case in run; values 0 to 28 each have their own branch and every other
     * value takes the default branch.
     */
    public final int action;
    /**
     * Kept uncast and cast only inside run, so a wrong type shows up when the task runs, not when
     * it is built.
     */
    public final Object target;

    public TaskRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Case 0 expects a CoroutineWorker target and passes it as the only argument to
                // the static call on that class.
                CoroutineWorker.a((CoroutineWorker) this.target);
                break;
            case 1:
                // Triggers the handle only when its TaskState is neither done nor cancelled, so a
                // late timeout does not act on finished work; pending is cleared on every path,
                // including a null handle.
                TimeoutHolder timeoutHolder = (TimeoutHolder) this.target;
                TaskHandle handle = timeoutHolder.handle;
                if (handle != null) {
                    // handle.state is cast to TaskState, so a handle holding any other state type
                    // fails here.
                    TaskState taskState = (TaskState) handle.state;
                    if (!taskState.done && !taskState.cancelled) {
                        handle.trigger();
                    }
                }
                timeoutHolder.pending = null;
                break;
            case 2:
                RetryTimer dispatcher = ((DispatcherOwner) this.target).dispatcher;
                // The DispatchTask is handed to the dispatcher's own executor instead of running
                // on the thread that runs this task.
                dispatcher.executor.execute(new DispatchTask(25, dispatcher));
                break;
            case 3:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                // When G already holds a CancelledState, the branch returns before reading input
                // or setting any result.
                if (worker.G.value instanceof CancelledState) {
                    return;
                }
                // The delegate's class name comes from the worker's input data; a null or empty
                // name ends in a FailureResult, logged at error level.
                String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                WorkLogger logger = WorkLogger.get();
                if (className == null || className.length() == 0) {
                    logger.error(TrackingConstants.TAG, "No worker to delegate to.");
                    SettableResultFuture future = worker.G;
                    future.set(new FailureResult());
                } else {
                    // H is stored on the worker, then read back both for the null check and for
                    // the startWork call further down.
                    worker.H = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.D);
                    if (worker.H == null) {
                        logger.debug(TrackingConstants.TAG, "No worker to delegate to.");
                        SettableResultFuture future2 = worker.G;
                        future2.set(new FailureResult());
                    } else {
                        // The worker's WorkSpecRecord is looked up by its id string; with no
                        // record the result is a FailureResult, set without any log line.
                        WorkManagerImplementation workManager = WorkManagerImplementation.getInstance(worker.getApplicationContext());
                        WorkSpecStore workSpecStore = workManager.database.workSpecStore();
                        String id = worker.getId().toString();
                        WorkSpecRecord workSpec = workSpecStore.findById(id);
                        if (workSpec == null) {
                            SettableResultFuture future3 = worker.G;
                            String tag = TrackingConstants.TAG;
                            future3.set(new FailureResult());
                        } else {
                            ConstraintTrackerSet trackers = workManager.trackers;
                            // A ConstraintsTracker over the shared trackers and this worker gets a
                            // one-element list holding the record, then is asked whether all
                            // constraints hold for this worker's id; unmet constraints give a
                            // RetryResult, not a failure.
                            ConstraintsTracker tracker = new ConstraintsTracker(trackers, worker);
                            tracker.replace(ListUtils.listOf(workSpec));
                            String workerId = worker.getId().toString();
                            if (!tracker.allConstraintsMet(workerId)) {
                                logger.debug(TrackingConstants.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                                SettableResultFuture future4 = worker.G;
                                future4.set(new RetryResult());
                            } else {
                                logger.debug(TrackingConstants.TAG, "Constraints met for delegate " + className);
                                try {
                                    WorkerBase delegate = worker.H;
                                    // startWork is called inside try, so a throw from the delegate
                                    // turns into a retry or failure result instead of escaping
                                    // run.
                                    ObservableFuture startWork = delegate.startWork();
                                    // On this path nothing is set on G here; completion is left to
                                    // the DelegateCompletionListener attached to startWork's
                                    // future, run on the worker's background executor.
                                    startWork.addListener(new DelegateCompletionListener(worker, 27, startWork), worker.getBackgroundExecutor());
                                } catch (Throwable th) {
                                    String logTag = TrackingConstants.TAG;
                                    String message = "Delegated worker " + className + " threw exception in startWork.";
                                    // The stack trace is logged only when the level is debug or more
                                    // verbose.
                                    if (logger.loggingLevel <= Log.DEBUG) {
                                        Log.d(logTag, message, th);
                                    }
                                    // Under a lock on E, F decides the outcome after startWork
                                    // throws: true gives a RetryResult, false a FailureResult.
                                    synchronized (worker.E) {
                                        if (worker.F) {
                                            logger.debug(logTag, "Constraints were unmet, Retrying.");
                                            SettableResultFuture future5 = worker.G;
                                            future5.set(new RetryResult());
                                        } else {
                                            SettableResultFuture future6 = worker.G;
                                            future6.set(new FailureResult());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 4:
                PlaybackAnalyticsCollector collector = (PlaybackAnalyticsCollector) this.target;
                // The event carries the collector's current event time, and the listeners are
                // released only after it has been sent.
                collector.sendEvent(collector.currentEventTime(), 1028, new AnalyticsEvent(14));
                collector.listeners.release();
                break;
            case 5:
                ((DetailsMovieActivity) this.target).reloadDetails();
                break;
            case 6:
                int filterRequestCode = FilterActivity.requestCode;
                FilterActivity filterActivity = (FilterActivity) this.target;
                filterActivity.getClass();
                // Starts a LoadDataTask for this activity with an ActionDelegate as its callback,
                // executed with an empty String array.
                new LoadDataTask(filterActivity, 1, new ActionDelegate(21, filterActivity)).execute(new String[0]);
                break;
            case 7:
                FilterActivity filterActivity2 = (FilterActivity) ((InfiniteScrollListener) this.target).activity;
                // isLoadingMore is set to TRUE before loadData() so that call runs with the flag
                // already set; the other paging screens below repeat this order.
                filterActivity2.isLoadingMore = Boolean.TRUE;
                filterActivity2.loadData();
                break;
            case 8:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) ((InfiniteScrollListener) this.target).activity;
                filterPlaylistActivity.isLoadingMore = Boolean.TRUE;
                filterPlaylistActivity.loadData();
                break;
            case 9:
                // The LauncherActivity is reached through the ActivityCallback's target field, not
                // through this task's target directly.
                ViewUtils.openMainScreen((LauncherActivity) ((ActivityCallback) this.target).target);
                break;
            case 10:
                LiveTvActivity liveTvActivity = (LiveTvActivity) ((InfiniteScrollListener) this.target).activity;
                liveTvActivity.isLoadingMore = Boolean.TRUE;
                liveTvActivity.loadData();
                break;
            case 11:
                MovieActivity movieActivity = (MovieActivity) ((InfiniteScrollListener) this.target).activity;
                movieActivity.isLoadingMore = Boolean.TRUE;
                movieActivity.loadData();
                break;
            case 12:
                int speedRequestCode = NetworkSpeedActivity.requestCode;
                NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) this.target;
                networkSpeedActivity.getClass();
                // With a connection, the start button is hidden (8 is View.GONE) and the progress
                // and result views are shown (0 is View.VISIBLE) before the test starts; without
                // one, only an error dialog appears.
                if (ViewUtils.isNetworkConnected(networkSpeedActivity)) {
                    networkSpeedActivity.startButton.setVisibility(8);
                    networkSpeedActivity.progressBar.setVisibility(0);
                    networkSpeedActivity.resultView.setVisibility(0);
                    DownloadSpeedTest speedTest = new DownloadSpeedTest();
                    speedTest.context = networkSpeedActivity;
                    // Test results are delivered to an ActivityCallback built with code 24 on this
                    // same activity.
                    speedTest.listener = new ActivityCallback(24, networkSpeedActivity);
                    // The built-in URL names a placeholder host; the speed_test_url setting points the test elsewhere.
                    speedTest.url = networkSpeedActivity.testUrl("https://files.example/uploads/1Mo.dat");
                    speedTest.mode = 1;
                    speedTest.start();
                } else {
                    ErrorDialogHelper.show(networkSpeedActivity, networkSpeedActivity.getString(2131886213), 0);
                }
                break;
            case 13:
                PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) ((InfiniteScrollListener) this.target).activity;
                playlistLiveTvActivity.isLoadingMore = Boolean.TRUE;
                playlistLiveTvActivity.loadData();
                break;
            case 14:
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) ((InfiniteScrollListener) this.target).activity;
                playlistMovieActivity.isLoadingMore = Boolean.TRUE;
                playlistMovieActivity.loadData();
                break;
            case 15:
                PlaybackHolder radioPlayer = RadioActivity.sharedPlayer;
                RadioActivity radioActivity = (RadioActivity) this.target;
                radioActivity.getClass();
                // Runs a BlurTask for the radio activity, executed with an empty String array.
                new BlurTask(radioActivity).execute(new String[0]);
                break;
            case 16:
                SeriesActivity seriesActivity = (SeriesActivity) ((InfiniteScrollListener) this.target).activity;
                seriesActivity.isLoadingMore = Boolean.TRUE;
                seriesActivity.loadData();
                break;
            case 17:
                PlayerWatchdog watchdog = (PlayerWatchdog) this.target;
                // Once idleMillis reaches 300000 the watchdog flags its state's target and zeroes
                // the counter; for example 299999 does nothing, while 300000 sets the flag and
                // restarts the count from 0.
                if (watchdog.idleMillis >= 300000) {
                    PlaybackState state = watchdog.state;
                    // kind 0 casts the target to c_2 and sets its r0; every other kind expects a
                    // PlayerController and sets resetRequested instead.
                    switch (state.kind) {
                        case 0:
                            ((androidx.media3.decoder.ffmpeg.c_2) state.target).r0 = true;
                            break;
                        default:
                            PlayerController controller = (PlayerController) state.target;
                            controller.resetRequested = true;
                            break;
                    }
                    // Zeroing means the next flag needs idleMillis to climb all the way to 300000
                    // again.
                    watchdog.idleMillis = 0L;
                }
                break;
            case 18:
                LoudnessEnhancer episodesEnhancer = PlayerEpisodesActivity.loudnessEnhancer;
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) this.target;
                // Hides the episode player's controls directly on the target activity.
                playerEpisodesActivity.hideControls();
                break;
            case 19:
                PlayerEpisodesActivity playerEpisodesActivity2 = (PlayerEpisodesActivity) ((ActivityTicker) this.target).activity;
                // Skips the seek once the activity is finishing, or when currentEpisode is no
                // longer an index into episodes (the list changed).
                if (!playerEpisodesActivity2.isFinishing() && AppConstants.currentEpisode >= 0 && AppConstants.currentEpisode < AppConstants.episodes.size()) {
                    UserLoader userLoader = playerEpisodesActivity2.userLoader;
                    ArrayList episodes = AppConstants.episodes;
                    // Id and extension both come from the same list entry at currentEpisode, whose
                    // range was checked just above.
                    String episodeId = ((Episode) episodes.get(AppConstants.currentEpisode)).id;
                    String episodeExtension = ((Episode) episodes.get(AppConstants.currentEpisode)).extension;
                    // The saved position is looked up under the epi_seek key with that episode's
                    // id and extension.
                    playerEpisodesActivity2.seekTo(userLoader.getSeekPosition("epi_seek", episodeId, episodeExtension));
                }
                break;
            case 20:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) ((ActivityTicker) this.target).activity;
                if (!playerLiveActivity.isFinishing()) {
                    LoudnessEnhancer liveEnhancer = PlayerLiveActivity.loudnessEnhancer;
                    // Reconnects only while the live activity is not finishing, so a tick arriving
                    // after finish does nothing.
                    playerLiveActivity.reconnect();
                }
                break;
            case 21:
                PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity) ((ActivityTicker) this.target).activity;
                if (!playerMovieActivity.isFinishing()) {
                    UserLoader userLoader2 = playerMovieActivity.userLoader;
                    String movieId = playerMovieActivity.movieId;
                    String movieExtension = playerMovieActivity.movieExtension;
                    // Same lookup as the episode case, but keyed movie_seek with the activity's
                    // own movieId and movieExtension; no index check is needed because no list is
                    // read.
                    playerMovieActivity.seekTo(userLoader2.getSeekPosition("movie_seek", movieId, movieExtension));
                }
                break;
            case 22:
                PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity) ((ActivityTicker) this.target).activity;
                if (!playerSingleURLActivity.isFinishing()) {
                    LoudnessEnhancer singleUrlEnhancer = PlayerSingleURLActivity.loudnessEnhancer;
                    // Same guard as the live player: a finishing activity is never reconnected.
                    playerSingleURLActivity.reconnect();
                }
                break;
            case 23:
                Registration registration = (Registration) this.target;
                // released makes this branch run once: the optional callback gets the token, the
                // registration leaves its owner's registrations, and the flag is set last; a
                // second run finds it true and does nothing.
                if (!registration.released) {
                    ReleaseCallback releaseCallback = registration.callback;
                    if (releaseCallback != null) {
                        releaseCallback.onReleased(registration.token);
                    }
                    registration.owner.registrations.remove(registration);
                    registration.released = true;
                }
                break;
            // Completes the PendingResult with a null value.
            case 24:
                ((PendingResult) this.target).set(null);
                break;
            case 25:
                int automationRequestCode = SettingAutomationActivity.requestCode;
                BaseCompatActivity automationActivity = (SettingAutomationActivity) this.target;
                // The four settings cases each show view 2131362742, hide 2131362458 and open the
                // Save Data dialog with argument 1; only the activity class differs between them.
                automationActivity.findViewById(2131362742).setVisibility(0);
                automationActivity.findViewById(2131362458).setVisibility(8);
                ErrorDialogHelper.show(automationActivity, "Save Data", 1);
                break;
            case 26:
                int formatRequestCode = SettingFormatActivity.INIT_MARKER;
                BaseCompatActivity formatActivity = (SettingFormatActivity) this.target;
                formatActivity.findViewById(2131362742).setVisibility(0);
                formatActivity.findViewById(2131362458).setVisibility(8);
                ErrorDialogHelper.show(formatActivity, "Save Data", 1);
                break;
            case 27:
                int generalRequestCode = SettingGeneralActivity.requestCode;
                BaseCompatActivity generalActivity = (SettingGeneralActivity) this.target;
                generalActivity.findViewById(2131362742).setVisibility(0);
                generalActivity.findViewById(2131362458).setVisibility(8);
                ErrorDialogHelper.show(generalActivity, "Save Data", 1);
                break;
            case 28:
                int multiScreenRequestCode = SettingMultiScreenActivity.INIT_MARKER;
                BaseCompatActivity multiScreenActivity = (SettingMultiScreenActivity) this.target;
                multiScreenActivity.findViewById(2131362742).setVisibility(0);
                multiScreenActivity.findViewById(2131362458).setVisibility(8);
                ErrorDialogHelper.show(multiScreenActivity, "Save Data", 1);
                break;
            default:
                // Any action not matched above lands here, so target must be a PlaybackState whose
                // own target is a SettingMultiScreenActivity; two other views are swapped before
                // applySettings() runs.
                SettingMultiScreenActivity settingMultiScreenActivity = (SettingMultiScreenActivity) ((PlaybackState) this.target).target;
                settingMultiScreenActivity.findViewById(2131362744).setVisibility(0);
                settingMultiScreenActivity.findViewById(2131362459).setVisibility(8);
                settingMultiScreenActivity.applySettings();
                break;
        }
    }
}
