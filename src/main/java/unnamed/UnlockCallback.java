package unnamed;

class UnlockCallback implements ResultCallback<aes.b> {
	final AchievementItem item;

	UnlockCallback(AchievementItem item) {
		this.item = item;
	}

	@Override
	public void onResult(aes.b result) {
		if (result.b().e()) {
			// Clearing locked after success makes later submitUnlock calls do nothing.
			item.locked = false;
		}
	}
}
