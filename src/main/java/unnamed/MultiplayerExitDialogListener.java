/*
 * Dialog button handler that finishes the multiplayer game activity, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import pl.velviren.app.android.quizcore.activity.MultiplayerGameActivity;

public class MultiplayerExitDialogListener implements
		DialogInterface.OnClickListener {
	
	final MultiplayerGameActivity activity;
	
	public MultiplayerExitDialogListener(MultiplayerGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
