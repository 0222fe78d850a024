// Stands in for the support library's Lollipop ViewParent helper, which support-v4 r7 lacks:
// it forwards to the ViewParent's own nested-scroll methods (API 21+).
package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Forwards each nested-scroll call straight to the ViewParent's own method, which exists only from
 * API 21, and adds no fallback for older parents.
 */
class NestedScrollingLollipopHelper {
	static boolean onStartNestedScroll(ViewParent parent, View child, View target, int nestedScrollAxes) {
		return parent.onStartNestedScroll(child, target, nestedScrollAxes);
	}

	static void onNestedScrollAccepted(ViewParent parent, View child, View target, int nestedScrollAxes) {
		parent.onNestedScrollAccepted(child, target, nestedScrollAxes);
	}

	static void onStopNestedScroll(ViewParent parent, View target) {
		parent.onStopNestedScroll(target);
	}

	static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
			int dyUnconsumed) {
		parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
	}

	static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
		parent.onNestedPreScroll(target, dx, dy, consumed);
	}

	static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
		return parent.onNestedFling(target, velocityX, velocityY, consumed);
	}

	static boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
		return parent.onNestedPreFling(target, velocityX, velocityY);
	}
}
