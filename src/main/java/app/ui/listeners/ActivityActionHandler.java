/*
 * Adapts one object to several callback interfaces, routing each callback to the target given at
 * construction by casting it to the type that callback expects. Player calls chain through
 * instances: execute checks that the holder is not released, hands the holder's player to a
 * PlayerTask target, then reports a result. perform in turn passes that player to a ValueConsumer
 * target, whose accept either applies media params or swaps the rendering surface. The remaining
 * callbacks update UI or preferences on an activity target, and a callback invoked on an instance
 * built with another target type throws ClassCastException.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.view.Surface;
import android.widget.Toast;

import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.setting.SettingAutomationActivity;
import com.awkng.player.activity.ui.PlaylistActivity;

import app.constants.AppConstants;
import core.Done;
import engine.PlayerCore;
import engine.PlayerFacade;
import functional.ValueConsumer;
import app.player.interfaces.ConfirmCallback;
import app.player.interfaces.ValueSelectedListener;
import media.MediaParams;
import media.MediaPayload;
import session.CommandResult;
import session.ControllerCallback;
import session.ControllerTask;
import session.PlayerTask;
import session.PlayerWrapper;
import session.Request;
import session.RequestHolder;
import session.RequestListener;
import session.RequestResults;
import session.RequestTask;

// Shared callback; the action taken depends on kind and the type of target.
public final class ActivityActionHandler implements app.task.BlurTask.Callback, ValueSelectedListener, RequestListener, ControllerTask, ValueConsumer, RequestTask, PlayerTask, ConfirmCallback {
    /**
     * Only accept branches on kind (3 versus any other value); every other callback ignores it.
     */
    public final int kind;
    /**
     * Must match the interface being invoked: for example a ValueConsumer for perform, a
     * RequestHolder for onRequest, or an activity for onConfirm and onValueSelected.
     */
    public final Object target;

    public ActivityActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.task.BlurTask.Callback (kind 8: PosterBlurCallback's blurred poster becomes MovieUIActivity's background)
    public final void onBlurred(Object result) {
        ((app.player.callbacks.PosterBlurCallback) this.target).activity.background.setImageBitmap((android.graphics.Bitmap) result);
    }

    @Override // session.PlayerTask
    public final void perform(PlayerWrapper player, Request metadataRes) {
        ((ValueConsumer) this.target).accept(player);
    }

    @Override // functional.ValueConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        PlayerWrapper player = (PlayerWrapper) obj;
        switch (i) {
            case 3:
                player.applyParams((MediaParams) this.target);
                break;
            default:
                // Any kind other than 3 expects a Surface or null target; the player and core
                // thread checks run before the old surface is detached and the new one attached.
                Surface surface = (Surface) this.target;
                player.checkThread();
                PlayerFacade facade = (PlayerFacade) player.player;
                facade.ensureReady();
                PlayerCore playerCore = facade.core;
                playerCore.verifyThread();
                playerCore.detachSurface();
                playerCore.setSurface(surface);
                // Size reported after the swap: a non-null surface yields (-1, -1) and a null
                // surface yields (0, 0).
                int i2 = 0;
                if (surface != null) {
                    i2 = -1;
                }
                playerCore.onSurfaceSizeChanged(i2, i2);
                break;
        }
    }

    @Override // listeners.ConfirmCallback
    public final void onConfirm() {
        PlaylistActivity playlistActivity = (PlaylistActivity) this.target;
        int i = AppConstants.INIT_MARKER;
        // Logs out by resetting the login type and then removing the cached playlist JSON, since
        // putString with null drops the key.
        playlistActivity.store.setLoginType("none");
        Intent intent = new Intent(playlistActivity, UsersListActivity.class);
        SharedPreferences.Editor edit = playlistActivity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
        edit.putString("json_playlist", null);
        edit.apply();
        // NEW_TASK plus CLEAR_TASK makes the user list the only activity in a fresh task, so back
        // cannot return to the playlist; finish below also ends this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "");
        Toast.makeText(playlistActivity, playlistActivity.getString(2131886332), 0).show();
        playlistActivity.startActivity(intent);
        playlistActivity.finish();
    }

    @Override // session.ControllerTask
    public final void dispatch(ControllerCallback callback, int i) throws RemoteException {
        // Forwards the caller's int unchanged alongside the payload target.
        callback.onPayload(i, (MediaPayload) this.target);
    }

    @Override // session.RequestListener
    public final void onRequest(Request request) {
        ((RequestHolder) this.target).handleRequest(request);
    }

    @Override // session.RequestTask
    public final Object execute(RequestHolder requestHolder, Request request, int i) {
        Done done = Done.INSTANCE;
        // A released holder gets no perform call and no result is sent, yet the caller still
        // receives Done.INSTANCE.
        if (!requestHolder.isReleased()) {
            PlayerWrapper player = requestHolder.player;
            ((PlayerTask) this.target).perform(player, request);
            // Result code 0 is sent only after perform returns; an exception thrown from perform
            // skips it.
            RequestResults.sendResult(request, i, new CommandResult(0));
        }
        return Done.INSTANCE;
    }

    @Override // listeners.ValueSelectedListener
    public final void onValueSelected(int i) {
        SettingAutomationActivity settingAutomationActivity = (SettingAutomationActivity) this.target;
        // The editor comes from the activity's settings object; apply updates the in-memory
        // preferences at once and writes to disk in the background, before refreshUi runs.
        SharedPreferences.Editor edit = settingAutomationActivity.settings.editor;
        edit.putInt("add_data", i);
        edit.apply();
        settingAutomationActivity.refreshUi();
    }
}
