package login;

/* Callback of the sign-in loaders: onStart() before the request, onLoginResult with the reply. */
public interface LoginCallback {
    void onStart();

    void onLoginResult(String status, String username, String password, String message, int auth, String userStatus,
                       String expDate, String isTrial, String activeCons, String createdAt, String maxConnections,
                       String allowedFormats, boolean xui, String version, int revision, String url, String port,
                       String httpsPort, String serverProtocol, String rtmpPort, int timestampNow, String timeNow,
                       String timezone);
}
