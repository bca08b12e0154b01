/*
 * A Box subtype whose behaviour depends on which TreeType constant it is. createChild maps each
 * listed constant to an item and falls back to the box itself. pickRandom and spawnParticles both
 * act only when that child differs from the box: the first scales rollIntensity by a random bonus,
 * the second drops a random number of points.
 */
package unnamed;

import java.util.Random;

public class RandomHeightTree extends Box {
	private static final String CLASS_ID="CL_00000282";
	public RandomHeightTree() {
		super(Material.SOLID);
		this.setHandler(Handlers.PRIMARY);
	}

	@Override
	public EntryRegistry5 createChild(KeyedStore state, Random random, int bonus) {
		return (this == TreeType.COMMON
		? Items.COAL : (this == TreeType.RARE
		? Items.GEM : (this == TreeType.CLUSTERED
		? Items.DYE : (this == TreeType.PRECIOUS
		? Items.base : (this == TreeType.SHARD
		? Items.CRYSTALS : EntryRegistry5.fromBox(this))))));
	}

	@Override
	public int rollIntensity(Random random) {
		// CLUSTERED yields 4 to 8, since nextInt(5) returns 0 to 4; every other type yields 1.
		return (this == TreeType.CLUSTERED
		? (4 + random.nextInt(5)) : 1);
	}

	/**
	 * The child is built from the first state of the state holder, so at least one state must
	 * exist or iterator().next() throws.
	 */
	@Override
	public int pickRandom(int rand, Random random) {
		// the bonus only multiplies the roll when this type yields something other than itself
		if (rand > 0 && EntryRegistry5.fromBox(this) != this.createChild((KeyedStore) this.getStateHolder().getStates().iterator().next(), random, rand)) {
			// With rand 2, nextInt(4)-1 gives -1 to 2, clamped to 0 to 2, so the multiplier is 1
			// to 3 and 1 is twice as likely as 2 or 3.
			int rScaled = (int) random.nextInt(rand + 2) - 1;
			if (rScaled < 0) {
				rScaled = 0;
			}
			return this.rollIntensity(random) * (1 + rScaled);
		} else {
			return this.rollIntensity(random);
		}
	}

	@Override
	public void spawnParticles(World2 level, Vec3 pos, KeyedStore state, float scale, int rand) {
		super.spawnParticles(level, pos, state, scale, rand);
		if (this.createChild(state, level.random, rand) != EntryRegistry5.fromBox(this)) {
			// Any type not listed below keeps 0 points.
			int rand2 = 0;
			if (this == TreeType.COMMON) {
				rand2 = Randoms.nextInRange(level.random, 0, 2);
			} else if (this == TreeType.RARE) {
				rand2 = Randoms.nextInRange(level.random, 3, 7);
			} else if (this == TreeType.PRECIOUS) {
				rand2 = Randoms.nextInRange(level.random, 3, 7);
			} else if (this == TreeType.CLUSTERED) {
				rand2 = Randoms.nextInRange(level.random, 2, 5);
			} else if (this == TreeType.SHARD) {
				rand2 = Randoms.nextInRange(level.random, 2, 5);
			}
			this.dropPoints(level, pos, rand2);
		}
	}

	@Override
	public int getSpacing(World2 level, Vec3 pos) {
		return 0;
	}

	@Override
	public int getCapacity(KeyedStore state) {
		return (this == TreeType.CLUSTERED
		? DyeColor.BLUE.getDyeDamage()
		: 0);
	}
}
