// Stands in for the support library's NestedScrollingParent, which support-v4 r7 lacks.
package unnamed;

import android.view.View;

/**
 * Parent-side callbacks a view group implements to share in a child's nested scroll.
 */
public interface NestedScrollingParentCompat {
	boolean onStartNestedScroll(View child, View target, int nestedScrollAxes);

	void onNestedScrollAccepted(View child, View target, int nestedScrollAxes);

	void onStopNestedScroll(View target);

	void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

	void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

	boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

	boolean onNestedPreFling(View target, float velocityX, float velocityY);
}
