// Stand-in for a media3 Supplier-style factory (create() builds a session/controller object).
package app.callbacks;

public interface SessionFactory {
    Object create();
}
