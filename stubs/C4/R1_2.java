// Stand-in for play-services-measurement a measurement service component.
package C4;

public class R1_2 {
    public boolean initialized = true;
}
