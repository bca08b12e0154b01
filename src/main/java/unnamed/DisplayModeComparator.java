/*
 * Sorts LWJGL display modes largest first, by width and then height; other mode fields never
 * affect the order.
 */
package unnamed;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

@SuppressWarnings("rawtypes")
final class DisplayModeComparator implements Comparator {
	@Override
	public int compare(final Object o1, final Object o2) {
		final DisplayMode t1 = (DisplayMode) o1;
		final DisplayMode t2 = (DisplayMode) o2;

		// Subtracting t1 from t2 makes larger values sort first.
		if (t1.getWidth() != t2.getWidth())
			return t2.getWidth() - t1.getWidth();
		if (t1.getHeight() != t2.getHeight())
			return t2.getHeight() - t1.getHeight();
		return 0;
	}
}
