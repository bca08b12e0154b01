/*
 * Orders widgets by their squared distance from one reference widget, nearest first, so a sort
 * puts the closest entries at the front.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    private final AbstractAnimatedWidget scorable;
    private static final String CLASS_ID;

    public ScoreComparator(final AbstractAnimatedWidget scorable) {
        this.scorable = scorable;
    }

    public int compareValues(final AbstractAnimatedWidget a1, final AbstractAnimatedWidget a2) {
        final double v1 = this.scorable.getDistanceSqToEntity(a1);
        final double v2 = this.scorable.getDistanceSqToEntity(a2);
        // A distance of 4.0 against 9.0 yields -1, and equal distances yield 0.
        return (v1 < v2) ? -1 : ((v1 > v2) ? 1 : 0);
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        // The comparator is raw, so any element that is not a widget throws ClassCastException
        // here.
        return this.compareValues((AbstractAnimatedWidget)o1, (AbstractAnimatedWidget)o2);
    }

    static {
        CLASS_ID = "CL_00001622";
    }
}
