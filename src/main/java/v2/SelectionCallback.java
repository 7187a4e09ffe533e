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
}
