/*
 * Abstract base for a chain of map layers, where each layer keeps a parent and a base seed mixed
 * from its constructor argument. setSeed walks down the parent chain and mixes the world seed with
 * each layer's base seed. initChunkSeed then turns that into a per-position state, and nextInt
 * draws from it. The calls must run in that order: setSeed, then initChunkSeed, then nextInt.
 * Subclasses produce their output in getInts, using pick, majority, matches and isSpecial.
 * createLayers wires a full chain and seeds the layers it returns.
 */
package unnamed;

/**
 * Base of the layered map generators. Each layer derives its own seeds from a
 * world seed and its base seed with a 64-bit linear congruential step.
 */
public abstract class LcgRandomSource {
    /**
     * World seed mixed with this layer's base seed by setSeed. It is zero until setSeed runs, and
     * each nextInt step adds it back into the position state.
     */
    private long worldGenSeed;
    protected LcgRandomSource parent;
    /**
     * Per-position random state, set by initChunkSeed and advanced by every nextInt call.
     */
    private long classId;
    /**
     * Base seed, mixed once in the constructor and reused by every setSeed call.
     */
    protected long seed;
    private static final String CLASS_CODE = "CL_00000559";

    /**
     * Returns a three-element array whose first and third entries are the same object. Only the
     * two top layers are seeded here, so lower layers get their world seed only through setSeed
     * recursing along parent.
     */
    public static LcgRandomSource[] createLayers(long seed, Listener2 listener, String s) {
        LcgRandomSource layer = new TileMask(1L);
        layer = new BoundsHolder(2000L, layer);
        layer = new CellularSmoothLayer(1L, layer);
        layer = new ZoomLayer2(2001L, layer);
        layer = new CellularSmoothLayer(2L, layer);
        layer = new CellularSmoothLayer(50L, layer);
        layer = new CellularSmoothLayer(70L, layer);
        layer = new BiomeEdgeLayer(2L, layer);
        layer = new BiomeEdgeLayer3(2L, layer);
        layer = new CellularSmoothLayer(3L, layer);
        layer = new MapLayerEdge(2L, layer, LayerType.PRIMARY);
        layer = new MapLayerEdge(2L, layer, LayerType.SECONDARY);
        layer = new MapLayerEdge(3L, layer, LayerType.TERTIARY);
        layer = new ZoomLayer2(2002L, layer);
        layer = new ZoomLayer2(2003L, layer);
        layer = new CellularSmoothLayer(4L, layer);
        layer = new GenLayerSparseIsland(5L, layer);
        LcgRandomSource noiseLayer = ZoomLayer2.stack(1000L, new OceanRemovalLayer(4L, layer), 0);
        Object terrain = null;
        // depth sets how many zoom steps the loop below adds. shallowDepth sets the extra stacking
        // for riverLayer. Both default to 4.
        int depth = 4;
        int shallowDepth = depth;

        // Settings are parsed only for the CUSTOM type with non-empty text. Because of
        // short-circuiting, s is not read at all for other types.
        if (listener == Listener2.CUSTOM && s.length() > 0) {
            SettingsCopy settings = ColorTheme.parse(s).build();
            depth = settings.value6;
            shallowDepth = settings.value7;
        }

        // LARGE_SCALE raises only depth, so shallowDepth stays at 4.
        if (listener == Listener2.LARGE_SCALE) {
            depth = 6;
        }

        LcgRandomSource zoomedLayer = ZoomLayer2.stack(1000L, noiseLayer, 0);
        RegionSampler regionLayer = new RegionSampler(100L, zoomedLayer);
        LcgRandomSource biomeLayer = ZoomLayer2.stack(1000L, new EdgeRuleLayer(200L, noiseLayer, listener, s), 2);
        ZoomLayer edgeLayer = new ZoomLayer(1000L, biomeLayer);
        LcgRandomSource regionZoomed = ZoomLayer2.stack(1000L, regionLayer, 2);
        EdgeBiomeLayer combinedLayer = new EdgeBiomeLayer(1000L, edgeLayer, regionZoomed);
        LcgRandomSource riverLayer = ZoomLayer2.stack(1000L, ZoomLayer2.stack(1000L, regionLayer, 2), shallowDepth);
        NeighborEdgeLayer neighborLayer = new NeighborEdgeLayer(1L, riverLayer);
        MergeEdgesLayer smoothedEdges = new MergeEdgesLayer(1000L, neighborLayer);
        LcgRandomSource mainLayer = new SmoothingGenerator(1001L, combinedLayer);

        // Each pass adds a zoom layer seeded 1000 + i, so depth 4 adds seeds 1000 to 1003. The
        // first pass also adds smoothing. The edge layer goes in on the second pass, or on the
        // first when depth is 1. With depth 0 the loop adds nothing.
        for (int i = 0; i < depth; ++i) {
            mainLayer = new ZoomLayer2(1000 + i, mainLayer);
            if (i == 0) {
                mainLayer = new CellularSmoothLayer(3L, mainLayer);
            }

            if (i == 1 || depth == 1) {
                mainLayer = new BiomeEdgeLayer2(1000L, mainLayer);
            }
        }

        MergeEdgesLayer smoothedMain = new MergeEdgesLayer(1000L, mainLayer);
        PackedTile mixedLayer = new PackedTile(100L, smoothedMain, smoothedEdges);
        SequenceNode variantLayer = new SequenceNode(10L, mixedLayer);
        // Seeding these two layers also seeds every layer reachable from them through parent.
        mixedLayer.setSeed(seed);
        variantLayer.setSeed(seed);
        return new LcgRandomSource[]{mixedLayer, variantLayer, mixedLayer};
    }

    /**
     * Runs three rounds of x = x * (x * A + C) + base, with wrapping 64-bit arithmetic. With base
     * 0 each round gives 0 * (0 + C) + 0, so the result stays 0.
     */
    public LcgRandomSource(long seed) {
        this.seed = seed;
        this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
        this.seed += seed;
        this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
        this.seed += seed;
        this.seed *= this.seed * 6364136223846793005L + 1442695040888963407L;
        this.seed += seed;
    }

    /**
     * The parent is seeded first, but its state does not feed into this layer's mix. Each layer
     * depends only on the world seed and its own base seed.
     */
    public void setSeed(long worldSeed) {
        worldGenSeed = worldSeed;
        if (parent != null) {
            parent.setSeed(worldSeed);
        }

        worldGenSeed *= worldGenSeed * 6364136223846793005L + 1442695040888963407L;
        worldGenSeed += seed;
        worldGenSeed *= worldGenSeed * 6364136223846793005L + 1442695040888963407L;
        worldGenSeed += seed;
        worldGenSeed *= worldGenSeed * 6364136223846793005L + 1442695040888963407L;
        worldGenSeed += seed;
    }

    /**
     * Mixes in dx, dy, dx, dy over four rounds. The same world seed and position always restart
     * the same nextInt sequence.
     */
    public void initChunkSeed(long dx, long dy) {
        classId = worldGenSeed;
        classId *= classId * 6364136223846793005L + 1442695040888963407L;
        classId += dx;
        classId *= classId * 6364136223846793005L + 1442695040888963407L;
        classId += dy;
        classId *= classId * 6364136223846793005L + 1442695040888963407L;
        classId += dx;
        classId *= classId * 6364136223846793005L + 1442695040888963407L;
        classId += dy;
    }

    /**
     * Takes the bits above 24 with a sign-keeping shift. Java's % keeps the dividend's sign, so a
     * negative remainder is shifted into range: -7 % 5 = -2, plus 5 gives 3. A bound of zero
     * throws ArithmeticException.
     */
    protected int nextInt(int bound) {
        int result = (int) ((classId >> 24) % bound);
        if (result < 0) {
            result += bound;
        }

        classId *= classId * 6364136223846793005L + 1442695040888963407L;
        classId += worldGenSeed;
        return result;
    }

    public abstract int[] getInts(int x, int z, int width, int height);

    /**
     * Equal ids always match. Either canyon id matches only the two canyon ids. Other ids are
     * compared by biome class, and an unknown id on either side gives false. Any error from that
     * comparison is wrapped in a crash report and rethrown.
     */
    protected static boolean matches(int biomeA, int biomeB) {
        if (biomeA == biomeB) {
            return true;
        } else if (biomeA != Biome.CANYON_PLATEAU.biomeId && biomeA != Biome.CANYON_ROCKS.biomeId) {
            Biome biomeA2 = Biome.getBiome(biomeA);
            Biome biomeB2 = Biome.getBiome(biomeB);

            try {
                    return biomeA2 != null && biomeB2 != null ? biomeA2.isSameClass(biomeB2) : false;
            } catch (Throwable e) {
                ErrorInfo crashreport = ErrorInfo.create(e, StringDecoder.decode("YWYxODkzMTViYWJjMzljNmQ3ZjllYmUzZDliOGFhOTFhZTZhNDFiZWMwSOSC"));
                CrashSection crashReportCategory = crashreport.addCategory(StringDecoder.decode("YjgwNGI1NDJmYjY4ODgxZWMxOTE5ZWNjYzc3MmQwY2E2ZGZlSOSC"));
                crashReportCategory.addSection(StringDecoder.decode("ODNjZmM3M2M5OTA4OTAyNmQzNjg4NTQwM2JlNjM1MWZkSOSC"), biomeA);
                crashReportCategory.addSection(StringDecoder.decode("ZTE4Yzc4NDlmNzI2YmRhY2ZjMTUzNzM2MGZkY2U4NjhjMDkwYmMxYmJlSOSC"), biomeB);
                crashReportCategory.addDetail(StringDecoder.decode("NGI5MWM0NTQ1ZWQxNzE5YWZmODI5Yjg4NzIwOGRkYmM3NzBhZDIwOWJhZDMxSOSC"), new StringSupplier(biomeA2));
                crashReportCategory.addDetail(StringDecoder.decode("YzVkYjIzZjlkN2UwMDQzNDk3ZjczOWY2MTZiMDNkMWEyYzk3MjE2NTU5SOSC"), new TextSupplier(biomeB2));
                throw new ProtocolException(crashreport);
            }
        } else {
            return biomeB == Biome.CANYON_PLATEAU.biomeId || biomeB == Biome.CANYON_ROCKS.biomeId;
        }
    }

    /**
     * True only for the three ocean ids.
     */
    protected static boolean isSpecial(int mutation) {
        return mutation == Biome.OCEAN.biomeId || mutation == Biome.DEEP_OCEAN.biomeId || mutation == Biome.ICY_OCEAN.biomeId;
    }

    /**
     * Uses one random step per call. An empty array reaches nextInt(0), which throws.
     */
    protected int pick(int... choices) {
        return choices[this.nextInt(choices.length)];
    }

    // Returns the value that occurs most often, preferring the first argument; picks randomly on a full tie.
    protected int majority(int plains, int forest, int savanna, int fourth) {
        if (forest == savanna && savanna == fourth) {
            return forest;
        } else {
            if (plains == forest && plains == savanna) {
                return plains;
            } else if (plains == forest && plains == fourth) {
                return plains;
            } else if (plains == savanna && plains == fourth) {
                return plains;
            } else if (plains == forest && savanna != fourth) {
                return plains;
            } else if (plains == savanna && forest != fourth) {
                return plains;
            } else if (plains == fourth && forest != savanna) {
                return plains;
            } else if (forest == savanna && plains != fourth) {
                return forest;
            } else if (forest == fourth && plains != savanna) {
                return forest;
            } else {
                return savanna == fourth && plains != forest ? savanna : this.pick(new int[]{plains, forest, savanna, fourth});
            }
        }
    }
}
