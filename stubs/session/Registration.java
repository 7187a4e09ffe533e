// Stand-in for a library listener registration (released once).
package session;

import java.util.ArrayList;
import java.util.Collection;

public class Registration {
    public static class Owner {
        public final Collection registrations = new ArrayList();
    }

    public boolean released;
    public ReleaseCallback callback;
    public Object token;
    public Owner owner;

    public Registration(Owner owner, Object token, ReleaseCallback callback) {
        this.owner = owner;
        this.token = token;
        this.callback = callback;
    }
}
