package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

/**
 * The village generator: one candidate chunk per spacing-sized cell of chunks, at a seeded offset
 * in it; a village (MazeStructure) starts there when the ground around is of a village biome.
 */
public class ScatterPiece extends StructureGenerator4 {

    /** The biomes villages stand in (chosen for this build). */
    public static final List BIOMES = Arrays.asList(new Biome[]{Biome.PLAINS, Biome.DESERT});
    private int size;
    private int spacing = 32;
    private int margin = 8;

    public ScatterPiece() {
    }

    /** Flat worlds: the village group's settings (size, distance). */
    public ScatterPiece(Map map) {
        this();
        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();

            if (((String) entry.getKey()).equals(StringDecoder.decode("NmJlNzJhM2I4ZDg4NGM2MzA3OGIxZmYzNTYwODM2ZDI2NDExMmUxY2MyZTcySOSC"))) {
                this.size = NumberParser.parseBoundedInt((String) entry.getValue(), this.size, 0);
            } else if (((String) entry.getKey()).equals(StringDecoder.decode("YTdmN2U5MGYxZDljNzUyYmE1NzY1OGI0YzViOGY0Mzg4ODBiMTg4YjljSOSC"))) {
                this.spacing = NumberParser.parseBoundedInt((String) entry.getValue(), this.spacing, this.margin + 1);
            }
        }
    }

    @Override
    public String getStructureName() {
        return StringDecoder.decode("MjJhYTFmNzBlZDRkN2UzMDczNjhjYWQ0N2FiZTMwNDY4SOSC");
    }

    @Override
    protected boolean canSpawnStructureAtCoords(int chunkX, int chunkZ) {
        int x = chunkX < 0 ? chunkX - this.spacing + 1 : chunkX;
        int z = chunkZ < 0 ? chunkZ - this.spacing + 1 : chunkZ;
        int cellX = x / this.spacing;
        int cellZ = z / this.spacing;
        // salt chosen for this build
        Random random = this.world.getSeededRandom(cellX, cellZ, 20811223);
        cellX = cellX * this.spacing + random.nextInt(this.spacing - this.margin);
        cellZ = cellZ * this.spacing + random.nextInt(this.spacing - this.margin);
        return chunkX == cellX && chunkZ == cellZ && this.world.getController().isAreaInBiomes(chunkX * 16 + 8, chunkZ * 16 + 8, 0, BIOMES);
    }

    @Override
    protected SpacePartition createStart(int chunkX, int chunkZ) {
        return new MazeStructure(this.world, this.random, chunkX, chunkZ, this.size);
    }
}
