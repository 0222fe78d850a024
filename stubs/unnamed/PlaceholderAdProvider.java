// Stands in for the ad network: a banner is a plain grey box reading "Ad" at the bottom of the layout
// (below its content when the layout wraps its content).
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PlaceholderAdProvider implements AdProvider {

	@Override
	public AdBanner createPopup(Activity activity, RelativeLayout layout, View anchor) {
		return createPopupWithFlag(activity, layout, anchor, false);
	}

	@Override
	public AdBanner createPopupWithFlag(Activity activity, RelativeLayout layout, View anchor, boolean one) {
		TextView box = new TextView(activity);
		box.setText("Ad");
		box.setGravity(Gravity.CENTER);
		box.setBackgroundColor(Color.LTGRAY);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (50 * activity.getResources().getDisplayMetrics().density + 0.5f));
		// In a wrap_content container the bottom rule would stretch the container over the whole
		// screen: there the box goes below the content instead.
		if (layout.getLayoutParams() == null || layout.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else if (layout.getChildCount() > 0) {
			View content = layout.getChildAt(layout.getChildCount() - 1);
			if (content.getId() == View.NO_ID) {
				content.setId(View.generateViewId());
			}
			params.addRule(RelativeLayout.BELOW, content.getId());
		}
		layout.addView(box, params);
		return new Banner(box);
	}

	static class Banner implements AdBanner {
		final View box;

		Banner(View box) {
			this.box = box;
		}

		@Override
		public int getHeight(Activity activity) {
			return box.getLayoutParams().height;
		}

		@Override
		public void show() {
			box.setVisibility(View.VISIBLE);
		}

		@Override
		public void hide() {
			box.setVisibility(View.GONE);
		}

		@Override
		public void pause() {
		}

		@Override
		public void destroy() {
			((ViewGroup) box.getParent()).removeView(box);
		}
	}
}
