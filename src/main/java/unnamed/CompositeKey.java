/*
 * Immutable key combining an origin, a light mode, a flag and a depth; equality and hashing use
 * only the first three, so it can serve in hash-based collections.
 */
package unnamed;

public class CompositeKey
{
    private final ResourceKey origin;
    private final LightMode mode;
    private final boolean flag;
    private final int depth;
    private static final String CLASS_ID = "CL_00002495";

    public CompositeKey(ResourceKey origin, LightMode mode, boolean flag, int depth)
    {
        this.origin = origin;
        this.mode = mode;
        this.flag = flag;
        this.depth = depth;
    }

    public ResourceKey getOrigin()
    {
        return this.origin;
    }

    public LightMode getMode()
    {
        return this.mode;
    }

    public boolean isFlag()
    {
        return this.flag;
    }

    public int getDepth()
    {
        return this.depth;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof CompositeKey))
        {
            return false;
        }
        else
        {
            CompositeKey key = (CompositeKey)other;
            // Depth is left out, so keys differing only in depth are equal; mode is compared by
            // reference, and a null origin in this key throws NullPointerException.
            return this.origin.equals(key.origin) && this.mode == key.mode && this.flag == key.flag;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields equals compares, so equal keys hash alike; a true flag adds
        // 1 in the final step.
        int result = this.origin.hashCode();
        result = 31 * result + (this.mode != null ? this.mode.hashCode() : 0);
        result = 31 * result + (this.flag ? 1 : 0);
        return result;
    }
}
