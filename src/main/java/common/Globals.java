package common;

import java.util.ArrayList;

// Play list shared between a list screen and the player it starts, and the index to play.
public final class Globals {
    public static int playPosition;
    public static ArrayList playList = new ArrayList();
}
