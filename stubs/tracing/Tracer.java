// Stand-in for PerfMark (tracing is off: start does nothing, impl is the no-op tracer).
package tracing;

public class Tracer {
    public static Object impl = new Object();

    public static void start() {
    }
}
