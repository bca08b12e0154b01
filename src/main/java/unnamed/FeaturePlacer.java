/*
 * Declares operations that place or fill at a world position using a KeyedStore.
 */
package unnamed;

import java.util.Random;

public interface FeaturePlacer {
	boolean tryPlace(World2 featureWorld, Vec3 pos, KeyedStore ruleMap, boolean genChunks);
	
	boolean tryFill(World2 worldIn, Random random, Vec3 position, KeyedStore ruleMap);
	
	void fill(World2 worldIn, Random rand, Vec3 position, KeyedStore ruleMap);
}
