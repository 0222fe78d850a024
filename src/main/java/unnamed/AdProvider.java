/*
 * Creates AdBanner instances placed in a layout near an anchor view; one variant also takes a
 * boolean flag.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public interface AdProvider {
	AdBanner createPopupWithFlag(Activity activity, RelativeLayout layout, View anchor, boolean one);
	AdBanner createPopup(Activity activity, RelativeLayout layout, View anchor);
}
