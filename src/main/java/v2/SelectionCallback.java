package v2;

// Callback of a filtered list (app.ui.ListAdapter): owner.listener gets the picked item's index in
// the full list.
public class SelectionCallback {
    public final Owner owner = new Owner();

    public static final class Owner {
        public ItemSelectedListener listener;
    }

    public interface ItemSelectedListener {
        void onItemSelected(int index);
    }

    // The listener a ListAdapter callback reports to: owner.listener for a SelectionCallback, else the screen the
    // ActivityActionHandler / ActivityCallback (= ItemActionListener) serves (SingleStream, UsersList implement it).
    public static ItemSelectedListener listenerOf(Object callback) {
        if (callback instanceof SelectionCallback) {
            return ((SelectionCallback) callback).owner.listener;
        } else if (callback instanceof app.ui.listeners.ActivityActionHandler) {
            return (ItemSelectedListener) ((app.ui.listeners.ActivityActionHandler) callback).target;
        }
        return (ItemSelectedListener) ((app.callback.ActivityCallback) callback).target;
    }
}
