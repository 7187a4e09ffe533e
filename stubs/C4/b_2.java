// Stand-in for a play-services-measurement component that records a time.
package C4;

public class b_2 {
    public long time;

    public void S0(long time) {
        this.time = time;
    }
}
