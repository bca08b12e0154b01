/*
 * Picks how to resolve an item: when ItemChecks.check accepts its data, a new ResolvedWrapper
 * around this resolver handles it, otherwise the held TerrainFeatureGenerator does.
 */
package unnamed;

final class ConditionalResolver implements Resolver3
{
    private final TerrainFeatureGenerator registry = new TerrainFeatureGenerator();
    private static final String CLASS_ID = "CL_00001407";
    
    @Override
    public ItemStack resolve(final Context8 ctx, final ItemStack item) {
        return ItemChecks.check(item.getData()) ? new ResolvedWrapper(this, item).resolve(ctx, item) : this.registry.resolve(ctx, item);
    }
}
