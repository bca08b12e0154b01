/*
 * Holds a world and a position, and fetches the block state and tile entity there only when first
 * asked, keeping each result for later calls.
 */
package unnamed;

import com.google.common.base.Predicate;

/**
 * Lazily looks up and caches the state and tile entity at a position.
 */
public class PredicateWrapper
{
    private final World2 first;
    private final Vec3 pos;
    private KeyedStore state;
    private TileEntity tile;
    private boolean tileChecked;
    private static final String __OBFID  = "CL_00002026";

    public PredicateWrapper(World2 firstArg, Vec3 secondArg)
    {
        this.first = firstArg;
        this.pos = secondArg;
    }

    public KeyedStore getCached()
    {
        // State stays null while the position is unloaded, so each later call tries again until it
        // loads.
        if (this.state == null)
        {
            if (this.first.isBlockLoaded(this.pos))
            {
                this.state = this.first.getBlockState(this.pos);
            }
        }

        return this.state;
    }

    public TileEntity getTile()
    {
        if (this.tile == null && !this.tileChecked)
        {
            this.tile = this.first.getTileEntity(this.pos);
            // Marks the lookup done, so a null result is kept and not fetched again.
            this.tileChecked = true;
        }

        return this.tile;
    }

    public Vec3 getPos()
    {
        return this.pos;
    }

    public static Predicate wrap(Predicate predicate)
    {
        return new NonNullFilter(predicate);
    }
}
