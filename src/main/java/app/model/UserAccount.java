package app.model;

/* A saved account (users table): serverType is "xui", "stream" or "playlist". accountId is the
 * name the account is saved and selected under (what PreferencesHelper.setCurrentAccount stores as the current account). */
public class UserAccount {
    public String id;
    public String name;
    public String accountId;
    public String username;
    public String password;
    public String url;
    public String serverType;

    public UserAccount() {
    }

    public UserAccount(String id, String name, String username, String password, String url, String serverType) {
        this.id = id;
        this.name = name;
        this.accountId = name;
        this.username = username;
        this.password = password;
        this.url = url;
        this.serverType = serverType;
    }
}
