/*
 * Generates flat, layered chunks from a layout description and then decorates them with optional
 * structures and features. The constructor parses the layout once; it records a block state for
 * each height slot and builds an ordered list of structure pieces and feature flags from the
 * layout's groups. getSlot builds a chunk's blocks from those layers, runs every piece over it,
 * and fills in biome IDs and the height map. copyRegion later reseeds the shared Random per chunk
 * and places structures, water, lava, dungeons and biome decoration, so the same world seed and
 * chunk coordinates give the same result.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StructureChunkProvider implements BlockAccess {

    private World2 world;
    private Random random;
    /**
     * One entry per height slot (y 0 to 255); a null entry means that layer is left empty.
     */
    private final KeyedStore[] states = new KeyedStore[256];
    private final PartLayout layout;
    /**
     * Holds generator pieces in the order they are added; getSlot, copyRegion, setSlot and
     * resolveNode all walk it in that order.
     */
    private final List pieces = Lists.newArrayList();
    private final boolean hasCorridors;
    private final boolean hasDungeons;
    private BlockStateFeature featureA;
    private BlockStateFeature featureB;
    private static final String ID = "CL_00000391";

    public StructureChunkProvider(World2 world, long seed, boolean fromNbt, String name) {
        this.world = world;
        this.random = new Random(seed);
        layout = PartLayout.parse(name);

        // Structure pieces are only added when fromNbt is true; the feature and dungeon flags
        // below are read from the layout either way.
        if (fromNbt) {
            Map map = layout.getGroups();

            if (map.containsKey(StringDecoder.decode("YzBjZTYxMTVkYWQ5N2RlM2RiN2NlMDE0MGUyNjhkOWU5MGUwMDEySOSC"))) {
                Map map1 = (Map) map.get(StringDecoder.decode("YzBjZTYxMTVkYWQ5N2RlM2RiN2NlMDE0MGUyNjhkOWU5MGUwMDEySOSC"));

                // Writes a default entry into the layout's own group map when the key is absent,
                // so the ScatterPiece always sees that option.
                if (!map1.containsKey(StringDecoder.decode("NmJlNzJhM2I4ZDg4NGM2MzA3OGIxZmYzNTYwODM2ZDI2NDExMmUxY2MyZTcySOSC"))) {
                    map1.put(StringDecoder.decode("NmJlNzJhM2I4ZDg4NGM2MzA3OGIxZmYzNTYwODM2ZDI2NDExMmUxY2MyZTcySOSC"), StringDecoder.decode("NmIzN2FlYzI1ZGIwMWRiMzFmZmQ0ZmRjNjRiYWVjNzYxMTczSOSC"));
                }

                pieces.add(new ScatterPiece(map1));
            }

            if (map.containsKey(StringDecoder.decode("YTgyZTFkYjMyOGI1ZmQxNzg5Mjc3YjA5Y2U3MzI2NTNmNDkxNTA2ZWRiMzE0SOSC"))) {
                pieces.add(new ChunkStructureGenerator((Map) map.get(StringDecoder.decode("YTgyZTFkYjMyOGI1ZmQxNzg5Mjc3YjA5Y2U3MzI2NTNmNDkxNTA2ZWRiMzE0SOSC"))));
            }

            if (map.containsKey(StringDecoder.decode("MmM3OTg3ODRmMmJkYjAzMjc0ZWVkNjIxNjk4MGY5MjIyYzAzNzA3SOSC"))) {
                pieces.add(new ProbabilisticMutation((Map) map.get(StringDecoder.decode("MmM3OTg3ODRmMmJkYjAzMjc0ZWVkNjIxNjk4MGY5MjIyYzAzNzA3SOSC"))));
            }

            if (map.containsKey(StringDecoder.decode("NWUzNjMwZDQyMDc5NjYzMDE2NDNiNGY5YWE5M2U0ODdmNTlmSOSC"))) {
                pieces.add(new RadialPatternGenerator((Map) map.get(StringDecoder.decode("NWUzNjMwZDQyMDc5NjYzMDE2NDNiNGY5YWE5M2U0ODdmNTlmSOSC"))));
            }

            if (map.containsKey(StringDecoder.decode("ZDZlMmFjNjY0N2MwNWI1YTdiOGIyMTAwZDNmZTI0Yjc2SOSC"))) {
                // (excluded yet) pieces.add(new SpawnValidator((Map) map.get(StringDecoder.decode("ZDZlMmFjNjY0N2MwNWI1YTdiOGIyMTAwZDNmZTI0Yjc2SOSC"))));
            }
        }

        if (layout.getGroups().containsKey(StringDecoder.decode("MDFhMGE0ODExOTIzNDRlMDllOWZhNjg3MTUyNTdlYmI0SOSC"))) {
            featureA = new BlockStateFeature(Blocks.WATER);
        }

        if (layout.getGroups().containsKey(StringDecoder.decode("ZWIzOGEyNTE0MDllZTY0MjQ5MjFhNmVjNGIzYzQ3NDY2ZTU1NzIxYTBkSOSC"))) {
            featureB = new BlockStateFeature(Blocks.LAVA);
        }

        hasDungeons = layout.getGroups().containsKey(StringDecoder.decode("OWVkMDEwZmQwMDE0MTgzNGY5ZWMwMzdlOTE2YzViNGY3SOSC"));
        boolean airOnly = true;

        // Fill the per-height state table from the layout's nodes
        for (TextNode node : (List<TextNode>) layout.getParts()) {
            // A node fills getCount consecutive slots starting at getIndex; a later node
            // overwrites earlier ones in the slots they share.
            for (int slot = node.getIndex(); slot < node.getIndex() + node.getCount(); ++slot) {
                KeyedStore state = node.getState();

                // Air nodes are skipped, so their slots stay null and getSlot places nothing
                // there.
                if (state.getBlock() != Blocks.AIR) {
                    airOnly = false;
                    states[slot] = state;
                }
            }
        }

        // Biome decoration is only switched on when at least one layer is not air, even if the
        // layout asks for it.
        hasCorridors = airOnly ? false : layout.getGroups().containsKey(StringDecoder.decode("YjZmNTNjYjMxMTI1NGMyMjM4YmY3ZWFhMGVhYjk1MDdlMjhlYzE2SOSC"));
    }

    @Override
    public BTreeNodeBalancer getSlot(int chunkX, int chunkZ) {
        BlockStorage blocks = new BlockStorage();
        // Copies each non-null layer state across the whole 16 by 16 column at that height.
        for (int i = 0; i < states.length; ++i) {
            KeyedStore state = states[i];
            if (state != null) {
                for (int x = 0; x < 16; ++x) {
                    for (int z = 0; z < 16; ++z) {
                        blocks.setState(x, i, z, state);
                    }
                }
            }
        }

        // Pieces carve into the same BlockStorage after the layers are placed, so they can
        // overwrite layer blocks.
        for (Iterator chunk = pieces.iterator(); chunk.hasNext(); ((SeedScatterGenerator) chunk.next()).generate(this, world, chunkX, chunkZ, blocks)) {
        }

        BTreeNodeBalancer chunk1 = new BTreeNodeBalancer(world, blocks, chunkX, chunkZ);
        // The biome array covers the 16 by 16 block area at the chunk's origin, one entry per
        // column, indexed to match the chunk's biome byte array.
        Biome[] decorator = world.getBiomeProvider().getBiomeArray((Biome[]) null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] biomeData = chunk1.getBiomeArray();
        for (int i = 0; i < biomeData.length; i++) {
            biomeData[i] = (byte) decorator[i].biomeId;
        }
        chunk1.generateHeightMap();
        return chunk1;
    }

    @Override
    public boolean isInRange(int cellX, int cellY) {
        return true;
    }

    @Override
    public void copyRegion(BlockAccess source, int clipX, int clipY) {
        int x = clipX * 16;
        int z = clipY * 16;
        Vec3 blockpos = new Vec3(x, 0, z);
        Biome biome = world.getBiome(new Vec3(x + 16, 0, z + 16));
        boolean isScatterChunk = false;

        // Derive a per-chunk seed from the world seed and the chunk coordinates
        this.random.setSeed(world.getSeed());
        // Dividing by 2 and multiplying by 2 clears the low bit, and adding 1 makes the value odd;
        // for example 8 becomes 9, 7 stays 7 and -8 becomes -7.
        long k = this.random.nextLong() / 2L * 2L + 1L;
        long l = this.random.nextLong() / 2L * 2L + 1L;

        // Multiplication binds tighter than addition, which binds tighter than XOR, so the seed is
        // (clipX*k + clipY*l) XOR worldSeed; for example clipX=1, clipY=2, k=3, l=5 gives 13 XOR
        // worldSeed.
        this.random.setSeed(clipX * k + clipY * l ^ world.getSeed());
        IntPair chunkpos = new IntPair(clipX, clipY);
        // Every piece runs, but only ScatterPiece results count toward marking the chunk as a
        // scatter chunk.
        for (StructureGenerator4 p : (List<StructureGenerator4>) pieces) {
            boolean scatterchunk = p.generateStructures(world, this.random, chunkpos);
            if (p instanceof ScatterPiece) {
                isScatterChunk |= scatterchunk;
            }
        }

        // Water is tried in one of four chunks, at x and z offsets 8 to 23 and any height 0 to
        // 255; the order of these random draws fixes the output for a given seed.
        if (featureA != null && !isScatterChunk && this.random.nextInt(4) == 0) {
            this.featureA.generate(world, this.random, blockpos.add(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8));
        }
        if (featureB != null && !isScatterChunk && this.random.nextInt(8) == 0) {
            // The nested nextInt biases the height low: the inner call gives a bound of 8 to 255,
            // so y ranges from 0 to 254 but small values are more common.
            Vec3 blockpos1 = blockpos.add(this.random.nextInt(16) + 8, this.random.nextInt(this.random.nextInt(248) + 8), this.random.nextInt(16) + 8);

            // Lava at or above height 63 is kept only one time in ten.
            if (blockpos1.getY() < 63 || this.random.nextInt(10) == 0) {
                this.featureB.generate(world, this.random, blockpos1);
            }
        }

        int dcount;

        if (hasDungeons) {
            // Each chunk gets eight dungeon attempts, each with its own random position.
            for (dcount = 0; dcount < 8; ++dcount) {
                (new DungeonGenerator()).generate(world, this.random, blockpos.add(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8));
            }
        }

        if (hasCorridors) {
            biome.decorate(world, this.random, new Vec3(x, 0, z));
        }
    }

    @Override
    public boolean canPlace(BlockAccess source, BTreeNodeBalancer chunk, int clipX, int clipY) {
        return false;
    }

    @Override
    public boolean applyFlag(boolean force, StringEventListener monitor) {
        return true;
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean getDefaultSlot() {
        return true;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("ZGU1OWMxM2JmODEyNWRhMjEyZmIzODU5Mjg4M2MxZDQzSOSC");
    }

    @Override
    public List listEntries(CreatureType target, Vec3 sender) {
        return world.getBiome(sender).getSpawnEntries(target);
    }

    @Override
    public Vec3 resolveNode(World2 server, String id, Vec3 pos) {
        // Only this one ID is resolved; the first RadialPatternGenerator in the list answers it,
        // and any other ID gives null.
        if (StringDecoder.decode("MTI4NGYyOGYwMTQzYjY3NzgzNWZjNjhiNWYzMmViOWMyY2M1NjI1SOSC").equals(id)) {
            Iterator j = pieces.iterator();

            while (j.hasNext()) {
                StructureGenerator4 p = (StructureGenerator4) j.next();

                if (p instanceof RadialPatternGenerator) {
                    return p.findNearestStructure(server, pos);
                }
            }
        }

        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setSlot(BTreeNodeBalancer chunk, int clipX, int clipY) {
        Iterator iterator = pieces.iterator();

        while (iterator.hasNext()) {
            StructureGenerator4 p = (StructureGenerator4) iterator.next();

            // Pieces receive null block storage here, unlike in getSlot.
            p.generate(this, world, clipX, clipY, (BlockStorage) null);
        }
    }

    @Override
    public BTreeNodeBalancer getEntry(Vec3 chunkPos) {
        // An arithmetic shift by 4 turns block coordinates into chunk coordinates and rounds
        // toward negative infinity; for example x=37 gives 2 and x=-1 gives -1.
        return getSlot(chunkPos.getX() >> 4, chunkPos.getZ() >> 4);
    }
}
