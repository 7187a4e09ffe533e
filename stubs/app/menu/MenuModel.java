// Stand-in for appcompat's MenuBuilder.
package app.menu;

public class MenuModel {
    public boolean closed;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // Only sets a flag, while appcompat's close also tells its presenters the menu closed.
        closed = true;
    }
}
