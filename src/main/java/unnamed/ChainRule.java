/*
 * Acts on the block next to a position: air gets fire and costs the item one point of damage, TNT
 * is set off and cleared, and any other block records failure, which decorate turns into one of
 * two event codes.
 */
package unnamed;

final class ChainRule extends TerrainFeatureGenerator {
    
    private boolean enabled = true;
    private static final String classId = "CL_00001401";
    
    @Override
    protected ItemStack generateLayer(Context8 c, ItemStack c1) {
        final World2 c2 = c.getWorld();
        // The target is the neighbour reached by stepping once in the direction taken from the
        // context's state value.
        final Vec3 c3 = c.getPos().offset(FacingUtil.directionOf(c.getStateValue()));
        if (c2.isAirBlock(c3)) {
            c2.setBlockState(c3, Blocks.FIRE.getDefaultState());
            // When this damage breaks the item, its count is set to zero.
            if (c1.attemptDamageItem(1, c2.rand)) {
                c1.count = 0;
            }
        }
        else if (c2.getBlockState(c3).getBlock() == Blocks.TNT) {
            ((PoweredStateBlock) Blocks.TNT).onEntityCollide(
                    c2,
                    c3,
                    Blocks.TNT.getDefaultState().withProperty(
                            PoweredStateBlock.POWERED,
                            Boolean.valueOf(true)));
            c2.setAir(c3);
        }
        else {
            this.enabled = false;
        }

        return c1;
    }
    
    @Override
    protected void decorate(Context8 c) {
        // Reads the flag left by generateLayer.
        if (enabled) {
            c.getWorld().playEvent(1000, c.getPos(), 0);
        }
        else {
            c.getWorld().playEvent(1001, c.getPos(), 0);
        }
    }
    
}
