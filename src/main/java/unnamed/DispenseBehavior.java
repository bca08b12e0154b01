/*
 * Applies DyeColor.SAPLING stacks to the block the dispenser faces via TreeFeature5.growBranch and
 * passes other stacks to the superclass; a failed attempt clears soundPlayed, which decorate reads
 * to pick its event.
 */
package unnamed;

final class DispenseBehavior extends TerrainFeatureGenerator
{
    /**
     * This is only ever set to false, so after one failure decorate keeps playing event 1001.
     */
    private boolean soundPlayed = true;

    private static final String ID = "CL_00001402";

    @Override
    protected ItemStack generateLayer(Context8 c, ItemStack c1)
    {
        // Only bone meal is handled here; other dyes go to the superclass.
        if (DyeColor.SAPLING == DyeColor.getById(c1.getDamage()))
        {
            World2 c2 = c.getWorld();
            // The target is the neighbouring position in the facing stored in the block state.
            Vec3 c3 = c.getPos().offset(FacingUtil.directionOf(c.getStateValue()));

            if (TreeFeature5.growBranch(c1, c2, c3))
            {
                // The event is sent only from the server side.
                if (!c2.isClientSide)
                    c2.playEvent(2005, c3, 0);
            }
            else
                this.soundPlayed = false;

            return c1;
        }

        return super.generateLayer(c, c1);
    }

    @Override
    protected void decorate(Context8 c)
    {
        if (this.soundPlayed)
            c.getWorld().playEvent(1000, c.getPos(), 0);
        else
            c.getWorld().playEvent(1001, c.getPos(), 0);
    }
}
