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
        Vec3 blockPos = context.getPos().add(Directions.getFacing(context.getMetadata()));
        KeyedStore blockState = world.getState(blockPos);
        Box block = blockState.getBlock();
        FlagSet2 material = block.getMaterial();
        EntryRegistry5 toStore;

        // Only a growing plant at age 0 is taken; air material yields EMPTY, fluid yields
        // FALLBACK.
        if (FlagSet2.AIR.equals(material)
                && block instanceof GrowingPlantBlock
                && (Integer) blockState.get(GrowingPlantBlock.AGE) == 0) {
            toStore = EntryFactory.EMPTY;
        } else if (FlagSet2.FLUID.equals(material)
                && block instanceof GrowingPlantBlock
                && (Integer) blockState.get(GrowingPlantBlock.AGE) == 0) {
            toStore = EntryFactory.FALLBACK;
        } else {
            return super.generateLayer(context, stack);
        }

        world.notifyBlockUpdate(blockPos);
        
        // Reuse the stack when it runs out; otherwise store the new entry, or hand it off when there is no room.
        if (--stack.count == 0) {
            stack.setEntry(toStore);
            // Count goes from zero back to one, so the last item is swapped for the new entry.
            stack.count = 1;
        } else if (((PooledEntryCache) context.getCache())
                .addEntry(new ItemStack(toStore)) < 0) {
            dispatcher.resolve(context, new ItemStack(toStore));
        }
        
        return stack;
    }
}
