/*
 * Represents one allocation entry: an index, a Slot giving its format, a Kind category, a limit
 * and a mutable count. The constructor checks the category against the index and logs a warning
 * when it has to replace it. The accessors, score, text form and equality all work from the stored
 * values. Only count changes after construction, through setCount.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Allocation {
    private static final Logger LOG = LogManager.getLogger();
    private final Slot formatConstants;
    private final Kind category;
    private int index;
    private int limit;
    private int count;
    private static final String classId = "CL_00002399";

    public Allocation(int index, Slot formatConstants, Kind category,
                      int limit) {
        // Falls back to the default category when the given one is not allowed for this index
        if (!isEligible(index, category)) {
            LOG.warn(StringDecoder.decode("Yzg1OGM3MmMwMWE3NjUwNjE3MjBkMDc4ZDdmYTQxYzAzMmVmZDg2SOSC"));
            this.category = Kind.THIRD;
        } else {
            this.category = category;
        }

        this.formatConstants = formatConstants;
        this.index = index;
        this.limit = limit;
        // Every new allocation starts with a count of zero, whatever the other arguments are.
        this.count = 0;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    private final boolean isEligible(int index, Kind category) {
        // Index 0 accepts any category; every other index accepts only THIRD (texture coordinates), so the
        // constructor substitutes THIRD there.
        return index == 0 || (category == Kind.THIRD);
    }

    public final Slot getFormatConstants() {
        return formatConstants;
    }

    public final Kind getCategory() {
        return category;
    }

    public final int getLimit() {
        return limit;
    }

    public final int getIndex() {
        return index;
    }

    public final boolean isSpecial() {
        return category == Kind.FIFTH;
    }

    @Override
    public String toString() {
        // Joins the limit, the category name and the Slot name, with the same decoded separator
        // placed between each pair.
        return limit
                + StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC")
                + this.category.getName()
                + StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC")
                + this.formatConstants.getName()
                ;

    }

    public final int computeScore() {
        // The score is the Slot's size times the limit, so a size of 4 and a limit of 3 gives 12.
        // The int product wraps around if it overflows.
        return this.formatConstants.getSize() * this.limit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Allocation c = (Allocation) o;
            // Compares limit, index and count in that order, then formatConstants and category by
            // reference. The first mismatch returns false.
            return this.limit != c.limit ? false : (this.index != c.index ? false : (this.count != c.count ? false : (this.formatConstants != c.formatConstants ? false : this.category == c.category)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the same five fields that equals compares, using the multiply-by-31 scheme, so
        // allocations that are equal produce equal hashes.
        int result = this.formatConstants.hashCode();
        result = 31 * result + this.category.hashCode();
        result = 31 * result + this.index;
        result = 31 * result + this.limit;
        result = 31 * result + this.count;
        return result;
    }
}
