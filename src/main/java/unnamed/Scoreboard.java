package unnamed;

/**
 * Type of NavState.leaderboard; nothing reads it yet.
 */
public class Scoreboard {
}
