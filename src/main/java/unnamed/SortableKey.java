/*
 * Keys that pair a position with an owning Box and sort by timestamp, then priority, then creation
 * order, while equality and hashing look only at position and owner.
 */
package unnamed;

public class SortableKey implements Comparable {
    /**
     * Counter shared by every instance; each construction takes its current value as the salt and
     * advances it.
     */
    private static long baseValue;
    private final Box owner;
    public final Vec3 position;
    public long timestamp;
    public int priority;
    // Creation order, used as the last tie-breaker when comparing entries.
    private long salt = baseValue++;
    private static final String classId = "CL_00000156";

    public SortableKey(Vec3 position, Box owner) {
        this.position = position;
        this.owner = owner;
    }

    public boolean equals(Object other) {
        if (!(other instanceof SortableKey)) {
            return false;
        } else {
            SortableKey otherKey = (SortableKey)other;
            return this.position.equals(otherKey.position) && Box.isSame(this.owner, otherKey.owner);
        }
    }

    /**
     * Hashes position alone, which stays consistent with equals because equal keys always share a
     * position.
     */
    public int hashCode() {
        return this.position.hashCode();
    }

    /**
     * Mutates this key and returns it, so setting the timestamp can be chained onto construction.
     */
    public SortableKey withTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int compareWith(SortableKey other) {
        // Priorities are compared by subtraction: with equal timestamps, priorities 3 and 1 give
        // 2, so the priority-3 key sorts later.
        return this.timestamp < other.timestamp ? -1 : (this.timestamp > other.timestamp ? 1 : (this.priority != other.priority ? this.priority - other.priority : (this.salt < other.salt ? -1 : (this.salt > other.salt ? 1 : 0))));
    }

    public String toString() {
        return Box.describe(this.owner) + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + this.position + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.timestamp + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.priority + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.salt;
    }

    public Box getOwner() {
        return this.owner;
    }

    /**
     * Casting fails with ClassCastException when the argument is not a SortableKey.
     */
    public int compareTo(Object other) {
        return this.compareWith((SortableKey)other);
    }
}
