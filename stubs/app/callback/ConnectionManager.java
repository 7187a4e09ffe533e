// Stand-in for play-services-base composite GoogleApiClient (local and remote connection results).
package app.callback;

import android.os.Bundle;

import app.connection.ConnectionStatus;

import java.util.concurrent.locks.ReentrantLock;

public class ConnectionManager {
    public final ReentrantLock lock = new ReentrantLock();
    public Bundle hint;
    public ConnectionStatus localResult;
    public ConnectionStatus remoteResult;
    public ConnectionStatus connectionStatus;
    public boolean suspended;
    public boolean suspendNotified;
    public ConnectionListener listener = new ConnectionListener() {};
    public ConnectionListener callbacks = new ConnectionListener() {};
    public boolean connected;

    // both sides succeeded: report the connection with the merged hint
    public static void tryFinish(ConnectionManager m) {
        ConnectionStatus remote = m.remoteResult != null ? m.remoteResult : m.connectionStatus;
        if (m.localResult != null && remote != null && m.localResult.isSuccess() && remote.isSuccess()) {
            m.connected = true;
            m.listener.onConnected(m.hint);
        }
    }

    public static void updateState(ConnectionManager m) {
        m.remoteResult = m.connectionStatus;
        tryFinish(m);
    }

    public static void handleSuspended(ConnectionManager m, int cause) {
        m.connected = false;
        m.listener.onConnectionSuspended(cause);
    }

    public static void dispatchSuspended(ConnectionManager m, int cause) {
        m.connected = false;
        m.callbacks.onConnectionSuspended(cause);
    }
}
