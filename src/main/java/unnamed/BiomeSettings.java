package unnamed;

public class BiomeSettings extends DimensionProvider2 {
    private static final String NAME = "CL_00000387";

    @Override
    public void initLighting() {
        tileLayer = new WeightedBlockGenerator(Biome.UNDERWORLD, 0.0F);
        flat = true;
        noSky = true;
        dimensionId = -1;
    }

    @Override
    public Vec32 getFogColor(float f, float f1) {
        // The same constant vector is returned whatever the two arguments are.
        return new Vec32(0.20000000298023224, 0.029999999329447746, 0.029999999329447746);
    }

    @Override
    protected void generateLightTable() {
        // The floor 0.1 is the brightness at light level 0 and stops any table entry from reaching
        // zero.
        float f = 0.1F;

        for (int i = 0; i <= 15; ++i) {
            float f1 = 1.0F - (float)i / 15.0F;
            // Maps level i to a curve from 0.1 at i=0 up to 1.0 at i=15; for example, i=12 gives
            // f1=0.2, so 0.8/1.6=0.5, scaled to 0.5*0.9+0.1=0.55.
            lightTable[i] = (1.0F - f1) / (f1 * 3.0F + 1.0F) * (1.0F - f) + f;
        }
    }

    @Override
    public BlockAccess createChunkProvider() {
        // Terrain generation uses the world's seed and its structures flag, so world must be set
        // before this is called.
        return new TerrainChunkProvider(world, world.getInfo().isStructuresEnabled(), world.getSeed());
    }

    @Override
    public boolean isSkyVisible() {
        return false;
    }

    @Override
    public boolean isValidSpawn(int x, int z) {
        return false;
    }

    @Override
    public float calculateCelestialAngle(long time, float delta) {
        // The angle stays fixed at 0.5 for any time and delta.
        return 0.5F;
    }

    @Override
    public boolean isFogEnabled() {
        return false;
    }

    @Override
    public boolean canDoLightning(int x, int z) {
        return true;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(
                "MGVlZmE4OWQ5MTU0NjRiZDE1MWExZWI4Y2MxNTdmMTE0SOSC");
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(
                "OGQxNzI3NWFhODVhN2QyNTRkMjQ1OWMwMjA0MmY2OWVjSOSC");
    }

    @Override
    public Particle3 createParticles() {
        return new ScaledMetric(this);
    }
}
