/*
 * Keeps a set of integer pairs next to the base partition; those pairs are refused by isPlaceable
 * and are saved to and loaded from NBT. The world-taking constructor seeds the random from the
 * world seed and x, z, adds one MobTypeA near the chunk centre, calls finish and sets placed. When
 * placed is false, as after the no-arg constructor, generate first reruns that setup.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Random;
import java.util.Set;

public class ScatterFeature4 extends SpacePartition
{
	private Set positions = Sets.newHashSet();
	private boolean placed;
	private static final String ID = "CL_00001995";

	public ScatterFeature4()
	{
	}

	public ScatterFeature4(World2 world, Random random, int x, int z)
	{
		super(x, z);
		this.initialize(world, random, x, z);
	}

	private void initialize(World2 world, Random random, int x, int z)
	{
		// Seed derived from the world seed and the chunk coordinates
		random.setSeed(world.getSeed());
		// Resetting to the world seed first makes both nextLong draws depend only on the world, so
		// the same world, x and z always give the same direction and MobTypeA.
		random.setSeed((long) x * random.nextLong() ^ (long) z * random.nextLong() ^ world.getSeed());
		// For x = 2, 2 * 16 + 8 - 29 gives 11, which is 29 blocks before the chunk's middle at 40.
		int blockX = x * 16 + 8 - 29;
		int blockZ = z * 16 + 8 - 29;
		Direction direction = Directions.INSTANCE.randomDirection(random);
		this.positions.add(new MobTypeA(random, blockX, blockZ, direction));
		this.finish();
		this.placed = true;
	}

	@Override
	public void generate(World2 world, Random random, BoundingBox2 box)
	{
		if (!this.placed)
		{
			// Clearing first stops a rerun of initialize from leaving older entries in the set
			// next to the new ones.
			this.positions.clear();
			this.initialize(world, random, this.getLeftBase(), this.getRightBase());
		}

		super.generate(world, random, box);
	}

	@Override
	public boolean isPlaceable(IntPair pos)
	{
		// A pair in positions is refused without asking the base class.
		return this.positions.contains(pos) ? false : super.isPlaceable(pos);
	}

	@Override
	public void addPosition(IntPair pos)
	{
		super.addPosition(pos);
		// Recording the pair here makes later isPlaceable calls refuse it and makes writeToNbt
		// save it.
		this.positions.add(pos);
	}

	@Override
	public void writeToNbt(NbtCompound tag)
	{
		super.writeToNbt(tag);
		ListTag list = new ListTag();

		for (IntPair pair : (Set<IntPair>) this.positions)
		{
			NbtCompound pairTag = new NbtCompound();
			pairTag.putInt(StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC"), pair.left);
			pairTag.putInt(StringDecoder.decode("ODBmYTE5NzRhMDJmOGZhOGVmYWNmMGY4YmQ5M2UyOWJlNzA2MzY3NmJjMjcwSOSC"), pair.right);
			list.add(pairTag);
		}

		tag.put(StringDecoder.decode("MjIwNDhlZDczNzg5MGRjYTIzYmQyMjFkOWQxMGYyOWU5MmUwZTQ4ZmE2NmZlSOSC"), list);
	}

	@Override
	public void readFromNbt(NbtCompound tag)
	{
		super.readFromNbt(tag);
		// The list is read only when the key holds tag type 9, and its entries are read as type
		// 10.
		if (tag.hasKey(StringDecoder.decode("MjIwNDhlZDczNzg5MGRjYTIzYmQyMjFkOWQxMGYyOWU5MmUwZTQ4ZmE2NmZlSOSC"), 9))
		{
			ListTag list = tag.getList(StringDecoder.decode("MjIwNDhlZDczNzg5MGRjYTIzYmQyMjFkOWQxMGYyOWU5MmUwZTQ4ZmE2NmZlSOSC"), 10);

			for (int i = 0; i < list.size(); ++i)
			{
				NbtCompound pairTag = list.get(i);
				this.positions.add(new IntPair(pairTag.getInt(StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC")), pairTag.getInt(StringDecoder.decode("ODBmYTE5NzRhMDJmOGZhOGVmYWNmMGY4YmQ5M2UyOWJlNzA2MzY3NmJjMjcwSOSC"))));
			}
		}

	}
}
