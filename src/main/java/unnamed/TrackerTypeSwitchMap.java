/*
 * Maps each QuizApplication.Tracker constant's ordinal to a fixed case number: APP_TRACKER to 1,
 * GLOBAL_TRACKER to 2 and ECOMMERCE_TRACKER to 3. Any other slot stays 0.
 */
package unnamed;

import pl.velviren.app.android.quizcore.QuizApplication;

public class TrackerTypeSwitchMap {
	public static final int[] $SwitchMap$pl$velviren$app$android$quizcore$QuizApplication$Tracker
			= new int[QuizApplication.Tracker.values().length];

	static {
		// Each entry has its own try, so a constant missing at run time leaves only its own slot
		// at 0.
		try {
			$SwitchMap$pl$velviren$app$android$quizcore$QuizApplication$Tracker[QuizApplication.Tracker.APP_TRACKER
					.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$pl$velviren$app$android$quizcore$QuizApplication$Tracker[QuizApplication.Tracker.GLOBAL_TRACKER
					.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$pl$velviren$app$android$quizcore$QuizApplication$Tracker[QuizApplication.Tracker.ECOMMERCE_TRACKER
					.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
	}

}
