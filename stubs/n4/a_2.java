// Stand-in for play-services Clock (DefaultClock).
package n4;

public class a_2 {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
