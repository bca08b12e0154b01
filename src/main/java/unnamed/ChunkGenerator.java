/*
 * Produces chunks in which every column gets a block at height 60 and, at positive odd world x and
 * z, one entry from a grid at height 70. The static block collects the groups of each registered
 * Box into one shared list, which getNode indexes by world coordinates. getSlot fills the block
 * storage, wraps it, copies biome ids and returns it, and getEntry routes block positions to it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ChunkGenerator implements BlockAccess {
	/**
	 * Shared by all instances; its order decides which entry lands in each grid cell.
	 */
	private static final List	cachedEntries	= Lists.newArrayList();
	private static final int	cacheLimit;

	private final World2		world;

	private static final String	CLASS_ID		= "CL_00002002";

	static {
		for (Object c : Box.REGISTRY) {
			cachedEntries.addAll(((Box) c).stateDefinition.getGroups());
		}

		// side length of the square grid that holds all entries
		cacheLimit = MathUtil.ceil(MathUtil.sqrt((float) cachedEntries.size()));
	}

	public ChunkGenerator(World2 c) {
		world = c;
	}

	@Override
	public BTreeNodeBalancer getSlot(int i, int i1) {
		BlockStorage c = new BlockStorage();

		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				// World coordinate is chunk coordinate times 16 plus the local offset, so chunk 2
				// with x=5 gives 37.
				final int actualX = i * 0x10 + x;
				final int actualZ = i1 * 0x10 + z;

				c.setState(x, 60, z, Blocks.DEFAULT.getDefaultState());

				final KeyedStore slabBottom = getNode(actualX, actualZ);

				if (slabBottom != null) {
					c.setState(x, 70, z, slabBottom);
				}
			}
		}

		BTreeNodeBalancer c1 = new BTreeNodeBalancer(world, c, i, i1);

		c1.generateHeightMap();

		// Ids are copied by index, so the provider's array needs at least as many elements as bs.
		Biome[] cs = world.getBiomeProvider().getBiomeArray((Biome[]) null, i * 16, i1 * 16, 16, 16);
		byte[] bs = c1.getBiomeArray();

		for (int i2 = 0; i2 < bs.length; i2++) {
			bs[i2] = (byte) cs[i2].biomeId;
		}

		c1.generateHeightMap();

		return c1;
	}

	public static KeyedStore getNode(int i, int i1) {
		KeyedStore c = null;

		// only positive odd coordinates hold an entry
		if (i > 0 && i1 > 0 && i % 2 != 0 && i1 % 2 != 0) {
			int i2 = i / 2;
			int i3 = i1 / 2;

			if (i2 <= cacheLimit && i3 <= cacheLimit) {
				// Halving drops the odd remainder, so x=3, z=5 give cell (1, 2); with 10 entries
				// cacheLimit is 4 and the index is 1*4+2 = 6.
				int i4 = MathUtil.abs((i2 * cacheLimit) + i3);

				// Cells past the end of a partly filled grid stay empty and yield null.
				if (i4 < cachedEntries.size()) {
					c = (KeyedStore) cachedEntries.get(i4);
				}
			}
		}

		return c;
	}

	@Override
	public boolean isInRange(int i, int i1) {
		return true;
	}

	@Override
	public void copyRegion(BlockAccess c, int i, int i1) {}

	@Override
	public boolean canPlace(BlockAccess c, BTreeNodeBalancer c1, int i,
			int i1) {
		return false;
	}

	@Override
	public boolean applyFlag(boolean flag, StringEventListener listener) {
		return true;
	}

	@Override
	public void flush() {}

	@Override
	public boolean isSolid() {
		return false;
	}

	@Override
	public boolean getDefaultSlot() {
		return true;
	}

	@Override
	public String getName() {
		return StringDecoder
				.decode("NGJjNDBjNjkwYzlmZGE3ZGE3ZDM1ZmViZWM1MmM0MDExODVmMTg1NWE2MjNkSOSC");
	}

	@Override
	public List listEntries(CreatureType c, Vec3 c1) {
		return world.getBiome(c1).getSpawnEntries(c);
	}

	@Override
	public Vec3 resolveNode(World2 c, String s, Vec3 c1) {
		return null;
	}

	@Override
	public int getSize() {
		return 0;
	}

	@Override
	public void setSlot(BTreeNodeBalancer c, int i, int i1) {}

	@Override
	public BTreeNodeBalancer getEntry(Vec3 c) {
		// Shifting right by 4 floors to the chunk coordinate, so x=-1 maps to chunk -1.
		return getSlot(c.getX() >> 4, c.getZ() >> 4);
	}
}
