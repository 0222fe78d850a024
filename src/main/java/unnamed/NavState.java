package unnamed;

public class NavState {
    /**
     * lastLevel and lastTopic start at -1 until assigned. leaderboard starts null.
     */
    public static Scoreboard leaderboard;
    public static int lastLevel = -1;
    public static int lastTopic = -1;
}
