package player.core;

import C4.b_2;
import C4.f1_2;
import C4.r0_2;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final long time;
    public final Object target;

    public DelayedTask(Object target, long time, int kind) {
        this.kind = kind;
        this.time = time;
        this.target = target;
    }

    @Override
    public final void run() {
        long t = time;
        Object o = target;
        switch (kind) {
        case 0:
            ((b_2) o).S0(t);
            return;
        case 1: {
            f1_2 w = (f1_2) o;
            ((r0_2) w.E).m().O0(t);
            w.I = null;
            return;
        }
        default: {
            A9.t_2 details = new A9.t_2(5);
            q8.r_2 call = (q8.r_2) o;
            call.m.p(details);
            // Splits `time` as nanoseconds by 1,000,000,000. For example, -1500000000 gives a '-',
            // 1 and ".500000000", so the message reads "-1.500000000s. " followed by the details.
            long abs = Math.abs(t);
            TimeUnit unit = TimeUnit.SECONDS;
            long seconds = abs / unit.toNanos(1L);
            long nanos = Math.abs(t) % unit.toNanos(1L);
            StringBuilder builder = new StringBuilder("deadline exceeded after ");
            if (t < 0L) {
                builder.append('-');
            }
            builder.append(seconds)
                    .append(String.format(Locale.US, ".%09d", nanos))
                    .append("s. ")
                    .append(details);
            call.m.h(p8.j0_2.h.b(builder.toString()));
            return;
        }
        }
    }
}
