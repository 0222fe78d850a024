package unnamed;

import com.google.android.gms.games.achievement.Achievement;

public class AchievementItem {
	private final String achievementId;
	
	private final boolean incremental;
	
	int currentSteps;
	
	boolean locked;
	
	public AchievementItem(Achievement ach) {
		this.achievementId = ach.b();
		// incremental is true only when c() returns 1. Non-incremental items hold currentSteps -1.
		this.incremental = ach.c() == 1;
		this.locked = ach.m() != 0;
		
		if (incremental) {
			this.currentSteps = ach.n();
		} else {
			this.currentSteps = -1;
		}
	}
	
	/**
	 * Submits only while the achievement is locked and steps exceed the last known count. A
	 * non-incremental item goes through submitUnlock only once AppSession has marked its id.
	 */
	public void submitSteps(mm apiClient, int steps) {
		if (locked && currentSteps < steps) {
			if (incremental) {
				aef.g.a(apiClient,
						achievementId, steps).a(new IncrementCallback(this, steps));
			} else if (AppSession.isUnlocked(achievementId)) {
				submitUnlock(apiClient);
			}
		}
	}
	
	public void submitUnlock(mm apiClient) {
		if (locked && !incremental) {
			aef.g.a(apiClient, achievementId)
			.a(new UnlockCallback(this));
		}
	}
	
	public String getAchievementId() {
		return achievementId;
	}
}
