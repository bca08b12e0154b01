/*
 * A single operation that fills an EntryList2 using a Random the caller supplies.
 */
package unnamed;

import java.util.Random;

interface RandomFeatureGenerator {

    public void generate(EntryList2 posMap, Random random);
}
