package unnamed;

public class NavState {
    /**
     * forcedFragmentId and pendingFragmentId start at -1 until assigned. leaderboard starts null.
     */
    public static Scoreboard leaderboard;
    public static int forcedFragmentId = -1;
    public static int pendingFragmentId = -1;
}
