package app.model;

/* A programme of the live player's now-playing strip: title is Base64, start/end "yyyy-MM-dd HH:mm:ss". */
public class ChannelItem {
    public String title;
    public String start;
    public String end;
    // Name of the channel the programme belongs to (EPG guide rows, app.asynctask.EpgTask).
    public String channel;

    public ChannelItem() {
    }

    public ChannelItem(String title, String start, String end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
