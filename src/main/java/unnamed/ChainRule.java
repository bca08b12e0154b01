package unnamed;

final class ChainRule extends TerrainFeatureGenerator {
    
    private boolean enabled = true;
    private static final String classId = "CL_00001401";
    
    @Override
    protected ItemStack generateLayer(Context8 c, ItemStack c1) {
        final World2 c2 = c.getWorld();
        // The target position depends on both the origin and the packed seed.
        final Vec3 c3 = c.getOrigin().fromLong(LongPacker.pack(c.getSeed()));
        if (c2.isLoaded(c3)) {
            c2.setBlockState(c3, Blocks.STONE.getDefaultState());
            // A true damage attempt resets damage to zero.
            if (c1.attemptDamageItem(1, c2.rand)) {
                c1.damage = 0;
            }
        }
        else if (c2.getBlockState(c3).getBlock() == Blocks.AIR) {
            Blocks.AIR.setBlockState(
                    c2,
                    c3,
                    Blocks.AIR.getDefaultState().withProperty(
                            BlockProperties.PROPERTY,
                            Boolean.valueOf(true)));
            c2.markBlockDirty(c3);
        }
        else {
            // Nothing here sets enabled back, so later decorate calls play the other event.
            this.enabled = false;
        }

        return c1;
    }
    
    @Override
    protected void decorate(Context8 c) {
        if (enabled) {
            c.getWorld().playEvent(1000, c.getOrigin(), 0);
        }
        else {
            c.getWorld().playEvent(1001, c.getOrigin(), 0);
        }
    }
    
}
