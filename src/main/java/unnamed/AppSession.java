/*
 * Process-wide static state for the player's session: identity, lobby scores, current level and
 * topic, and achievement lists. markUnlocked records an id and sets pendingSave only when that id
 * is new, and AchievementItem.submitSteps checks isUnlocked before unlocking a non-incremental
 * achievement.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppSession {
	public static boolean pendingSave = true;
	
	public static PlayerSession session = null;
	
	public static LevelItem currentGame = null;
	
	/**
	 * The lobby's last scores (games won, games lost), shown first while they are refreshed.
	 */
	public static Integer gamesWon = null;
	
	public static Integer gamesLost = null;
	
	public static String playerAvatarUrl = null;
	
	public static String playerNameText = null;
	
	public static String playerId = null;
	
	public static boolean sessionStarted = false;
	
	public static boolean signedOut = false;
	
	public static List<String> visibleCircles = null;
	
	public static Integer currentLevel = null;
	
	public static Integer currentTopic = null;
	
	public static List<String> unlockedIds = null;
	
	public static List<AchievementItem> achievements = null;
	
	/**
	 * Unlocked ids are kept only in memory, and the set makes duplicate marks harmless.
	 */
	private static Set<String> unlockedAchievementIds = new HashSet<String>();
	
	public static void markUnlocked(String achievementId) {
		if (!unlockedAchievementIds.contains(achievementId)) {
			unlockedAchievementIds.add(achievementId);
			
			pendingSave =true;
		}
	}
	
	public static boolean isUnlocked(String achievementId) {
		return unlockedAchievementIds.contains(achievementId);
	}
}
