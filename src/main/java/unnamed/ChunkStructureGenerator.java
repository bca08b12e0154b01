/*
 * Picks which chunks start a structure. Chunk coordinates are split into spacing-sized square
 * cells, and each cell gets one candidate chunk at an offset drawn from a Random seeded by the
 * cell's coordinates. A candidate is accepted only when the biome at its centre is one of the five
 * listed biomes. Each accepted chunk gets a VillageStart, and isVillageAt checks whether the
 * structure covering a position begins with a ShelterPiece.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

public class ChunkStructureGenerator extends StructureGenerator4 {

    private static final List biomes = Arrays.asList(new Biome[]{Biome.FIRST_START_BIOME, Biome.SECOND_START_BIOME, Biome.THIRD_START_BIOME, Biome.FOURTH_START_BIOME, Biome.FIFTH_START_BIOME});
    private List entries = Lists.newArrayList();
    private int spacing = 32;
    private int margin = 8;
    private static final String CLASS_ID = "CL_00000471";


    public ChunkStructureGenerator() {
        this.entries.add(new TypedSlot(WanderingMobEntity2.class, 1, 1, 1));
    }

    public ChunkStructureGenerator(Map map) {
        this();
        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();

            if (((String) entry.getKey()).equals(StringDecoder.decode("YTdmN2U5MGYxZDljNzUyYmE1NzY1OGI0YzViOGY0Mzg4ODBiMTg4YjljSOSC"))) {
                // Passes the current spacing and margin + 1 to the parser; spacing - margin must
                // stay positive for nextInt in canSpawnStructureAtCoords.
                this.spacing = NumberParser.parseBoundedInt((String) entry.getValue(), this.spacing, this.margin + 1);
            }
        }

    }

    @Override
    public String getStructureName() {
        return StringDecoder.decode("NzY0NTI4NDlhMGEyOTc0YzJiNzk5YWQxOTNmNDkwZjgzNzY0NmMySOSC");
    }

    // One candidate chunk per spacing-sized cell, placed at a seeded random offset within it.
    @Override
    protected boolean canSpawnStructureAtCoords(int i, int j) {
        int k = i;
        int l = j;

        // Makes the later division round down for negatives. With spacing 32, chunk -1 becomes
        // -32, and -32 / 32 gives cell -1 rather than Java's truncated 0.
        if (i < 0) {
            i -= this.spacing - 1;
        }

        if (j < 0) {
            j -= this.spacing - 1;
        }

        int i1 = i / this.spacing;
        int j1 = j / this.spacing;
        // Seeding by cell makes every call for the same cell pick the same candidate.
        Random random = this.world.getSeededRandom(i1, j1, 14357617);

        i1 *= this.spacing;
        j1 *= this.spacing;
        // The offset lies in [0, spacing - margin), 0 to 23 for 32 and 8, so the last margin
        // chunks of a cell never hold a candidate.
        i1 += random.nextInt(this.spacing - this.margin);
        j1 += random.nextInt(this.spacing - this.margin);
        if (k == i1 && l == j1) {
            // Samples the biome at the chunk's centre block, 8 blocks into each axis.
            Biome biomegenbase = this.world.getController().getBiome(new Vec3(k * 16 + 8, 0, l * 16 + 8));

            if (biomegenbase == null) {
                return false;
            } else {
                // Biomes are compared by reference, and an empty match returns false.
                Iterator iterator = ChunkStructureGenerator.biomes.iterator();

                Biome biomegenbase1;

                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    biomegenbase1 = (Biome) iterator.next();
                } while (biomegenbase != biomegenbase1);

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected SpacePartition createStart(int i, int j) {
        return new VillageStart(this.world, this.random, i, j);
    }

    public boolean isVillageAt(Vec3 blockposition) {
        SpacePartition structurestart = this.getStructureAt(blockposition);

        return structurestart != null && structurestart instanceof VillageStart && !structurestart.pieces.isEmpty() ? (AbstractBoxFiller) structurestart.pieces.getFirst() instanceof ShelterPiece : false;
    }

    /**
     * Returns the live list, so callers' changes reach this generator.
     */
    public List getEntries() {
        return this.entries;
    }

}
