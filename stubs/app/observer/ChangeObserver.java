// Stand-in for a play-services-base change observer (told when something it watches changed).
package app.observer;

public abstract class ChangeObserver {
    public abstract void onChanged();
}
