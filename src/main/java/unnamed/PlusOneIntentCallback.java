/*
 * Callback from PlusOneButton that launches the intent the button supplies, for a result.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.plus.PlusOneButton;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class PlusOneIntentCallback implements PlusOneButton.OnPlusOneClickListener {
	
	final MainActivity activity;
	
	public PlusOneIntentCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlusOneClick(Intent intent) {
		// A null intent is ignored. A non-null intent starts with request code 10, which the
		// activity receives back with its result, and launch errors are logged.
		if (intent != null) {
	        try {
	            activity.startActivityForResult(intent, 10);
	        } catch (Throwable e) {
	        	ErrorLogger.log(e);
	        }
		}
	}

}
