package app.model;

/* One entry of an M3U playlist (#EXTINF line + URL line), stored as JSON in streambox_json json_playlist. */
public class PlaylistItem {
    public String name;
    public String logo;
    public String group;
    public String tvgId;
    public String url;

    public PlaylistItem(String name, String logo, String group, String tvgId, String url) {
        this.name = name;
        this.logo = logo;
        this.group = group;
        this.tvgId = tvgId;
        this.url = url;
    }
}
