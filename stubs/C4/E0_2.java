// Stand-in for play-services-measurement's component interface (context, clock and services).
package C4;

import android.content.Context;

public interface E0_2 {
    Context a();

    n4.a_2 d();

    H5.f_2 i();

    O_2 j();

    m0_2 l();
}
