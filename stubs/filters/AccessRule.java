// Stand-in for Gson's ReflectionAccessFilter.
package filters;

public interface AccessRule {
}
