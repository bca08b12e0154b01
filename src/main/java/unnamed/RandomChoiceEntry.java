/*
 * A weighted generator entry bound to a Registry6 parent that picks one of two shared Registry6
 * trees with even odds.
 */
package unnamed;

import java.util.Random;

class RandomChoiceEntry
extends WeightedGenerator
{
	private static final String ID_KEY = "CL_00001861";

	final Registry6 parent;

	RandomChoiceEntry(Registry6 parent, int weight, Biome biome)
	{
		super(weight, biome);
		this.parent = parent;
	}

	public AbstractPlantBlock pickTree(Random random)
	{
		return random.nextBoolean() ? Registry6.treeWithLeaves : Registry6.treeWithoutLeaves;
	}
}
