package unnamed;

class IncrementCallback implements ResultCallback<aes.b> {
	final AchievementItem item;
	final int steps;

	IncrementCallback(AchievementItem item, int steps) {
		this.item = item;
		this.steps = steps;
	}

	@Override
	public void onResult(aes.b result) {
		// On success, records the new step count. When f() returns 3003, locked is also cleared,
		// which stops further submits.
		if (result.b().e()) {
			item.currentSteps = steps;
			if (result.b().f() == 3003) {
				item.locked = false;
			}
		}
	}
}
