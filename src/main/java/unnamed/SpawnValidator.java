/*
 * Decides whether a grid position hosts this structure by splitting the grid into square regions
 * of searchRadius cells, picking one pseudo-random candidate per region and accepting it only if
 * the biome checks pass. The map constructor can override the region size and the spacing value,
 * and createStart builds the start object for an accepted position.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class SpawnValidator extends StructureGenerator4 {

    private int searchRadius = 32;
    private int minSpacing = 5;

    public SpawnValidator() {
    }

    public SpawnValidator(Map map) {
        this();

        // Keys other than the two decoded names are ignored; the current value and 1 go to
        // Parser.parseInt with each text value.
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) map.entrySet()) {
            if (entry.getKey().equals(StringDecoder.decode("YmYzOGNiYmRmZTBmZWUxZmJjNTJiMGVjMmU1YmZjOGQ5ZDA3SOSC")))
                searchRadius = Parser.parseInt(entry.getValue(), searchRadius, 1);

            else if (entry.getKey().equals(StringDecoder.decode("ZDgzYmEzYTcyM2FkZWNjOWRjOTc3OGVkOGM1YTc1YTFhSOSC")))
                minSpacing = Parser.parseInt(entry.getValue(), minSpacing, 1);
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode("NGQ0ODVlNTYwYzQ3YmNiYzQzMDU4NzM1ZTUwNGQxNjYwZjEySOSC");
    }

    public static final List VALID_BIOMES = Arrays.asList(new Biome[]{Biome.OCEAN, Biome.DEEP_OCEAN, Biome.RIVER, Biome.ICY_OCEAN, Biome.ICY_RIVER});

    @Override
    protected boolean isValidSpawn(int x, int z) {
        // The original coordinates are kept because x and z are shifted below for the region
        // division.
        int cx = x;
        int cz = z;

        // shift negative coordinates so the division rounds down
        if (x < 0)
            x -= this.searchRadius - 1;

        if (z < 0)
            z -= this.searchRadius - 1;

        int mx = x / this.searchRadius;
        int mz = z / this.searchRadius;

        Random rand = this.seedSource.getRandom(mx, mz, 10387313);
        int mdx = mx * this.searchRadius;
        int mdz = mz * this.searchRadius;
        // Two nextInt(27) draws with the defaults are averaged, giving an offset of 0 to 26 that
        // leans toward the middle; nextInt needs a positive bound, so searchRadius must exceed
        // minSpacing.
        mdx += (rand.nextInt(this.searchRadius - this.minSpacing) + rand.nextInt(this.searchRadius - this.minSpacing)) / 2;
        mdz += (rand.nextInt(this.searchRadius - this.minSpacing) + rand.nextInt(this.searchRadius - this.minSpacing)) / 2;

        // Only the one candidate in each region can pass.
        if (cx == mdx && cz == mdz) {
            if(this.seedSource.getWorld().getBiome(new Vec3(cx*16+8, 64, cz*16+8), (Biome) null) != Biome.DEEP_OCEAN) {
                return false;
            }  else if (this.seedSource.getWorld().hasBiomeAt(cx * 16 + 8, cz * 16 + 8, 29, VALID_BIOMES)) {
                return true;

            }
        }

        return false;
    }

    @Override
    protected SpacePartition createStart(int cx, int cz) {
        return new ScatterFeature4(this.seedSource, NAME, cx, cz);
    }

    private static final List registry = Lists.newArrayList();

    static {
        registry.add(new TypedSlot(LivingEntity.class, 1, 2, 4));

    }

    /**
     * The same static list is returned to every instance, so a change made by one caller is seen
     * by all.
     */
    public List getRegistry() {
        return registry;
    }

    private static final String CLASS_ID = "CL_00001996";
}
