/*
 * Picks a set of structure start chunks laid out on rings around the world origin and answers
 * whether a given chunk is one of them. The positions are worked out lazily on the first
 * isArmPosition call, from a Random seeded with the world seed, and cached in armPositions.
 * canSpawnStructureAtCoords goes through that check, while getPendingStarts only reads the array
 * and skips entries that are still null. The map constructor can replace the ring distance, the
 * number of positions and the starting count per ring.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RadialPatternGenerator extends StructureGenerator4 {
    private IntPair[] armPositions = new IntPair[3];
    private List biomes;
    private boolean generated;
    private double distance = 32.0;
    private int arms = 3;
    private final static String ID = "CL_00000481";
    /** The generator's random source, under the name the start creation uses. */
    private final Random settings = this.random;

    /**
     * Keeps only biomes with a weight above zero as targets for the position search; null entries
     * from Biome.values() are skipped.
     */
    public RadialPatternGenerator() {
        this.biomes = Lists.newArrayList();
        for (Biome biome : Biome.values()) {
            if (biome == null || !(biome.weight > 0.0f)) continue;
            this.biomes.add(biome);
        }
    }

    public RadialPatternGenerator(Map options) {
        this();
        Iterator<Map.Entry> iterator = options.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            if (((String)entry.getKey()).equals(StringDecoder.decode("YTdmN2U5MGYxZDljNzUyYmE1NzY1OGI0YzViOGY0Mzg4ODBiMTg4YjljSOSC"))) {
                this.distance = NumberParser.parse((String)entry.getValue(), this.distance, 1.0);
                continue;
            }
            if (((String)entry.getKey()).equals(StringDecoder.decode("NGJjOWJmZDBkZTJmMDUzMDJiYmM0OThjNmIwNWViZDlmOTg1OTU1SOSC"))) {
                // Replaces the array with a new, empty one of the parsed size, so this must happen
                // before the first isArmPosition call fills it.
                this.armPositions = new IntPair[NumberParser.parse((String)entry.getValue(), this.armPositions.length, 1)];
                continue;
            }
            if (!((String)entry.getKey()).equals(StringDecoder.decode("ZjU5MDc0MDBlNWUwMGM1OWYwNDZlM2M0MGQ5ZWVhZjI0NDFjSOSC"))) continue;
            this.arms = NumberParser.parse((String)entry.getValue(), this.arms, 1);
        }
    }

	@Override
    public String getName() {
        return StringDecoder.decode("MTI4NGYyOGYwMTQzYjY3NzgzNWZjNjhiNWYzMmViOWMyY2M1NjI1SOSC");
    }

	@Override
    protected boolean isArmPosition(int chunkX, int chunkZ) {
        if (!this.generated) {
            // Positions are spread on growing rings around the origin, seeded by the world seed
            Random random = new Random();
            random.setSeed(this.world.getSeed());
            // The first ring starts at a random angle between 0 and 2π.
            double d = random.nextDouble() * 3.141592653589793 * 2.0;
            int n = 1;
            for (int i = 0; i < this.armPositions.length; ++i) {
                // The radius is in chunks; with n = 1 and distance 32 it is (1.25 + r) * 32, so
                // between 40 and 72.
                double d2 = (1.25 * n + random.nextDouble()) * this.distance * n;
                int j = (int) Math.round(Math.cos(d) * d2);
                int k = (int) Math.round(Math.sin(d) * d2);
                // Converts chunk coordinates to the centre block of the chunk, searches up to 112
                // blocks for an allowed biome, and shifts a found block position back to chunk
                // coordinates.
                Vec3 position = this.world.getBiomeProvider().findBiomePosition(((j << 4) + 8), ((k << 4) + 8), 112, this.biomes, random);
                if (position != null) {
                    j = position.getX() >> 4;
                    k = position.getZ() >> 4;
                }
                this.armPositions[i] = new IntPair(j, k);
                // Steps the angle by 2π·n/arms, so with n = 1 and arms = 3 the positions sit 120°
                // apart.
                d += 6.283185307179586 * n / this.arms;
                // When the index reaches the current arms count, the ring factor n grows by 2 to 6
                // and arms grows by 1 or 2.
                if (i == this.arms) {
                    n += 2 + random.nextInt(5);
                    this.arms += 1 + random.nextInt(2);
                }
            }
            this.generated = true;
        }
        for (IntPair pair : this.armPositions) {
            if (chunkX != pair.left || chunkZ != pair.right) continue;
            return true;
        }
        return false;
    }

	@Override
    protected List getPendingStarts() {
        ArrayList list = Lists.newArrayList();
        for (IntPair pair : this.armPositions) {
            if (pair == null) continue;
            list.add(pair.createPositionAt(64));
        }
        return list;
    }

	@Override
    protected SpacePartition createStart(int i, int j) {
        RoomGenerator2 start = new RoomGenerator2(this.world, this.settings, i, j);
        // Builds the start again with the shared random source until its first piece has a
        // non-null piece; each retry draws fresh values.
        while (start.getPieces().isEmpty() || ((RandomStructureStart)start.getPieces().get(0)).piece == null) {
            start = new RoomGenerator2(this.world, this.settings, i, j);
        }
        return start;
    }

    @Override
    public String getStructureName() {
        return this.getName();
    }

    @Override
    protected boolean canSpawnStructureAtCoords(int chunkX, int chunkZ) {
        return this.isArmPosition(chunkX, chunkZ);
    }
}
