package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Swaps the timer icon and the tap icon: the tapped one hides and the other shows.
 */
public class ImageTapListener implements View.OnClickListener {

	final ImageView timerIcon;
	final ImageView tapIcon;

	public ImageTapListener(ImageView timerIcon, ImageView tapIcon) {
		this.timerIcon = timerIcon;
		this.tapIcon = tapIcon;
	}

	@Override
	public void onClick(View v) {
		// Tapping the timer icon hides it and shows the tap icon; tapping any other view shows
		// both.
		timerIcon.setVisibility(v == timerIcon ? View.INVISIBLE : View.VISIBLE);
		tapIcon.setVisibility(v == tapIcon ? View.INVISIBLE : View.VISIBLE);
	}

}
