// Stand-in for Guava ImmutableList factory (z = of(element)).
package k5;

public final class F_2 {
    public static Z_2 z(int element) {
        Z_2 list = new Z_2();
        list.add(element);
        return list;
    }

    // of(element) for any element
    public static Z_2 z(Object element) {
        Z_2 list = new Z_2();
        list.add(element);
        return list;
    }
}
