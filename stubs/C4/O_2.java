// Stand-in for play-services-measurement a measurement service component.
package C4;

public class O_2 {
    public boolean initialized = true;
}
