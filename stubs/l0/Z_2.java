// Stand-in for media3-common Player (an interface: BasePlayer implements it; L isCommandAvailable,
// c0 getTrackSelectionParameters, M setTrackSelectionParameters; other short names as commented).
package l0;

import android.os.Looper;

import java.util.List;

public interface Z_2 {
    // Player.Commands
    interface Commands {
        boolean b(int command);
    }

    n0_2.Params c0();       // getTrackSelectionParameters
    void M(n0_2.Params params); // setTrackSelectionParameters

    boolean A();            // hasNextMediaItem
    boolean B();            // isPlaying
    long C();               // getContentDuration
    void I();               // seekToDefaultPosition
    boolean L(int command); // isCommandAvailable
    boolean N();            // hasPreviousMediaItem
    boolean S();            // isCurrentMediaItemDynamic
    void U();               // play
    Looper Y();             // getApplicationLooper
    void Z(I_2 mediaItem);  // setMediaItem
    void a0();              // pause
    void f0();              // seekToNext
    void g0();              // seekForward
    void j0();              // seekBack
    void k0(long positionMs);           // seekTo
    void n0();              // seekToPrevious
    void p(int mediaItemIndex, long positionMs);
    boolean q0();           // isCurrentMediaItemLive
    boolean t();            // isCurrentMediaItemSeekable
    void y(I_2 mediaItem, long startPositionMs);

    i0_2 W();               // getCurrentTimeline
    int K();                // getCurrentMediaItemIndex
    int h0();               // getRepeatMode
    boolean b0();           // getShuffleModeEnabled
    int Q();                // getPlaybackState
    boolean s();            // getPlayWhenReady
    int T();                // getPlaybackSuppressionReason
    Commands q();           // getAvailableCommands
    void g(boolean playWhenReady);
    boolean h();            // isPlayingAd
    long k();               // getSeekForwardIncrement
    long o0();              // getCurrentPosition
    long V();               // getDuration
    long p0();              // getSeekBackIncrement
    long x();               // getMaxSeekToPreviousPosition
    void e0(int fromIndex, int toIndex);   // removeMediaItems
    void m0(List mediaItems);              // setMediaItems
    void e(List mediaItems, int startIndex, long startPositionMs);
}
