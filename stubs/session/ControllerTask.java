// Stand-in for media3-session's controller task.
package session;

import android.os.RemoteException;

public interface ControllerTask {
    void dispatch(ControllerCallback callback, int seq) throws RemoteException;
}
