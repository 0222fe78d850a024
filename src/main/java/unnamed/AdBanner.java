/*
 * Interface for a banner ad: its height, visibility and lifecycle calls.
 */
package unnamed;

import android.app.Activity;

public interface AdBanner {
	public int getHeight(Activity activity);
	void show();

	void hide();

	void pause();

	void destroy();
}
