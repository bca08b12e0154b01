package unnamed;

final class SequenceStepper extends TerrainFeatureGenerator {
    private final TerrainFeatureGenerator dispatcher = new TerrainFeatureGenerator();
    
    private static final String SOURCE_ID = "CL_00001400";

    @Override
    public ItemStack generateLayer(Context8 context,
            ItemStack stack) {
        World2 world = context.getWorld();
        // The target is the neighbouring position in the facing stored in the metadata, not the
        // context position itself.
        Vec3 blockPos = context.getPos().offset(FacingUtil.directionOf(context.getStateValue()));
        KeyedStore blockState = world.getState(blockPos);
        Box block = blockState.getBlock();
        Material material = block.getMaterial();
        EntryRegistry5 toStore;

        // Only a still liquid (level 0) is taken: water yields a water bucket, lava a lava
        // bucket.
        if (Material.TINTED.equals(material)
                && block.getMetaFromState(blockState) == 0) {
            toStore = Items.WATER_BUCKET;
        } else if (Material.MIRRORED.equals(material)
                && block.getMetaFromState(blockState) == 0) {
            toStore = Items.LAVA_BUCKET;
        } else {
            return super.generateLayer(context, stack);
        }

        world.setAir(blockPos);
        
        // Reuse the stack when it runs out; otherwise store the new entry, or hand it off when there is no room.
        if (--stack.count == 0) {
            stack.setItem(toStore);
            // Count goes from zero back to one, so the last item is swapped for the new entry.
            stack.count = 1;
        } else if (((PooledEntryCache) context.getTileEntity())
                .addEntry(new ItemStack(toStore)) < 0) {
            dispatcher.resolve(context, new ItemStack(toStore));
        }
        
        return stack;
    }
}
