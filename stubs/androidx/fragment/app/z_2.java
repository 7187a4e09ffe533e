// Stand-in for androidx.fragment's menu-provider entry; a holds the provider.
package androidx.fragment.app;

public class z_2 {
    public final Provider a;

    public z_2(Provider a) {
        this.a = a;
    }

    // s() = onPrepareMenu, o() = onMenuItemSelected
    public interface Provider {
        void s();

        boolean o();
    }
}
