// Stand-in for appcompat's MenuItemImpl.
package menus;

public class MenuEntry {
    public boolean hovered;
}
