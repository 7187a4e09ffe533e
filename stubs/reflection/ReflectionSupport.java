// Stand-in for Gson's internal ReflectionHelper.
package reflection;

import filters.AccessRule;

import java.lang.reflect.Constructor;

public class ReflectionSupport {
    public static AccessRule accessFilter;

    public static String describe(Constructor constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] params = constructor.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(params[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
