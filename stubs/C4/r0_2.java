// Stand-in for play-services-measurement's main object (holds the components).
package C4;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class r0_2 {
    // count of components created / initialized
    public int h0;
    public final AtomicInteger j0 = new AtomicInteger();
    public Context D;
    public n4.a_2 Q = new n4.a_2();
    public H5.f_2 I = new H5.f_2();
    public O_2 L = new O_2();
    public m0_2 M = new m0_2();
    public Z_2 K = new Z_2();
    public R1_2 O = new R1_2();
    public final Scheduler scheduler = new Scheduler();

    public static class Scheduler {
        public long lastTime;

        public void O0(long time) {
            lastTime = time;
        }
    }

    public r0_2(Context context) {
        this.D = context;
    }

    public static void e(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void f(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public Scheduler m() {
        return scheduler;
    }
}
