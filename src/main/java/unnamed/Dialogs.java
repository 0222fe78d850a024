/*
 * Shows simple title-and-message alerts built from string resources. The OK button has no
 * listener, so tapping it only dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain message dialogs with an OK button.
 */
public class Dialogs {

	public static void showSignInRequired(Activity activity) {
		showInfoDialog(activity, R.string.sign_in_required_title, R.string.sign_in_required_text);
	}

	public static void showLockedContent(Activity activity) {
		showInfoDialog(activity, R.string.locked_content_title, R.string.locked_content_text);
	}

	public static void showInfoDialog(Context context, int titleResId, int textResId) {
		new AlertDialog.Builder(context).setTitle(titleResId).setMessage(textResId)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
