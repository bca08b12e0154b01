package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Counter for one entry of {@link ParticleType#TYPES}, holding a remaining amount, a class id
 * and several flags.
 *
 * <p>A counter can be merged with another counter of the same entry, counted down through a
 * {@link ParticleEmitter}, and written to or read from an {@link NbtCompound}.</p>
 *
 */
public class StackCount {

    private static final Logger logger = LogManager.getLogger();

    private int count;

    private int remaining;
    private int classId;
    private boolean active;
    private boolean stackable;
    private boolean hidden;
    private boolean blueFactor;

    private static final String CLASS_MARKER = "CL_00001529";

    /**
     * Creates a StackCount object with an entry index and remaining amount, class id 0.
     *
     * @param	count	the index into {@link ParticleType#TYPES}
     *
     * @param	type	the remaining amount
     *
     */
    public StackCount(int count, int type) {

        this(count, type, 0);

    }

    /**
     * Creates a StackCount object with an entry index, remaining amount and class id.
     *
     * @param	count	the index into {@link ParticleType#TYPES}
     *
     * @param	type	the remaining amount
     *
     * @param	classId	the class id
     *
     */
    public StackCount(int count, int type, int classId) {

        // By default a counter is not stackable and has the blue factor flag set.
        this(count, type, classId, false, true);

    }

    /**
     * Creates a StackCount object with an entry index, remaining amount, class id and flags.
     *
     * @param	count	the index into {@link ParticleType#TYPES}
     *
     * @param	type	the remaining amount
     *
     * @param	classId	the class id
     *
     * @param	stackable	the stackable flag
     *
     * @param	blueFactor	the blue factor flag
     *
     */
    public StackCount(int count, int type, int classId, boolean stackable, boolean blueFactor) {

        this.count = count;
        this.remaining = type;
        this.classId = classId;
        this.stackable = stackable;
        this.blueFactor = blueFactor;

    }

    /**
     * Creates a StackCount instance from an existing instance.
     *
     * @param	c	the existing counter
     *
     */
    public StackCount(StackCount c) {

        // The active and hidden flags are not copied and start false in the new counter.
        this.count = c.count;
        this.remaining = c.remaining;
        this.classId = c.classId;
        this.stackable = c.stackable;
        this.blueFactor = c.blueFactor;

    }

    /**
     * Merges another StackCount into this one. A higher class id wins, then a longer
     * remaining amount; the blue factor flag is always taken from the other counter.
     *
     * @param	c	the StackCount object to combine with this StackCount object
     *
     */
    public void merge(StackCount c) {

        // A mismatched entry index is only logged; the merge below still runs and keeps this
        // counter's own index.
        if (count != c.count) {

            logger.warn(StringDecoder.decode("YmM4YjM4MTAzMDI1M2I5ZDRmNTEwMDNiNTlmMmU0N2VlNzkzSOSC"));

        }

        // The branches are exclusive, so the stackable flag can change only when neither the class
        // id nor the remaining amount was taken from the other counter. It only ever goes from
        // true to false.
        if (c.classId > classId) {

            classId = c.classId;
            remaining = c.remaining;

        } else if (c.classId == classId && remaining < c.remaining) {

            remaining = c.remaining;

        } else if(!c.stackable && stackable) {

            stackable = c.stackable;

        }

        // Unlike the other fields, the blue factor flag is copied whatever the outcome above.
        blueFactor = c.blueFactor;

    }

    /**
     * Returns the entry index.
     *
     * @return	the index into {@link ParticleType#TYPES}
     *
     */
    /** The effect's kind id (the same as getCount). */
    public int getTypeId() {
        return this.getCount();
    }

    public int getCount() {

        return count;

    }

    /** The effect id, level and time left under the names the add-on HUD reads them by. */
    public int getX() {
        return getCount();
    }

    public int getY() {
        return getClassId();
    }

    public int getZ() {
        return getRemaining();
    }

    /**
     * Returns the remaining amount.
     *
     * @return	the remaining amount
     *
     */
    public int getRemaining() {

        return remaining;

    }

    /**
     * Returns the class id.
     *
     * @return	the class id
     */
    public int getClassId() {

        return classId;

    }

    /**
     * Sets the active flag.
     *
     * @param	a	the new value of the active flag
     *
     */
    public void setActive(boolean a) {

        active = a;

    }

    /**
     * Returns the stackable flag.
     *
     * @return the stackable flag
     */
    public boolean isStackable() {

        return stackable;

    }

    /**
     * Returns the blue factor flag.
     *
     * @return the blue factor flag
     */
    public boolean isBlueFactor() {

        return blueFactor;

    }

    /**
     * While an amount remains, notifies the emitter if the entry asks for it and counts
     * the remaining amount down by one.
     *
     * @param	e	the owning emitter
     *
     * @return	true if an amount still remains, false otherwise
     *
     */
    public boolean tryAcquire(ParticleEmitter e) {

        if (remaining > 0) {

            // The entry sees the amount before it is counted down. With remaining at 1 it is asked
            // once with 1, then the method returns false.
            if (ColorStyle.values[count].shouldApply(remaining, classId)) {

                // The outer check already holds here, so the inner remaining check in
                // notifyAcquired passes on this path.
                notifyAcquired(e);

            }

            decrement();

        }

        // This is the amount after the countdown, so a counter that started at 0 returns false
        // without touching the emitter.
        return remaining > 0;

    }

    /**
     * Counts the remaining amount down by one.
     *
     * @return	the new remaining amount
     *
     */
    private int decrement() {

        return --remaining;

    }

    /**
     * Applies the entry to the given emitter while an amount remains.
     *
     * @param	e	the particle emitter
     *
     */
    public void notifyAcquired(ParticleEmitter e) {

        // TYPES is indexed without a bounds check, so the entry index must be valid when called
        // directly.
        if (remaining > 0) ColorStyle.values[count].applyTo(e, classId);

    }

    /**
     * Returns the name of the entry.
     *
     * @return the name of the entry
     *
     */
    public String describe() {

        return ColorStyle.values[count].getName();

    }

    /**
     * Returns a hash code for this StackCount.
     *
     * @return the entry index
     *
     */
    @Override
    public int hashCode() {

        // Only the entry index is hashed, so counters that differ only in other fields share a
        // hash. This stays consistent with equals, which also compares the index.
        return count;

    }

    /**
     * Returns a string that describes this counter.
     *
     * @return a description of this counter
     *
     */
    @Override
    public String toString() {

        StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");

        String s;

        // A class id above zero is shown one higher, so class id 2 appears as 3. A class id of
        // zero is left out of the text.
        if (getClassId() > 0) s = describe() + StringDecoder.decode("YjdiMWM3MDdlNjgzM2JlN2Q5NWQxMmRhNzI4ZjBhYTc4NjBiSOSC") + (getClassId() + 1) + StringDecoder.decode("ZGM0MzNjNmJiODA1MDc1ZjQ2MGNmNTRlZTAyMDFkY2RmMTNkNTI3SOSC") + remaining;

        else s = describe() + StringDecoder.decode("ZGM0MzNjNmJiODA1MDc1ZjQ2MGNmNTRlZTAyMDFkY2RmMTNkNTI3SOSC") + remaining;

        if (active) s += StringDecoder.decode("ZmM4MzZmNjc3ZTRkNGNiYmRjODU0YTg0NGE0NDMwMDMwSOSC");

        if (!blueFactor) s += StringDecoder.decode("YmIyMTQ4OThmN2U3NDQyYzU4NmNjYjEzNmU4NDMyOTUwYWFlN2Q2NTY0SOSC");

        return ColorStyle.values[count].isHighlighted() ? StringDecoder.decode("MGExNWY4OTdmZTU3OGJlYmU3YzgyYjQ2MDQwYjBkZTliZWY2ZThjYjM4SOSC") + s + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC") : s;

    }

    /**
     * Indicates if this StackCount is the same as the input object.
     *
     * @return true if this StackCount is the same as the input object,
     *		   false otherwise
     *
     */
    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof StackCount)) return false;

        StackCount o = (StackCount)obj;

        // The blue factor and hidden flags are not compared, so counters differing only in those
        // are equal.
        return count == o.count && classId == o.classId && remaining == o.remaining && active == o.active && stackable == o.stackable;

    }

    /**
     * Writes this StackCount object to the given NBT compound.
     *
     * @param	c	the compound to write to
     *
     * @return	the given compound
     *
     */
    public NbtCompound write(NbtCompound c) {

        // The entry index and class id are stored as bytes, so values outside -128 to 127 wrap. An
        // index of 200 is stored as -56, which read then rejects.
        c.putByte(StringDecoder.decode("YTBkNjdiYzYxMjU1ZTA0MGUxNDYzOWYyNWQ0ZTZmNjA2MTk1NmNlSOSC"), (byte)getCount());

        c.putByte(StringDecoder.decode("MGIxZTI1N2I4MzQwN2I3OTU0YmJiNWI0YTRjY2ZkYzkxODBiSOSC"), (byte)getClassId());

        // The active and hidden flags are not written, so a counter read back always has both
        // false.
        c.putInt(StringDecoder.decode("MThjZGI2NTYwZDgxMzRkMTM4YjhkYmY1YzlkMWVkNWFkNTE1SOSC"), getRemaining());

        c.putBoolean(StringDecoder.decode("ZTNjZGEyN2IyZWY4OWVkZjYxYWI3MmY1ZjJiMDZmMmZkYzRkMjE4OGM1ODMzSOSC"), isStackable());

        c.putBoolean(StringDecoder.decode("NzlhMjI2MmIwYmVhNTE0M2MzNGQwZmYyNjRjY2M3MTNhSOSC"), isBlueFactor());

        return c;

    }

    /**
     * Reads the data from the given NBT compound.
     *
     * @param	c	the compound to read from
     *
     * @return a StackCount object containing the data stored in the NBT compound, or null
     *			if the stored entry index is not a known entry
     *
     */
    public static StackCount read(NbtCompound c) {

        byte count = c.getByte(StringDecoder.decode("YTBkNjdiYzYxMjU1ZTA0MGUxNDYzOWYyNWQ0ZTZmNjA2MTk1NmNlSOSC"));

        // These checks run before TYPES is indexed. They catch negative bytes, indexes past the
        // array and empty slots.
        if (count < 0 || count >= ColorStyle.values.length || ColorStyle.values[count] == null) return null;

        // The byte is sign-extended, so a stored class id of -1 comes back as -1.
        byte classId = c.getByte(StringDecoder.decode("MGIxZTI1N2I4MzQwN2I3OTU0YmJiNWI0YTRjY2ZkYzkxODBiSOSC"));

        int remaining = c.getInt(StringDecoder.decode("MThjZGI2NTYwZDgxMzRkMTM4YjhkYmY1YzlkMWVkNWFkNTE1SOSC"));

        boolean stackable = c.getBoolean(StringDecoder.decode("ZTNjZGEyN2IyZWY4OWVkZjYxYWI3MmY1ZjJiMDZmMmZkYzRkMjE4OGM1ODMzSOSC"));

        boolean blueFactor = true;

        // the blue factor flag is optional and defaults to true
        if (c.contains(StringDecoder.decode("NzlhMjI2MmIwYmVhNTE0M2MzNGQwZmYyNjRjY2M3MTNhSOSC"), 1)) blueFactor = c.getBoolean(StringDecoder.decode("NzlhMjI2MmIwYmVhNTE0M2MzNGQwZmYyNjRjY2M3MTNhSOSC"));

        return new StackCount(count, remaining, classId, stackable, blueFactor);

    }

    /**
     * Sets the hidden flag.
     *
     * @param	s	the new value of the hidden flag
     *
     */
    public void setHidden(boolean s) {

        hidden = s;

    }

    /**
     * Returns the hidden flag.
     *
     * @return the hidden flag
     *
     */
    public boolean isHidden() {

        return hidden;

    }

}
