package unnamed;

import android.os.Parcel;
import android.support.v4.view.ViewPager;

/**
 * Implements o by forwarding both a methods to the typed ViewPager.SavedState factories below.
 */
public final class SavedStateCreator implements o {
	@Override
	public Object a(Parcel p, ClassLoader loader) {
		return createSavedState(p, loader);
	}

	@Override
	public Object[] a(int size) {
		return createSavedStateArray(size);
	}

	public ViewPager.SavedState createSavedState(Parcel p, ClassLoader loader) {
		return new ViewPager.SavedState(p, loader);
	}

	public ViewPager.SavedState[] createSavedStateArray(int size) {
		return new ViewPager.SavedState[size];
	}
}
