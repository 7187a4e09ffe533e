package app.model;

/* A live channel: Xtream stream_id, or for playlists the stream URL in url. */
public class LiveItem {
    public String name;
    public String streamId;
    public String streamIcon;
    public String categoryId;
    public String epgChannelId;
    public String url;

    public LiveItem() {
    }

    public LiveItem(String name, String streamId, String streamIcon, String categoryId) {
        this.name = name;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.categoryId = categoryId;
    }
}
