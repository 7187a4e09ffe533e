package app.model;

/* A server entry (sign-in server list, blacklist). */
public class ServerItem {
    public String name;
    public String url;

    public ServerItem() {
    }

    public ServerItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
