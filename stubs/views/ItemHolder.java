// Stand-in for a TV list library's row holder (its parent list highlights the focused row).
package views;

public class ItemHolder {
    public final Parent parent;
    public final int index;

    public ItemHolder(Parent parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    public interface Parent {
        void setItemFocused(int index, boolean focused);
    }
}
