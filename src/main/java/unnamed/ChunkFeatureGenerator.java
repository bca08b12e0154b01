/*
 * Defines a solid-material placement that returns null for entry lookups and child creation,
 * reports itself disabled, renders as a model and rolls zero intensity.
 */
package unnamed;

import java.util.Random;

public class ChunkFeatureGenerator extends AbstractPlacement2 {
    private static final String REGISTRY_NAME = "CL_00000269";

    protected ChunkFeatureGenerator() {
        super(Material.SOLID);
    }

    @Override
    public EntryRegistry5 getEntry(World2 world2, Vec3 vec3) {
        return null;
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore store, Random random, int i) {
        return null;
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    public int getWeight() {
        return 3;
    }

    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public void spawnParticles(World2 world, Vec3 pos, KeyedStore store, float scale, int count) {
        super.spawnParticles(world, pos, store, scale, count);
        // Fifteen plus two draws of 0 to 14 each, so the value passed to fillRegion ranges from 15
        // to 43.
        int chance = 15 + world.random.nextInt(15) + world.random.nextInt(15);
        fillRegion(world, pos, chance);
    }

    @Override
    public TileEntity find(World2 world2, int i) {
        // Each call returns a new SessionHandler and ignores both arguments.
        return new SessionHandler();
    }

    @Override
    public int rollIntensity(Random random) {
        return 0;
    }
}
