// Stand-in for a play-services-measurement component with a check step.
package C4;

public class m0_2 {
    public boolean initialized = true;
    public int checks;

    public void K0() {
        checks++;
    }
}
