/*
 * Forwards nested-scroll events from a child view to a parent, using a handler chosen once by
 * platform version. A static initializer picks the IMPL object when the class loads. Each public
 * static method passes its arguments straight to IMPL. On LOLLIPOP and later, every call goes to
 * NestedScrollingLollipopHelper. On older versions, the base handler delivers an event only when
 * the parent implements NestedScrollingParentCompat, and otherwise ignores it or returns false.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

public class NestedScrollingCompat {
	
	/**
	 * Set once by the static block. Every public method reads it, so it is never null after the
	 * class has loaded.
	 */
	static NestedScrollingImpl IMPL;
	
	/**
	 * One method per stage of a nested scroll. The first argument is the parent that receives the
	 * event.
	 */
	interface NestedScrollingImpl {
		boolean startNestedScroll(ViewParent view, View child, View target, int nestedScrollAxes);
		
		void acceptNestedScroll(ViewParent view, View child, View target, int nestedScrollAxes);

		void stopNestedScroll(ViewParent view, View target);

		void dispatchNestedScroll(ViewParent view, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

		void dispatchNestedPreScroll(ViewParent view, View target, int dx, int dy, int[] consumed);

		boolean dispatchNestedFling(ViewParent view, View target, float velocityX, float velocityY, boolean consumed);

		boolean dispatchNestedPreFling(ViewParent view, View target, float velocityX, float velocityY);		
	}

	/**
	 * Delivers events only to parents that implement NestedScrollingParentCompat. Other parents
	 * get nothing, and the boolean methods return false, so the child treats the scroll or fling
	 * as not taken.
	 */
	static class NestedScrollingBaseImpl implements NestedScrollingImpl {

		@Override
		public boolean startNestedScroll(ViewParent view, View child, View target,
				int nestedScrollAxes) {
			if (view instanceof NestedScrollingParentCompat) {
				// The parent's answer decides whether the nested scroll begins. Any other parent
				// declines it.
				return ((NestedScrollingParentCompat) view).onStartNestedScroll(child, target, nestedScrollAxes);
			}
			return false;
		}

		@Override
		public void acceptNestedScroll(ViewParent view, View child, View target,
				int nestedScrollAxes) {
			if (view instanceof NestedScrollingParentCompat) {
				((NestedScrollingParentCompat) view).onNestedScrollAccepted(child, target, nestedScrollAxes);
			}
		}

		@Override
		public void stopNestedScroll(ViewParent view, View target) {
			if (view instanceof NestedScrollingParentCompat) {
				((NestedScrollingParentCompat) view).onStopNestedScroll(target);
			}
		}

		@Override
		public void dispatchNestedScroll(ViewParent view, View target, int dxConsumed, int dyConsumed,
				int dxUnconsumed, int dyUnconsumed) {
			if (view instanceof NestedScrollingParentCompat) {
				((NestedScrollingParentCompat) view).onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
			}
		}

		@Override
		public void dispatchNestedPreScroll(ViewParent view, View target, int dx, int dy, int[] consumed) {
			// The parent writes the distance it takes into consumed, so the child can subtract it
			// before scrolling itself.
			if (view instanceof NestedScrollingParentCompat) {
				((NestedScrollingParentCompat) view).onNestedPreScroll(target, dx, dy, consumed);
			}
		}

		@Override
		public boolean dispatchNestedFling(ViewParent view, View target, float velocityX, float velocityY,
				boolean consumed) {
			if (view instanceof NestedScrollingParentCompat) {
				// Returns whether the parent handled the fling. A parent that does not implement
				// the interface always reports false.
				return ((NestedScrollingParentCompat) view).onNestedFling(target, velocityX, velocityY, consumed);
			}
			return false;
		}

		@Override
		public boolean dispatchNestedPreFling(ViewParent view, View target, float velocityX, float velocityY) {
			if (view instanceof NestedScrollingParentCompat) {
				return ((NestedScrollingParentCompat) view).onNestedPreFling(target, velocityX, velocityY);
			}
			return false;
		}
		
	}
	
	/**
	 * Adds no overrides, so on these versions every call behaves exactly as in the base handler.
	 */
	static class NestedScrollingApi14Impl extends NestedScrollingBaseImpl {}

	
	/**
	 * Also adds no overrides, so KITKAT devices behave the same as the base handler.
	 */
	static class NestedScrollingApi19Impl extends NestedScrollingApi14Impl {}
	
	/**
	 * Overrides all seven methods, passing each one to NestedScrollingLollipopHelper with the same
	 * arguments, without the NestedScrollingParentCompat check used by the base.
	 */
	static class NestedScrollingApi21Impl extends NestedScrollingApi19Impl {
		
		@Override
		public boolean startNestedScroll(ViewParent view, View child, View target,
                int nestedScrollAxes) {
            return NestedScrollingLollipopHelper.onStartNestedScroll(view, child, target, nestedScrollAxes);
        }

        @Override
        public void acceptNestedScroll(ViewParent view, View child, View target,
                int nestedScrollAxes) {
            NestedScrollingLollipopHelper.onNestedScrollAccepted(view, child, target, nestedScrollAxes);
        }

        @Override
        public void stopNestedScroll(ViewParent view, View target) {
            NestedScrollingLollipopHelper.onStopNestedScroll(view, target);
        }

        @Override
        public void dispatchNestedScroll(ViewParent view, View target,
                int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            NestedScrollingLollipopHelper.onNestedScroll(view, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }

        @Override
        public void dispatchNestedPreScroll(ViewParent view, View target,
                int dx, int dy, int[] consumed) {
            NestedScrollingLollipopHelper.onNestedPreScroll(view, target, dx, dy, consumed);
        }

        @Override
        public boolean dispatchNestedFling(ViewParent view, View target,
                float velocityX, float velocityY, boolean consumed) {
            return NestedScrollingLollipopHelper.onNestedFling(view, target, velocityX, velocityY, consumed);
        }

        @Override
        public boolean dispatchNestedPreFling(ViewParent view, View target,
                float velocityX, float velocityY) {
            return NestedScrollingLollipopHelper.onNestedPreFling(view, target, velocityX, velocityY);
        }
		
	}
	
	static {
		// The checks run from the newest version down, so each device gets the handler for the
		// highest level it meets. For example, SDK 19 fails the LOLLIPOP test and gets the API 19
		// handler.
		final int version = android.os.Build.VERSION.SDK_INT;
		if (version >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			IMPL = new NestedScrollingApi21Impl();
		} else if (version >= android.os.Build.VERSION_CODES.KITKAT) {
			IMPL = new NestedScrollingApi19Impl();
		} else if (version >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			IMPL = new NestedScrollingApi14Impl();
		} else {
			IMPL = new NestedScrollingBaseImpl();
		}
	}
	
	public static boolean startNestedScroll(ViewParent view, View child, View target, int axes) {
		return IMPL.startNestedScroll(view, child, target, axes);
	}
	
	/**
	 * The flags argument is passed through as the axes value of acceptNestedScroll.
	 */
	public static void acceptNestedScroll(ViewParent view, View child, View target, int flags) {
		IMPL.acceptNestedScroll(view, child, target, flags);
	}
	
	public static void stopNestedScroll(ViewParent view, View target) {
		IMPL.stopNestedScroll(view, target);
	}
	
	public static void dispatchNestedScroll(ViewParent view, View target, int dxConsumed,
			int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
		IMPL.dispatchNestedScroll(view, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
	}
	
	public static void dispatchNestedPreScroll(ViewParent view, View target, int dx, int dy,
			int[] consumed) {
		IMPL.dispatchNestedPreScroll(view, target, dx, dy, consumed);
	}
	
	public static boolean dispatchNestedFling(ViewParent view, View target, float velocityX,
			float velocityY, boolean consumed) {
		return IMPL.dispatchNestedFling(view, target, velocityX, velocityY, consumed);
	}
	
	public static boolean dispatchNestedPreFling(ViewParent view, View target, float velocityX,
			float velocityY) {
		return IMPL.dispatchNestedPreFling(view, target, velocityX, velocityY);
	}
	
}
