/*
 * Supplies per-dimension world rules: lighting, chunk providers, spawn checks, sky and fog colors,
 * and time-of-day math. initWorld must run first, because it stores the world and caches the
 * generator type and options that createChunkProvider, getHorizonHeight and getFogDensity later
 * read. It then picks a tile layer and fills the light table. createProvider maps ids -1, 0 and 1
 * to subclasses and returns null for any other id.
 */
package unnamed;

public abstract class DimensionProvider2 {
   public static final float[] RAMP = new float[]{1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
   protected World2 world;
   private Listener2 listener;
   private String dimensionName;
   protected TileLayer tileLayer;
   protected boolean noSky;
   protected boolean flat;
   protected final float[] lightTable = new float[16];
   protected int dimensionId;
   /**
    * calcSunriseColors overwrites and returns this same array on each hit, so a caller holding an
    * earlier result sees it change.
    */
   private final float[] sunriseColors = new float[4];
   private static final String SOURCE_ID = "CL_00000386";

   /**
    * world must be set before initLighting, which reads the generator type and options through it.
    */
   public final void initWorld(World2 c) {
      this.world = c;
      this.listener = c.getInfo().getGeneratorType();
      this.dimensionName = c.getInfo().getGeneratorOptions();
      this.initLighting();
      this.generateLightTable();
   }

   // brightness curve for light levels 0 to 15
   protected void generateLightTable() {
      float minBrightness = 0.0F;

      for(int level = 0; level <= 15; ++level) {
         float darkness = 1.0F - (float)level / 15.0F;
         // level 15 gives darkness 0 and brightness 1.0; level 0 gives 0; level 10 gives darkness
         // 1/3, so (2/3)/2 = 0.333.
         this.lightTable[level] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
      }

   }

   protected void initLighting() {
      Listener2 type = this.world.getInfo().getGeneratorType();
      if (type == Listener2.FLAT) {
         // The biome comes from the parsed flat settings, falling back to PLAINS when none
         // matches.
         PartLayout settings = PartLayout.parse(this.world.getInfo().getGeneratorOptions());
         this.tileLayer = new WeightedBlockGenerator(Biome.getBiomeOrDefault(settings.getVersion(), Biome.PLAINS), 0.5F);
      } else if (type == Listener2.SINGLE_BIOME) {
         this.tileLayer = new WeightedBlockGenerator(Biome.PLAINS, 0.0F); // the debug world's one biome, chosen for this build
      } else {
         this.tileLayer = new TileLayer(this.world);
      }

   }

   public BlockAccess createChunkProvider() {
      // SINGLE_BIOME gets ChunkGenerator with the world alone; every type other than FLAT and
      // SINGLE_BIOME gets ChunkGenerator2 with the same arguments.
      return this.listener == Listener2.FLAT ? new StructureChunkProvider(this.world, this.world.getSeed(), this.world.getInfo().isStructuresEnabled(), this.dimensionName) : (this.listener == Listener2.SINGLE_BIOME ? new ChunkGenerator(this.world) : (this.listener == Listener2.CUSTOM ? new ChunkGenerator2(this.world, this.world.getSeed(), this.world.getInfo().isStructuresEnabled(), this.dimensionName) : new ChunkGenerator2(this.world, this.world.getSeed(), this.world.getInfo().isStructuresEnabled(), this.dimensionName)));
   }

   public boolean isValidSpawn(int x, int z) {
      // A spawn column is valid only when its top block is grass.
      return this.world.getTopBlock(new Vec3(x, 0, z)) == Blocks.GRASS;
   }

   public float calculateCelestialAngle(long worldTime, float partialTicks) {
      int dayTime = (int)(worldTime % 24000L);
      float angle = ((float)dayTime + partialTicks) / 24000.0F - 0.25F;
      if (angle < 0.0F) {
         ++angle;
      }

      if (angle > 1.0F) {
         --angle;
      }

      float linearAngle = angle;
      // Eases the linear angle along a half cosine, and the next line keeps a third of that
      // easing. Time 0 gives -0.25, wrapped to 0.75, eased to 0.854, blended to 0.785; time 6000
      // gives 0.
      angle = 1.0F - (float)((Math.cos((double)angle * 3.141592653589793) + 1.0) / 2.0);
      angle = linearAngle + (angle - linearAngle) / 3.0F;
      return angle;
   }

   public int getMoonPhase(long worldTime) {
      // Adding 8 before the last modulo keeps negative times in 0..7; time -24000 gives -1, then
      // 7.
      return (int)(worldTime / 24000L % 8L + 8L) % 8;
   }

   public boolean isSkyVisible() {
      return true;
   }

   public float[] calcSunriseColors(float celestialAngle, float partialTicks) {
      float range = 0.4F;
      float height = MathUtil.cos(celestialAngle * 3.1415927F * 2.0F) - 0.0F;
      float center = -0.0F;
      // Tints only while the cosine height lies within ±0.4; otherwise null. Angle 0.25 gives
      // height 0, blend 0.5, alpha 1, color (0.85, 0.375, 0.2).
      if (height >= center - range && height <= center + range) {
         float blend = (height - center) / range * 0.5F + 0.5F;
         float alpha = 1.0F - (1.0F - MathUtil.sin(blend * 3.1415927F)) * 0.99F;
         alpha *= alpha;
         this.sunriseColors[0] = blend * 0.3F + 0.7F;
         this.sunriseColors[1] = blend * blend * 0.7F + 0.2F;
         this.sunriseColors[2] = blend * blend * 0.0F + 0.2F;
         this.sunriseColors[3] = alpha;
         return this.sunriseColors;
      } else {
         return null;
      }
   }

   public Vec32 getFogColor(float celestialAngle, float partialTicks) {
      // Angle 0 clamps 2.5 to 1, giving (0.753, 0.847, 1.0); angle 0.5 clamps to 0, leaving only
      // the small offsets.
      float brightness = MathUtil.clamp(MathUtil.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F, 0.0F, 1.0F);
      float red = brightness * 0.94F + 0.06F;
      float green = brightness * 0.94F + 0.06F;
      float blue = brightness * 0.91F + 0.09F;
      return new Vec32(0.7529412F * red, 0.84705883F * green, 1.0F * blue);
   }

   public boolean isFogEnabled() {
      return true;
   }

   public static DimensionProvider2 createProvider(int id) {
      return id == -1 ? new BiomeSettings() : (id == 0 ? new LocalizedLabel() : (id == 1 ? new Predator() : null));
   }

   public float getCloudHeight() {
      return 128.0F;
   }

   public boolean isSkyEnabled() {
      return true;
   }

   public Vec3 getSpawnPoint() {
      return null;
   }

   /** The usual ground height of this world: what pieces stand no lower than. */
   public int getAverageGroundLevel() {
      return this.getHorizonHeight();
   }

   public int getHorizonHeight() {
      // Flat worlds report 4, all others 64; getAverageGroundLevel returns this value too.
      return this.listener == Listener2.FLAT ? 4 : 64;
   }

   public double getFogDensity() {
      return this.listener == Listener2.FLAT ? 1.0 : 0.03125;
   }

   public boolean canDoLightning(int x, int z) {
      return false;
   }

   public abstract String getName();

   public abstract String getDescription();

   public TileLayer getTileLayer() {
      return this.tileLayer;
   }

   public boolean hasNoSky() {
      return this.noSky;
   }

   public boolean isFlat() {
      return this.flat;
   }

   public float[] getLightTable() {
      return this.lightTable;
   }

   public int getDimensionId() {
      return this.dimensionId;
   }

   public Particle3 createParticles() {
      return new Particle3();
   }

   /** The same as getDimensionId. */
   public int getId() {
      return this.getDimensionId();
   }

   /** The same as getDimensionId (the empty map's name). */
   public int nextId() {
      return this.getDimensionId();
   }

   /** Whether the dimension has no sky (a map there shows a made-up pattern, not the ground). */
   public boolean isSupported() {
      return this.hasNoSky();
   }
}
