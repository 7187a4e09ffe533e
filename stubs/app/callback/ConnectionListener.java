// Stand-in for play-services-base ConnectionCallbacks (both callback sides of the composite client).
package app.callback;

import android.os.Bundle;

import app.connection.ConnectionStatus;

public interface ConnectionListener {
    default void onConnected(Bundle hint) {
    }

    default void onSuspended(int cause) {
    }

    default void saveState(Bundle hint) {
    }

    default void onConnectionResult(ConnectionStatus status) {
    }

    default void onConnectionSuspended(int cause) {
    }
}
