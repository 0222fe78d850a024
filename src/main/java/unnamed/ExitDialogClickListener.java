/*
 * Click handler that plays the click sound and then dismisses the given dialog, leaving the
 * activity open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class ExitDialogClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	final Dialog dialog;
	
	public ExitDialogClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
    	// A failure to play the sound is swallowed so that the dialog is still dismissed.
    	try{
    		MainActivity.playClickSound(activity);
    	} catch (Exception ignore){
    	}
		dialog.dismiss();
	}

}
