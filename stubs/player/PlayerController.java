// Stand-in for a player component reset by the idle watchdog.
package player;

public class PlayerController {
    public boolean resetRequested;
}
