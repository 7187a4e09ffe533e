// Stand-in for Gson's internal ObjectConstructor.
package app.json;

public interface ObjectFactory {
    Object construct();
}
