/*
 * Decides chunk by chunk where this structure may start and builds a RandomRoom there, sharing the
 * generator's world and random. The per-chunk chance comes from probability, which a settings map
 * may override.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Structure generator whose starts appear with a configurable probability,
 * more likely the farther the chunk is from the origin.
 */
public class ProbabilisticMutation extends StructureGenerator4 {
    private double probability = .004d;
    private static final String typeName = "CL_00000443"; //$NON-NLS-1$

    public ProbabilisticMutation() {

    }

    @Override
    public String getStructureName() {
        return StringDecoder.decode("NDUyNzliYjIxMzAyMzgxNjdmOGVhMTIzYTkyYzE0ZTI2SOSC");
    }

    public ProbabilisticMutation(Map map) {
        Iterator iterator = map.entrySet()
                           .iterator();

        while(iterator.hasNext()) {
            Object o = iterator.next();
            final Map.Entry entry = (Map.Entry)o;
            // Only the entry whose key matches the decoded option name is read, and the current
            // value is passed as the fallback.
            if (((String)entry.getKey()).equals(StringDecoder.decode("MGZlMmM4ZTcyNzQ0YjlmMzAzMWNjMDQyMjdmYzI3YjViNzEwSOSC"))) {
                this.probability = MathUtil.parseDouble((String)entry.getValue(), this.probability);
            }
        }

    }

    @Override
    protected boolean canSpawnStructureAtCoords(int x, int z) {
        // Both tests must pass, and nextInt is drawn only after the first succeeds. At distance 40
        // the second test passes for 40 of 80 draws, from distance 80 on it always passes, and at
        // the origin it never does.
        return this.random.nextDouble() < this.probability && this.random.nextInt(80) < Math.max(Math.abs(x), Math.abs(z));
    }

    @Override
    protected SpacePartition createStart(int x, int z) {
        return new RandomRoom(this.world, this.random, x, z);
    }
}
