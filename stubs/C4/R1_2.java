// Stand-in for a play-services-measurement service component.
package C4;

public class R1_2 {
    public boolean initialized = true;
}
