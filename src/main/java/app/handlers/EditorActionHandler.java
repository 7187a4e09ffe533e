/*
 * One OnEditorActionListener is shared by the search fields of many activities. The mode chosen at
 * construction decides which activity type the holder is cast to, so a mode that does not match
 * the holder throws ClassCastException. Modes 0 and 9 hide the soft keyboard on any editor action.
 * The remaining modes hide it only for IME_ACTION_SEARCH, and mode 7 also starts a search. Every
 * path returns true, so the editor action is always consumed and the default IME behaviour never
 * runs.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.awkng.player.activity.CategoriesActivity;
import com.awkng.player.activity.FilterActivity;
import com.awkng.player.activity.FilterPlaylistActivity;
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.MovieActivity;
import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.SearchActivity;
import com.awkng.player.activity.SeriesActivity;
import com.awkng.player.activity.catchup.CatchUpActivity;
import com.awkng.player.activity.catchup.CatchUpLiveActivity;

import java.util.Objects;

import app.base.BaseActivityHolder;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int mode;
    public final BaseActivityHolder activity;

    public EditorActionHandler(BaseActivityHolder baseActivityHolder, int mode) {
        this.mode = mode;
        this.activity = baseActivityHolder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        BaseActivityHolder baseActivityHolder = this.activity;
        // Mode to holder: 0 CategoriesActivity, 1 FilterActivity, 2 FilterPlaylistActivity, 3
        // LiveTvActivity, 4 MovieActivity, 5 PlaylistLiveTvActivity, 6 PlaylistMovieActivity, 7
        // SearchActivity, 8 SeriesActivity, 9 CatchUpActivity, and any other value
        // CatchUpLiveActivity.
        switch (this.mode) {
            // No actionId check is made here, so Done, Next or Enter also hide the keyboard.
            case 0:
                CategoriesActivity categoriesActivity = (CategoriesActivity) baseActivityHolder;
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager inputMethodManager = (InputMethodManager) categoriesActivity.getSystemService("input_method");
                View currentFocus = categoriesActivity.getCurrentFocus();
                // With no focused view there is no window token, so the keyboard is left as it is,
                // but the action is still reported as handled.
                if (currentFocus != null) {
                    // The keyboard is hidden only if the user did not open it explicitly.
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return true;
            case 1:
                FilterActivity filterActivity = (FilterActivity) baseActivityHolder;
                // Only the search key hides the keyboard. Any other action falls through to the
                // final return true and is swallowed unchanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager2 = (InputMethodManager) filterActivity.getSystemService("input_method");
                    View filterFocus = filterActivity.getCurrentFocus();
                    // With no focused view the keyboard is left as it is (no window token to hide
                    // it from).
                    if (filterFocus != null)
                    inputMethodManager2.hideSoftInputFromWindow(filterFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                // Returning true for non-search actions also stops focus from moving to the next
                // field.
                return true;
            case 2:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) baseActivityHolder;
                // Same pattern as mode 1, applied to FilterPlaylistActivity.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager3 = (InputMethodManager) filterPlaylistActivity.getSystemService("input_method");
                    View filterPlaylistFocus = filterPlaylistActivity.getCurrentFocus();
                    if (filterPlaylistFocus != null)
                    inputMethodManager3.hideSoftInputFromWindow(filterPlaylistFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return true;
            case 3:
                LiveTvActivity liveTvActivity = (LiveTvActivity) baseActivityHolder;
                // Same search-only handling, applied to LiveTvActivity.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager4 = (InputMethodManager) liveTvActivity.getSystemService("input_method");
                    View currentFocus2 = liveTvActivity.getCurrentFocus();
                    if (currentFocus2 != null) {
                        inputMethodManager4.hideSoftInputFromWindow(currentFocus2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return true;
                    }
                    return true;
                }
                return true;
            case 4:
                MovieActivity movieActivity = (MovieActivity) baseActivityHolder;
                // Same search-only handling, applied to MovieActivity.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager5 = (InputMethodManager) movieActivity.getSystemService("input_method");
                    View movieFocus = movieActivity.getCurrentFocus();
                    if (movieFocus != null)
                    inputMethodManager5.hideSoftInputFromWindow(movieFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return true;
            case 5:
                PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) baseActivityHolder;
                // Same search-only handling, applied to PlaylistLiveTvActivity.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager6 = (InputMethodManager) playlistLiveTvActivity.getSystemService("input_method");
                    View playlistLiveFocus = playlistLiveTvActivity.getCurrentFocus();
                    if (playlistLiveFocus != null)
                    inputMethodManager6.hideSoftInputFromWindow(playlistLiveFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return true;
            case 6:
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) baseActivityHolder;
                // Same search-only handling, applied to PlaylistMovieActivity.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager7 = (InputMethodManager) playlistMovieActivity.getSystemService("input_method");
                    View playlistMovieFocus = playlistMovieActivity.getCurrentFocus();
                    if (playlistMovieFocus != null)
                    inputMethodManager7.hideSoftInputFromWindow(playlistMovieFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return true;
            case 7:
                SearchActivity searchActivity = (SearchActivity) baseActivityHolder;
                // This is the only mode that does more than hide the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager8 = (InputMethodManager) searchActivity.getSystemService("input_method");
                    View searchFocus = searchActivity.getCurrentFocus();
                    if (searchFocus != null)
                    inputMethodManager8.hideSoftInputFromWindow(searchFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // search runs after the keyboard is hidden, and it runs even when no view has
                    // focus.
                    searchActivity.search();
                    return true;
                }
                return true;
            case 8:
                SeriesActivity seriesActivity = (SeriesActivity) baseActivityHolder;
                // Same search-only handling, applied to SeriesActivity.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager9 = (InputMethodManager) seriesActivity.getSystemService("input_method");
                    View seriesFocus = seriesActivity.getCurrentFocus();
                    if (seriesFocus != null)
                    inputMethodManager9.hideSoftInputFromWindow(seriesFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return true;
            // Like mode 0, this mode ignores actionId and hides the keyboard for any action.
            case 9:
                CatchUpActivity catchUpActivity = (CatchUpActivity) baseActivityHolder;
                InputMethodManager inputMethodManager10 = (InputMethodManager) catchUpActivity.getSystemService("input_method");
                View currentFocus3 = catchUpActivity.getCurrentFocus();
                if (currentFocus3 != null) {
                    inputMethodManager10.hideSoftInputFromWindow(currentFocus3.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return true;
            // Any mode outside 0 to 9, including negative values, lands here, so the holder must
            // be a CatchUpLiveActivity.
            default:
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) baseActivityHolder;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager11 = (InputMethodManager) catchUpLiveActivity.getSystemService("input_method");
                    View currentFocus4 = catchUpLiveActivity.getCurrentFocus();
                    if (currentFocus4 != null) {
                        inputMethodManager11.hideSoftInputFromWindow(currentFocus4.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return true;
                    }
                    return true;
                }
                return true;
        }
    }
}
