// Stand-in for Gson's internal ObjectConstructor.
package instances;

public interface InstanceFactory {
    Object createInstance();
}
