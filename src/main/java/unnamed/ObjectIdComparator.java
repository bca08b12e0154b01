/*
 * Orders PlayerListEntry objects by their profile ids through a Guava ComparisonChain; the untyped
 * compare casts both arguments, so any other type throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

final class ObjectIdComparator implements Comparator {
    private static final String CLASS_ID = "CL_00001921";

    public int compareIds(PlayerListEntry c, PlayerListEntry c1) {
        return ComparisonChain.start().compare(c.getProfile().getId(), c1.getProfile().getId()).result();
    }

    @Override
    public int compare(Object object, Object object2) {
        return this.compareIds((PlayerListEntry)object, (PlayerListEntry)object2);
    }
}
