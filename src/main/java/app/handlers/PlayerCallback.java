/*
 * A single class implements three callback roles, and target holds whatever object the current
 * mode acts on. EPG load events update EPGTwoActivity in mode 2 and PlayerLiveActivity in other
 * modes. create builds a PlaybackSession in mode 4 and a PlaybackController in other modes. c and
 * i handle success and failure for a z1.y_2 target, and both finish with the same call on that
 * target.
 */
package app.handlers;

import android.app.Application;
import android.util.Base64;
import android.util.Log;

import com.awkng.player.activity.epg.EPGTwoActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;

import java.util.ArrayList;

import app.callbacks.SessionFactory;
import app.config.AppConfig;
import app.media.Playlist;
import app.model.ChannelItem;
import app.player.EpgLoadListener;
import app.player.PlaybackController;
import app.player.PlaybackSession;
import app.player.PlayerSettings;
import app.player.PlayerSettingsApplier;
import app.state.PlaybackState;
import app.utils.ViewUtils;

public final class PlayerCallback implements SessionFactory, EpgLoadListener, o5.r_2 {
    public final int mode;
    public final Object target;

    public PlayerCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLoaded(ArrayList arrayList) {
        switch (this.mode) {
            case 2:
                EPGTwoActivity ePGTwoActivity = (EPGTwoActivity) this.target;
                ePGTwoActivity.loadingView.setVisibility(8);
                // The loading view is hidden first, so it disappears even when the activity is
                // finishing and the result is dropped.
                if (!ePGTwoActivity.isFinishing()) {
                    // An empty result is passed to showEpg as null rather than as the empty list.
                    if (!arrayList.isEmpty()) {
                        EPGTwoActivity.showEpg(ePGTwoActivity, arrayList);
                        return;
                    } else {
                        EPGTwoActivity.showEpg(ePGTwoActivity, null);
                        return;
                    }
                }
                return;
            default:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.target;
                // Only the first entry is shown. An empty list leaves epgLayout in the hidden
                // state set by onLoadStarted.
                if (!playerLiveActivity.isFinishing() && !arrayList.isEmpty()) {
                    // the programme title arrives Base64-encoded
                    playerLiveActivity.epgTitle.setText(new String(Base64.decode(((ChannelItem) arrayList.get(0)).title, Base64.DEFAULT)));
                    // Shown as a "start - end" range, with both times formatted using the player
                    // settings' time format.
                    playerLiveActivity.epgTime.setText(ViewUtils.formatTime(((ChannelItem) arrayList.get(0)).start, playerLiveActivity.settings.getTimeFormat()) + " - " + ViewUtils.formatTime(((ChannelItem) arrayList.get(0)).end, playerLiveActivity.settings.getTimeFormat()));
                    playerLiveActivity.epgLayout.setVisibility(0);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onLoadStarted() {
        switch (this.mode) {
            case 2:
                ((EPGTwoActivity) this.target).loadingView.setVisibility(0);
                // Each load start shows the spinner. The player mode instead hides and clears the
                // old EPG so stale programme data is not visible while loading.
                return;
            default:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.target;
                playerLiveActivity.epgLayout.setVisibility(8);
                playerLiveActivity.epgTitle.setText("");
                playerLiveActivity.epgTime.setText("");
                return;
        }
    }

    @Override
    public final Object create() {
        switch (this.mode) {
            case 4:
                // In mode 4 the target must be an AppConfig, and its application is passed to the
                // new session.
                return new PlaybackSession((Application) ((AppConfig) this.target).application);
            default:
                Playlist playlist = PlayerSettings.defaultPlaylist;
                // The static default playlist is passed through PlayerSettingsApplier.apply, then
                // handed to the controller together with the target cast to PlaybackState.
                PlayerSettingsApplier.apply(playlist);
                return new PlaybackController((PlaybackState) this.target, playlist);
        }
    }

    @Override
    public final void c(Object result) {
        z1.q_2 value = (z1.q_2) result;
        z1.y_2 session = (z1.y_2) this.target;
        aa.b_2.M(session.p, value);
        o0.t_2.K(session.p);
    }

    @Override
    public final void i(Throwable throwable) {
        // UnsupportedOperationException is logged as a warning with a setup hint, and any other
        // failure is logged as an error.
        if (throwable instanceof UnsupportedOperationException) {
            Log.w("MSImplBase",
                    "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                    throwable);
        } else {
            Log.e("MSImplBase", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + throwable.getMessage(), throwable);
        }
        // This final call also runs after a failure, matching the last step of c.
        o0.t_2.K(((z1.y_2) this.target).p);
    }
}
