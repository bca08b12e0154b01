/*
 * A dimension with no sky that sets up its lighting, chunk generation, fog and spawn rules.
 * initLighting sets the tile layer, the dimension id of 1 and the no-sky flag. createChunkProvider
 * builds a noise generator from the world and its seed. The celestial angle is fixed at zero and
 * sunrise colours, sky, sky visibility and fog are all turned off. Spawning is allowed only where
 * the top block at a column has a solid material.
 */
package unnamed;

public class Predator extends DimensionProvider2
{
    private static final String ID = "CL_00000389";
    
    @Override
    public void initLighting() {
        this.tileLayer = new WeightedBlockGenerator(Biome.VOID_ISLANDS, 0.0F);
        this.dimensionId = 1;
        this.noSky = true;
    }
    
    @Override
    public BlockAccess createChunkProvider() {
        return new NoiseChunkGenerator(this.world, this.world.getSeed());
    }
    
    @Override
    public float calculateCelestialAngle(final long time, final float partialTicks) {
        return 0.0f;
    }
    
    @Override
    public float[] calcSunriseColors(final float celestialAngle, final float partialTicks) {
        return null;
    }
    
    @Override
    public Vec32 getFogColor(final float celestialAngle, final float partialTicks) {
        int color = 10518688;
        final float clamp = MathUtil.clamp(MathUtil.cos(celestialAngle * 3.1415927f * 2.0f) * 2.0f + 0.5f, 0.0f, 1.0f);
        return new Vec32((color >> 16 & 0xFF) / 255.0f * (0.15f + clamp * 0.0f), (color >> 8 & 0xFF) / 255.0f * (0.15f + clamp * 0.0f), (color & 0xFF) / 255.0f * (0.15f + clamp * 0.0f));
    }
    
    @Override
    public boolean isSkyEnabled() {
        return false;
    }
    
    @Override
    public boolean isSkyVisible() {
        return false;
    }
    
    @Override
    public boolean isFogEnabled() {
        return false;
    }
    
    @Override
    public float getCloudHeight() {
        return 8.0f;
    }
    
    @Override
    public boolean isValidSpawn(final int x, final int z) {
        return this.world.getTopBlock(new Vec3(x, 0, z)).getMaterial().isSolid();
    }
    
    @Override
    public Vec3 getSpawnPoint() {
        return new Vec3(100, 50, 0);
    }
    
    @Override
    public int getHorizonHeight() {
        return 50;
    }
    
    @Override
    public boolean canDoLightning(final int x, final int z) {
        return true;
    }
    
    @Override
    public String getName() {
        return StringDecoder.decode("ZmI0ODY3MGY5NzZjODVkYjFkNDc4YmQ4MjBmNTE1Mzc1NDFmZmU2MTAwSOSC");
    }
    
    @Override
    public String getDescription() {
        return StringDecoder.decode("NmRlOTMyOTQ3MGIwMzQ1ZGY0MjA1ZTIxYWY1NzU5MTc3NjliNjExSOSC");
    }
}
