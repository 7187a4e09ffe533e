// Stand-in for media3-session PlayerWrapper.
package session;

import media.MediaParams;

public class PlayerWrapper {
    public Object player = new engine.PlayerFacade();
    public MediaParams params;

    public void applyParams(MediaParams params) {
        this.params = params;
    }

    public void checkThread() {
    }
}
