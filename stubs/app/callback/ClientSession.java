// Stand-in for play-services-base sign-in session (reports a connection result).
package app.callback;

import app.connection.ConnectionStatus;

public class ClientSession {
    public interface ResultListener {
        void onResult(ConnectionStatus status);
    }

    public ResultListener resultListener;
}
