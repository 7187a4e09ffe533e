// Stand-in for play-services-base OnConnectionFailedListener.
package app.callback;

import app.connection.ConnectionStatus;

public interface ConnectionFailureListener {
    void onFailed(ConnectionStatus status);
}
