/*
 * Dialog button handler for the multiplayer game that takes no action, so pressing its button
 * leaves the activity running.
 */
package unnamed;

import android.content.DialogInterface;

import pl.velviren.app.android.quizcore.activity.MultiplayerGameActivity;

public class MultiplayerCancelDialogListener implements
		DialogInterface.OnClickListener {
	
	final MultiplayerGameActivity activity;
	
	public MultiplayerCancelDialogListener(MultiplayerGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nie rob nic i wroc do gry
	}

}
