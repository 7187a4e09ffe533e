package app.player.listeners;

/* Receives a re-login reply on a home screen; status "1" means the account fields are to be saved. */
public interface LoginCallback {
    void saveLogin(String status, String username, String password, String message, int auth, String userStatus,
                   String expDate, String isTrial, String activeCons, String createdAt, String maxConnections,
                   String allowedFormats, boolean xui, String version, int revision, String url, String port,
                   String httpsPort, String serverProtocol, String rtmpPort, int timestampNow, String timeNow,
                   String timezone);
}
