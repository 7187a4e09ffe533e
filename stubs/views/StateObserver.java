// Stand-in for a library index/state observer (selected index changed).
package views;

public interface StateObserver {
    void onIndexChanged(int index);
}
