/*
 * Routes row clicks and button taps from many screens through one OnClickListener. Each instance
 * stores a kind code, a source object and a payload, and onClick switches on the kind to cast
 * those two objects to the types that kind expects. Adapters create instances while binding rows,
 * passing themselves as source and the view holder as payload. Most branches then read the
 * holder's current adapter position and act on the host activity reached through the adapter's
 * callback or host field. Other kinds receive an activity, dialog or player control as source and
 * a widget or preference helper as payload. A kind paired with objects of the wrong types fails
 * with a ClassCastException only when the click happens.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import app.callback.ActivityCallback;
import catchup.DateViewHolder;
import catchup.ProgrammeViewHolder;
import common.Globals;
import core.AppState;
import app.callback.ActionDelegate;
import dialog.DismissRunnable;
import dialog.SelectionDialog;
import epg.EpgCategoryViewHolder;
import helper.TitleAction;
import app.ui.ThumbnailAdapter;
import list.SeriesEntryAdapter;
import app.ui.listeners.ActivityUiRunnable;
import app.ui.listeners.ActivityActionHandler;
import app.model.DownloadItem;
import app.model.EpgProgramme;
import app.model.FormatItem;
import app.model.GroupItem;
import app.model.HomeItem;
import app.model.ListItem;
import app.model.LocalVideo;
import app.model.PlayerOption;
import app.model.PosterItem;
import app.model.SeriesEntry;
import app.model.SeriesInfo;
import app.model.SignInOption;
import app.model.TabItem;
import player.VideoPlayer;
import app.work.core.TaskRunnable;
import series.SeriesCallback;
import app.task.BlurTask;
import util.Toasts;
import video.PlayerControls;
import web.WebVideoPlayer;

import com.awkng.player.R;
import com.awkng.player.activity.AddPlaylistActivity;
import com.awkng.player.activity.AddSingleURLActivity;
import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.DetailsSeriesActivity;
import com.awkng.player.activity.DownloadActivity;
import com.awkng.player.activity.RadioActivity;
import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.SignInActivity;
import com.awkng.player.activity.SignInDeviceActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.catchup.CatchUpEpgActivity;
import com.awkng.player.activity.epg.EPGOneActivity;
import com.awkng.player.activity.epg.EPGTwoActivity;
import com.awkng.player.activity.player.PlayerDownloadActivity;
import com.awkng.player.activity.player.PlayerLocalActivity;
import com.awkng.player.activity.player.PlayerSingleURLActivity;
import com.awkng.player.activity.setting.SettingFormatActivity;
import com.awkng.player.activity.setting.SettingMultiScreenActivity;
import com.awkng.player.activity.setting.SettingTimeFormatActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;
import app.data.PreferencesHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no mutable state of its own; every effect lands on the adapters, activities, Globals,
 * preferences or players reached through source and payload.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 21 each have their own case, and any other value falls
     * to the time-format settings branch at the end.
     */
    public final int kind;
    /**
     * First object cast in onClick, usually the adapter that bound the row, otherwise the
     * activity, dialog or player control that owns the tap; its expected type depends on kind.
     */
    public final Object source;
    /**
     * Second object, usually the clicked row's view holder; for kind 15 a SelectionAdapter, 16 an
     * Activity, 17 and 19 an ImageView, 18 a SeriesInfo, 21 a CheckBox, and 20 or the default a
     * PreferencesHelper.
     */
    public final Object payload;

    /**
     * Used for local-video rows and fixes kind 11; the video argument is not kept, because the
     * click looks the video up again in the activity's list by the holder's position.
     */
    public ItemClickListener(MultiTypeAdapter adapter, LocalVideo video, LocalVideoViewHolder holder) {
        this.kind = 11;
        this.source = adapter;
        this.payload = holder;
    }

    /**
     * The caller must pair kind with a source and payload of the types that kind's branch casts
     * to.
     */
    public ItemClickListener(Object source, int kind, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object data = payload;
        Object origin = source;
        switch (kind) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) origin;
                PosterViewHolder posterHolder = (PosterViewHolder) data;
                // Positions come from getAdapterPosition at click time, not from bind time, so
                // they follow rows that moved after binding.
                int posterPosition = posterHolder.getAdapterPosition();
                PosterItem posterItem = (PosterItem) multiTypeAdapter.items.get(posterPosition);
                int posterIndex = posterHolder.getAdapterPosition();
                // The host is an ItemCallback holding its own poster list; the toast reads the
                // title from that list at the clicked index, so it must share the adapter's order.
                // Toast length 0 is LENGTH_SHORT.
                ItemCallback movieCallback = (ItemCallback) multiTypeAdapter.host;
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) movieCallback.owner;
                Toast.makeText(detailsMovieActivity, ((PosterItem) ((ArrayList) movieCallback.items).get(posterIndex)).title, 0).show();
                return;
            case 1:
                ProgrammeListAdapter programmeListAdapter = (ProgrammeListAdapter) origin;
                SignInOptionViewHolder optionHolder = (SignInOptionViewHolder) data;
                int optionPosition = optionHolder.getAdapterPosition();
                SignInOption signInOption = (SignInOption) programmeListAdapter.items.get(optionPosition);
                int selectedOption = optionHolder.getAdapterPosition();
                // The adapter's callback is an ActivityCallback whose target is the sign-in
                // screen.
                SignInActivity signInActivity = (SignInActivity) ((ActivityCallback) programmeListAdapter.callback).target;
                // Only the option at position 0 shows the server layout (0 is VISIBLE); every
                // other option hides it (8 is GONE).
                signInActivity.serverLayout.setVisibility(selectedOption == 0 ? 0 : 8);
                // The highlight is applied to the activity's serverAdapter; selectable and
                // selectedPosition are set before notifyDataSetChanged so the redraw already sees
                // them.
                ProgrammeListAdapter programmeListAdapter2 = signInActivity.serverAdapter;
                programmeListAdapter2.selectable = Boolean.TRUE;
                programmeListAdapter2.selectedPosition = selectedOption;
                programmeListAdapter2.notifyDataSetChanged();
                return;
            case 2:
                DownloadListAdapter downloadListAdapter = (DownloadListAdapter) origin;
                DownloadViewHolder downloadHolder = (DownloadViewHolder) data;
                int downloadPosition = downloadHolder.getAdapterPosition();
                DownloadItem downloadItem = (DownloadItem) downloadListAdapter.items.get(downloadPosition);
                int downloadIndex = downloadHolder.getAdapterPosition();
                // The download is looked up in the activity's downloads list at the clicked index.
                // Its title and url go to the download player as channel_title and channel_url.
                ActionDelegate downloadCallback = downloadListAdapter.callback;
                DownloadActivity downloadActivity = (DownloadActivity) downloadCallback.target;
                Intent intent = new Intent(downloadActivity, PlayerDownloadActivity.class);
                intent.putExtra("channel_title", ((DownloadItem) downloadActivity.downloads.get(downloadIndex)).title);
                intent.putExtra("channel_url", ((DownloadItem) downloadActivity.downloads.get(downloadIndex)).url);
                downloadActivity.startActivity(intent);
                return;
            case 3:
                SeriesEntryAdapter seriesEntryAdapter = (SeriesEntryAdapter) origin;
                SeriesEntryViewHolder entryHolder = (SeriesEntryViewHolder) data;
                int entryPosition = entryHolder.getAdapterPosition();
                SeriesEntry seriesEntry = (SeriesEntry) ((ArrayList) seriesEntryAdapter.items).get(entryPosition);
                // The series screen's entry view receives the clicked index; the entry read from
                // the adapter above plays no further part.
                int entryIndex = entryHolder.getAdapterPosition();
                ((SeriesCallback) seriesEntryAdapter.callback).activity.entryView.select(entryIndex);
                return;
            case 4:
                SelectionAdapter categoryAdapter = (SelectionAdapter) origin;
                CategoryViewHolder categoryHolder = (CategoryViewHolder) data;
                int categoryPosition = categoryHolder.getAdapterPosition();
                ListItem categoryItem = (ListItem) categoryAdapter.items.get(categoryPosition);
                // The index is handed to the adapter's CategoryListener; cases 5 and 10 do the
                // same through their home-item and group listeners.
                int categoryIndex = categoryHolder.getAdapterPosition();
                ((CategoryListener) categoryAdapter.listener).onCategorySelected(categoryIndex);
                return;
            case 5:
                SimpleListAdapter homeAdapter = (SimpleListAdapter) origin;
                HomeItemViewHolder homeHolder = (HomeItemViewHolder) data;
                int homePosition = homeHolder.getAdapterPosition();
                HomeItem homeItem = (HomeItem) homeAdapter.items.get(homePosition);
                int homeIndex = homeHolder.getAdapterPosition();
                ((HomeItemListener) homeAdapter.listener).onItemSelected(homeIndex);
                return;
            case 6:
                ThumbnailAdapter radioListAdapter = (ThumbnailAdapter) origin;
                ThumbnailViewHolder radioHolder = (ThumbnailViewHolder) data;
                int radioPosition = radioHolder.getAdapterPosition();
                ListItem radioItem = (ListItem) ((ArrayList) radioListAdapter.items).get(radioPosition);
                int radioIndex = radioHolder.getAdapterPosition();
                ActivityCallback radioCallback = (ActivityCallback) radioListAdapter.values;
                RadioActivity radioActivity = (RadioActivity) radioCallback.target;
                // The global play position and play list are set before playRadio runs. The list
                // is emptied and refilled with the activity's radios, so it holds exactly that
                // screen's stations.
                Globals.playPosition = radioIndex;
                ArrayList playList = Globals.playList;
                if (!playList.isEmpty()) {
                    playList.clear();
                }
                playList.addAll(radioActivity.radios);
                radioActivity.playRadio();
                return;
            case 7:
                SelectionAdapter formatAdapter = (SelectionAdapter) origin;
                FormatViewHolder formatHolder = (FormatViewHolder) data;
                // Stores the clicked format's value as the adapter's selection and redraws every
                // row to move the mark; no listener is told here.
                formatAdapter.selected = ((FormatItem) ((ArrayList) formatAdapter.items).get(formatHolder.getAdapterPosition())).value;
                formatAdapter.notifyDataSetChanged();
                return;
            case 8:
                ProgrammeListAdapter programmeListAdapter3 = (ProgrammeListAdapter) origin;
                SeasonTabViewHolder seasonHolder = (SeasonTabViewHolder) data;
                int seasonPosition = seasonHolder.getAdapterPosition();
                List seasonItems = programmeListAdapter3.items;
                // Tabs whose id is "0" ignore clicks: no season is loaded and the highlight stays
                // where it was.
                if (!((TabItem) seasonItems.get(seasonPosition)).id.equals("0")) {
                    TabItem seasonItem = (TabItem) seasonItems.get(seasonHolder.getAdapterPosition());
                    int seasonIndex = seasonHolder.getAdapterPosition();
                    DetailsSeriesActivity seasonActivity = ((SeriesCallback) programmeListAdapter3.callback).activity;
                    // The season id comes from the activity's own seasons list at the same index,
                    // and loadEpisodes runs with it before the adapter's highlight moves.
                    seasonActivity.seasonId = ((TabItem) seasonActivity.seasons.get(seasonIndex)).id;
                    seasonActivity.loadEpisodes();
                    programmeListAdapter3.selectedPosition = seasonHolder.getAdapterPosition();
                    programmeListAdapter3.notifyDataSetChanged();
                    return;
                }
                return;
            case 9:
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) origin;
                PlayerOptionViewHolder optionViewHolder = (PlayerOptionViewHolder) data;
                int playerOptionPosition = optionViewHolder.getAdapterPosition();
                PlayerOption playerOption = (PlayerOption) multiTypeAdapter2.items.get(playerOptionPosition);
                int playerOptionIndex = optionViewHolder.getAdapterPosition();
                ItemCallback playerCallback = (ItemCallback) multiTypeAdapter2.host;
                SelectPlayerActivity selectPlayerActivity = (SelectPlayerActivity) playerCallback.owner;
                String str = ((PlayerOption) ((ArrayList) playerCallback.items).get(playerOptionIndex)).title;
                // The title is compared with one string resource after another; the first match
                // decides the next screen, and a title matching none does nothing.
                if (str.equals(selectPlayerActivity.getString(2131886330))) {
                    Intent intent2 = new Intent(selectPlayerActivity, SignInActivity.class);
                    // Together with finish(), CLEAR_TOP makes the
                    // picker leaves the back stack.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The from extra tells SignInActivity which entry opened it: this branch
                    // passes xtream and the next passes stream.
                    intent2.putExtra("from", "xtream");
                    selectPlayerActivity.startActivity(intent2);
                    selectPlayerActivity.finish();
                    return;
                }
                if (str.equals(selectPlayerActivity.getString(2131886081))) {
                    Intent intent3 = new Intent(selectPlayerActivity, SignInActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent3.putExtra("from", "stream");
                    selectPlayerActivity.startActivity(intent3);
                    selectPlayerActivity.finish();
                    return;
                }
                if (str.equals(selectPlayerActivity.getString(2131886350))) {
                    Intent intent4 = new Intent(selectPlayerActivity, AddPlaylistActivity.class);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent4.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent4);
                    selectPlayerActivity.finish();
                    return;
                }
                if (str.equals(selectPlayerActivity.getString(2131886329))) {
                    Intent intent5 = new Intent(selectPlayerActivity, SignInDeviceActivity.class);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent5.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent5);
                    selectPlayerActivity.finish();
                    return;
                }
                if (str.equals(selectPlayerActivity.getString(2131886483))) {
                    Intent intent6 = new Intent(selectPlayerActivity, AddSingleURLActivity.class);
                    intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent6.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent6);
                    selectPlayerActivity.finish();
                    return;
                }
                if (str.equals(selectPlayerActivity.getString(2131886320))) {
                    Intent intent7 = new Intent(selectPlayerActivity, UsersListActivity.class);
                    intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent7.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent7);
                    selectPlayerActivity.finish();
                    return;
                }
                if (str.equals(selectPlayerActivity.getString(2131886082))) {
                    // Downloads open on top of the picker with no CLEAR_TOP and no finish, so
                    // going back returns to the picker.
                    selectPlayerActivity.startActivity(new Intent(selectPlayerActivity, DownloadActivity.class));
                    return;
                }
                if (str.equals(selectPlayerActivity.getString(2131886083))) {
                    new PreferencesHelper(selectPlayerActivity);
                    // login_type is written as videos into the streambox_sph preferences before
                    // LocalStorageActivity starts; apply() updates the in-memory preferences at
                    // once and writes to disk later.
                    SharedPreferences.Editor edit = selectPlayerActivity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit();
                    edit.putString("login_type", "videos");
                    edit.apply();
                    Intent intent8 = new Intent(selectPlayerActivity, LocalStorageActivity.class);
                    intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent8.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent8);
                    selectPlayerActivity.finish();
                    return;
                }
                return;
            case 10:
                SimpleListAdapter groupAdapter = (SimpleListAdapter) origin;
                GroupViewHolder groupHolder = (GroupViewHolder) data;
                int groupPosition = groupHolder.getAdapterPosition();
                GroupItem groupItem = (GroupItem) groupAdapter.items.get(groupPosition);
                int groupIndex = groupHolder.getAdapterPosition();
                ((GroupListener) groupAdapter.listener).onGroupSelected(groupIndex);
                return;
            case 11:
                MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) origin;
                // The local video's title and path are read from the activity's videos list at
                // this position and go to the local player as channel_title and channel_url.
                int videoPosition = ((LocalVideoViewHolder) data).getAdapterPosition();
                ActivityActionHandler localCallback = (ActivityActionHandler) multiTypeAdapter3.host;
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) localCallback.target;
                Intent intent9 = new Intent(localStorageActivity, PlayerLocalActivity.class);
                intent9.putExtra("channel_title", ((LocalVideo) localStorageActivity.videos.get(videoPosition)).title);
                intent9.putExtra("channel_url", ((LocalVideo) localStorageActivity.videos.get(videoPosition)).path);
                localStorageActivity.startActivity(intent9);
                return;
            case 12:
                CatchUpAdapter catchUpAdapter = (CatchUpAdapter) origin;
                ProgrammeViewHolder programmeHolder = (ProgrammeViewHolder) data;
                int programmePosition = programmeHolder.getAdapterPosition();
                EpgProgramme programme = (EpgProgramme) catchUpAdapter.items.get(programmePosition);
                int programmeIndex = programmeHolder.getAdapterPosition();
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) ((ActivityCallback) catchUpAdapter.callback).target;
                // Only programmes whose hasArchive equals 1 can be replayed; a click on any other
                // does nothing.
                if (((EpgProgramme) catchUpEpgActivity.programmes.get(programmeIndex)).hasArchive == 1) {
                    EpgProgramme selectedProgramme = (EpgProgramme) catchUpEpgActivity.programmes.get(programmeIndex);
                    try {
                        // Start and end must be "yyyy-MM-dd HH:mm:ss" with ASCII digits, whatever
                        // the device locale; a string that does not parse shows "Date parsing error".
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        // The start stamp sent to the server puts a colon between date and time
                        // instead of a space, so a start at 20:00:00 is sent as the date, a colon,
                        // then 20:00:00.
                        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.US);
                        // Formats the clock time in the device locale; these strings are only
                        // parsed back below, and both results must be non-null before the URL is
                        // built.
                        DateFormat dateFormat3 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        Date startDate = dateFormat.parse(selectedProgramme.start);
                        Date endDate = dateFormat.parse(selectedProgramme.end);
                        if (startDate != null && endDate != null) {
                            String startTime = dateFormat3.format(startDate);
                            String endTime = dateFormat3.format(endDate);
                            String startStamp = dateFormat2.format(startDate);
                            try {
                                // The duration is taken from the full start and end dates, so a
                                // programme crossing midnight (23:30:00 to 00:15:00) gives 45
                                // minutes, not a negative count.
                                Date startOfDay = dateFormat3.parse(startTime);
                                Date endOfDay = dateFormat3.parse(endTime);
                                if (startOfDay != null && endOfDay != null) {
                                    // Integer division truncates: 20:00:00 to 21:30:45 is
                                    // 5,445,000 ms, which gives 90 minutes.
                                    long minutes = (endDate.getTime() - startDate.getTime()) / 60000;
                                    StringBuilder sb = new StringBuilder();
                                    // The URL is the server URL followed by the account's user
                                    // name and password (URL-encoded), the stream id, the start
                                    // stamp and the duration in minutes as query parameters.
                                    sb.append(catchUpEpgActivity.sharedPref.getServerUrl());
                                    sb.append("streaming/timeshift.php?username=");
                                    sb.append(Uri.encode(catchUpEpgActivity.sharedPref.getUserName()));
                                    sb.append("&password=");
                                    sb.append(Uri.encode(catchUpEpgActivity.sharedPref.getPassword()));
                                    sb.append("&stream=");
                                    sb.append(catchUpEpgActivity.streamId);
                                    sb.append("&start=");
                                    sb.append(startStamp);
                                    sb.append("&duration=");
                                    sb.append(String.valueOf(minutes));
                                    String timeshiftUrl = sb.toString();
                                    Intent intent10 = new Intent(catchUpEpgActivity, PlayerSingleURLActivity.class);
                                    // The title arrives Base64-encoded and is UTF-8 text.
                                    byte[] decodedTitle = Base64.decode(selectedProgramme.title, Base64.DEFAULT);
                                    intent10.putExtra("channel_title", new String(decodedTitle, "UTF-8"));
                                    intent10.putExtra("channel_url", timeshiftUrl);
                                    catchUpEpgActivity.startActivity(intent10);
                                }
                            } catch (ParseException e) {
                                // Parsing the clock strings again can fail on its own; it shows
                                // the same message and launches nothing.
                                Toasts.show(catchUpEpgActivity, "Date parsing error", 0);
                            }
                        }
                    } catch (ParseException e) {
                        Toasts.show(catchUpEpgActivity, "Date parsing error", 0);
                    } catch (Exception e) {
                        // Any other failure, such as a title that is not valid Base64 or an
                        // unsupported charset, ends here and nothing is launched.
                        Toasts.show(catchUpEpgActivity, "Unexpected error", 0);
                    }
                    return;
                }
                return;
            case 13:
                ProgrammeListAdapter programmeListAdapter4 = (ProgrammeListAdapter) origin;
                DateViewHolder dateHolder = (DateViewHolder) data;
                int datePosition = dateHolder.getAdapterPosition();
                List dateItems = programmeListAdapter4.items;
                // As with seasons, a date tab whose id is "0" ignores clicks.
                if (!((TabItem) dateItems.get(datePosition)).id.equals("0")) {
                    TabItem dateItem = (TabItem) dateItems.get(dateHolder.getAdapterPosition());
                    int dateIndex = dateHolder.getAdapterPosition();
                    CatchUpEpgActivity catchUpEpgActivity2 = (CatchUpEpgActivity) ((ActivityCallback) programmeListAdapter4.callback).target;
                    TabItem selectedDate = (TabItem) catchUpEpgActivity2.days.get(dateIndex);
                    // The day is taken from the activity's days list at the clicked index and
                    // passed to a BlurTask of kind 2, executed with no string arguments, before
                    // the highlight moves.
                    new BlurTask(catchUpEpgActivity2, 2, selectedDate).execute(new String[0]);
                    programmeListAdapter4.selectedPosition = dateHolder.getAdapterPosition();
                    programmeListAdapter4.notifyDataSetChanged();
                    return;
                }
                return;
            case 14:
                ProgrammeListAdapter programmeListAdapter5 = (ProgrammeListAdapter) origin;
                EpgCategoryViewHolder epgHolder = (EpgCategoryViewHolder) data;
                int epgPosition = epgHolder.getAdapterPosition();
                ListItem epgCategory = (ListItem) programmeListAdapter5.items.get(epgPosition);
                int epgIndex = epgHolder.getAdapterPosition();
                ActivityCallback epgCallback = (ActivityCallback) programmeListAdapter5.callback;
                // The callback's kind tells the two EPG screens apart: 23 means EPGOneActivity,
                // and every other kind is treated as EPGTwoActivity.
                switch (epgCallback.kind) {
                    case 23:
                        EPGOneActivity ePGOneActivity = (EPGOneActivity) epgCallback.target;
                        ePGOneActivity.selectedPosition = epgIndex;
                        ProgrammeListAdapter programmeListAdapter6 = ePGOneActivity.categoryAdapter;
                        programmeListAdapter6.selectedPosition = epgIndex;
                        programmeListAdapter6.notifyDataSetChanged();
                        // The screen's selected position and its category highlight are both
                        // updated before loadEpg runs.
                        ePGOneActivity.loadEpg();
                        return;
                    default:
                        EPGTwoActivity ePGTwoActivity = (EPGTwoActivity) epgCallback.target;
                        ePGTwoActivity.selectedPosition = epgIndex;
                        ProgrammeListAdapter programmeListAdapter7 = ePGTwoActivity.categoryAdapter;
                        programmeListAdapter7.selectedPosition = epgIndex;
                        programmeListAdapter7.notifyDataSetChanged();
                        // Unlike EPGOneActivity, this screen's loadEpg is handed the index
                        // directly.
                        ePGTwoActivity.loadEpg(epgIndex);
                        return;
                }
            case 15:
                // Roles are swapped here: the dialog is the source and its SelectionAdapter the
                // payload. The adapter's current selection is passed to the dialog, and
                // AppState.refresh runs afterwards.
                SelectionAdapter selectionAdapter = (SelectionAdapter) data;
                int selected = selectionAdapter.selected;
                ((SelectionDialog) origin).select(selected);
                AppState.refresh();
                return;
            case 16:
                Dialog dialog = (Dialog) origin;
                // A dialog that is no longer showing is left alone; otherwise the dismissal is
                // posted to the activity's UI thread through a DismissRunnable of kind 1.
                if (dialog.isShowing()) {
                    Activity activity = (Activity) data;
                    activity.runOnUiThread(new DismissRunnable(dialog, activity, 1));
                    return;
                }
                return;
            case 17:
                PlayerControls playerControls = (PlayerControls) origin;
                VideoPlayer videoPlayer = playerControls.player;
                // A tracker state of 4 pauses the video through the page's pauseVideo call, and
                // any other state plays it; the icon is switched first in both branches. The
                // player must be a WebVideoPlayer, since both branches cast to it.
                if (playerControls.tracker.state == 4) {
                    ((ImageView) data).setImageResource(2131231195);
                    WebVideoPlayer webPlayer = (WebVideoPlayer) videoPlayer;
                    webPlayer.callJs(webPlayer.webView, "pauseVideo", new Object[0]);
                    return;
                } else {
                    ((ImageView) data).setImageResource(2131231189);
                    WebVideoPlayer webPlayer2 = (WebVideoPlayer) videoPlayer;
                    webPlayer2.callJs(webPlayer2.webView, "playVideo", new Object[0]);
                    return;
                }
            case 18:
                DetailsSeriesActivity detailsSeriesActivity = (DetailsSeriesActivity) origin;
                // The title passed on is the series name after a fixed prefix, so a series named
                // Example gives "Series - Example".
                new TitleAction(detailsSeriesActivity).run("Series - " + ((SeriesInfo) data).name);
                return;
            case 19:
                SignInActivity signInActivity2 = (SignInActivity) origin;
                // Each tap flips passwordVisible, and the eye icon and the input's transformation
                // follow the new value: visible shows plain text, hidden masks it again.
                boolean visible = !signInActivity2.passwordVisible;
                signInActivity2.passwordVisible = visible;
                ((ImageView) data).setImageResource(visible ? 2131231170 : 2131231171);
                signInActivity2.passwordInput.setTransformationMethod(signInActivity2.passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                return;
            case 20:
                SettingFormatActivity settingFormatActivity = (SettingFormatActivity) origin;
                ((PreferencesHelper) data).setStreamFormat(settingFormatActivity.selectedFormat);
                settingFormatActivity.findViewById(R.id.progress_bar).setVisibility(8);
                settingFormatActivity.findViewById(R.id.parent_layout_setting).setVisibility(0);
                new Handler().postDelayed(new TaskRunnable(26, settingFormatActivity), 500L);
                return;
            case 21:
                SettingMultiScreenActivity settingMultiScreenActivity = (SettingMultiScreenActivity) origin;
                PreferencesHelper prefs = settingMultiScreenActivity.settingsPref;
                CheckBox checkBox = (CheckBox) data;
                // is_screen takes the checkbox state at
                // the moment of the click.
                SharedPreferences.Editor editor = prefs.editor;
                editor.putBoolean("is_screen", checkBox.isChecked());
                editor.apply();
                // Same sequence as the format setting, but the delayed runnable is a TaskRunnable
                // of kind 28.
                settingMultiScreenActivity.findViewById(R.id.progress_bar).setVisibility(8);
                settingMultiScreenActivity.findViewById(R.id.parent_layout_setting).setVisibility(0);
                new Handler().postDelayed(new TaskRunnable(28, settingMultiScreenActivity), 500L);
                return;
            default:
                // Any kind other than 0 to 21 lands here, so source must be
                // SettingTimeFormatActivity and payload a PreferencesHelper.
                SettingTimeFormatActivity settingTimeFormatActivity = (SettingTimeFormatActivity) origin;
                boolean timeFormat = settingTimeFormatActivity.altFormatSelected;
                SharedPreferences.Editor editor2 = ((PreferencesHelper) data).editor;
                // Stores the format picked on screen (altFormatSelected, true = 12 h) under time_format.
                editor2.putBoolean("time_format", timeFormat);
                editor2.apply();
                settingTimeFormatActivity.findViewById(R.id.progress_bar).setVisibility(8);
                settingTimeFormatActivity.findViewById(R.id.parent_layout_setting).setVisibility(0);
                // After 500 ms an ActivityUiRunnable of kind 0 runs for the screen, where the
                // other two settings branches post a TaskRunnable.
                new Handler().postDelayed(new ActivityUiRunnable(0, settingTimeFormatActivity), 500L);
                return;
        }
    }
}
