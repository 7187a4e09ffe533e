package app.player.interfaces;

// Told the value picked in a selection dialog.
public interface ValueSelectedListener {
    void onValueSelected(int value);
}
