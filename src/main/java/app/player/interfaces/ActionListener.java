package app.player.interfaces;

/* Marker for a home-screen action object that also handles the logout confirmation. */
public interface ActionListener extends ConfirmCallback {
}
