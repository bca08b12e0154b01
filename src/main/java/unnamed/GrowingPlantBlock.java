/*
 * Models a liquid-like block whose behaviour depends on its material, with a level property from 0
 * to 15 driving flow, solidity and mixing. getFlowVector compares getAge at a position with its
 * horizontal neighbours, and for free neighbours with the block under them; applyFlow adds the
 * result to an entity's motion and getFlowDirection turns it into an angle. Both scheduled and
 * random ticks run canGrow, which replaces lava touching water with one of two mixed blocks and
 * calls playMixEffects. Water and lava select colour, tick rate, render layer and particles, and
 * the static per-material lookups throw for any other material.
 */
package unnamed;

import java.util.Random;

public abstract class GrowingPlantBlock extends Box {

	private static final String CLASS_ID = "CL_00000265";


	@Override
	public boolean isBlockBreakable() {
		return false;
	}

	/**
	 * Level property ranging 0 to 15; getAge and getGrowthFraction treat every value of 8 and
	 * above as level 0.
	 */
	public static final PropertyInteger AGE = PropertyInteger.create(StringDecoder.decode("ZDYzOTdiYzIzYjViYmFlZmIzNDYxMTg2NGViOGY5NzUySOSC"), 0, 15);

	protected GrowingPlantBlock(FlagSet2 material) {
		super(material);
		// New instances start at level 0, the value that isSolid and canGrow treat specially.
		setDefaultState(this.stateDefinition.any().setValue(AGE, 0));
		setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		// Random ticks are needed so randomTick reaches canGrow even without a scheduled tick.
		setNeedsRandomTick(true);
	}
	@Override
	public boolean canSurvive(BlockAccessor worldIn, Vec3 pos)
	{
		// Only the lava material makes this false; every other material can survive anywhere.
		return this.material != FlagSet2.LAVA;
	}

	@Override
	public int getColor(BlockAccessor worldIn, Vec3 pos, int renderPass)
	{
		// Water takes its tint from WaterColors at the position; every other material returns the
		// same constant.
		return this.material == FlagSet2.WATER ? WaterColors.getWaterColor(worldIn, pos) : 16777215;
	}
	/**
	 * Returns (age + 1) / 9, where ages of 8 and above count as 0.
	 */
	public static float getGrowthFraction(int age) {
		// Example: age 2 gives 3/9, while age 8 is reset first and gives 1/9, the same as age 0.
		if (age >= 8) {
			age = 0;
		}
		return (age + 1) / 9.0F;
	}
	protected int getNeighborAge(BlockAccessor worldIn, Vec3 pos)
	{
		// Yields the AGE of the block at pos only when its material equals this block's; any other
		// material yields -1, which callers read as a position without this liquid.
		return worldIn.getState(pos).getBlock().getMaterial() == this.material ? ((Integer)worldIn.getState(pos).get(AGE)).intValue() : -1;
	}

	protected int getAge(BlockAccessor worldIn, Vec3 pos)
	{
		int i = getNeighborAge(worldIn, pos);
		// Folds levels 8 and above to 0 so they weigh like level 0 in flow sums; -1 passes through
		// unchanged.
		return i >= 8 ? 0 : i;
	}

	@Override
	public boolean isFullBlock()
	{
		return false;
	}

	@Override
	public boolean isSolid(KeyedStore state, boolean face)
	{
		// Solid only for a face query at level 0; any other level, or face false, is not solid.
		return face && ((Integer)state.get(AGE)).intValue() == 0;
	}

	@Override
	public boolean canPlaceAt(BlockAccessor worldIn, Vec3 pos, Direction side)
	{
		FlagSet2 blockMaterial = worldIn.getState(pos).getBlock().getMaterial();
		// A block of the same material never allows placement; otherwise the UP side always does,
		// a SOLID material refuses, and everything else defers to the superclass.
		return blockMaterial == this.material ? false : (side == Direction.UP ? true : (blockMaterial == FlagSet2.SOLID ? false : super.canPlaceAt(worldIn, pos, side)));
	}

	@Override
	public boolean canStay(BlockAccessor worldIn, Vec3 pos, Direction side)
	{
		// Same order as canPlaceAt but without the SOLID refusal.
		return worldIn.getState(pos).getBlock().getMaterial() == this.material ? false : (side == Direction.UP ? true : super.canStay(worldIn, pos, side));
	}

	public boolean hasGrowthSpace(BlockAccessor worldIn, Vec3 pos)
	{
		// Scans the 3x3 horizontal square centred on pos, pos included, and returns true at the
		// first block of another material that is not a full cube; false only if all nine are this
		// material or full cubes.
		for (int i = -1; i <= 1; ++i)
		{
			for (int j = -1; j <= 1; ++j)
			{
				Box block = worldIn.getState(pos.offset(i, 0, j)).getBlock();

				if (block.getMaterial() != this.material && !block.isFullCube())
				{
					return true;
				}
			}
		}

		return false;
	}


	/**
	 * Lets the registered liquid collision handler supply a bounding box; without it there is none.
	 */
	@Override
	public BoundingBox getShape(World2 blockAccess, Vec3 pos, KeyedStore state) {
		// The handler is given this block and its local bounds offset to world coordinates; only
		// an enabled handler's box is returned.
		LiquidCollision collision = (LiquidCollision) Registry.get(LiquidCollision.class);
		collision.apply(this, pos, new BoundingBox(pos.x() + this.minX, pos.y() + this.minY, pos.z() + this.minZ,
				pos.x() + this.maxX, pos.y() + this.maxY, pos.z() + this.maxZ));
		if (collision.isEnabled()) {
			return collision.getBox();
		}
		return null;
	}

	@Override
	public int getRenderType() {
		return 1;
	}

	@Override
	public Item getDroppedItem(KeyedStore state, Random random, int fortune) {
		return null;
	}

	@Override
	public int getDropCount(Random random) {
		return 0;
	}

	/**
	 * Sums the pull toward neighbouring positions into a normalised flow direction.
	 */
	protected Vec32 getFlowVector(BlockAccessor worldIn, Vec3 pos)
	{
		Vec32 flow = new Vec32(0.0, 0.0, 0.0);
		// Each horizontal neighbour adds its unit offset from pos scaled by a weight; positive
		// weights pull toward that side, negative ones push away.
		int age = getAge(worldIn, pos);
		for (Direction side : (Iterable<Direction>) DirectionPlane.HORIZONTAL)
		{
			Vec3 neighborPos = pos.neighbor(side);
			int neighborAge = getAge(worldIn, neighborPos);
			if (neighborAge < 0)
			{
				if (!worldIn.getState(neighborPos).getBlock().getMaterial().blocksMovement())
				{
					int belowAge = getAge(worldIn, neighborPos.down());
					if (belowAge >= 0)
					{
						// A free neighbour with this liquid under it weighs belowAge - (age - 8);
						// e.g. age 2 here and belowAge 0 give 0 - (2 - 8) = 6, a strong pull
						// toward the drop.
						int i = belowAge - (age - 8);
						flow = flow.add((neighborPos.x() - pos.x()) * i, (neighborPos.y() - pos.y()) * i, (neighborPos.z() - pos.z()) * i);
					}
				}
				continue;
			}
			if (neighborAge >= 0)
			{
				// A neighbour of the same liquid weighs the level difference, so at age 1 a
				// neighbour at age 4 adds 3 along the offset toward it.
				int i = neighborAge - age;
				flow = flow.add((neighborPos.x() - pos.x()) * i, (neighborPos.y() - pos.y()) * i, (neighborPos.z() - pos.z()) * i);
			}
		}
		// Reads the raw AGE rather than getAge, so levels 8 to 15 enter here; the first side that
		// passes canPlaceAt at the neighbour or above it normalises the vector, adds a downward -6
		// and ends the loop.
		if (((Integer)worldIn.getState(pos).get(AGE)).intValue() >= 8)
		{
			for (Direction side : (Iterable<Direction>) DirectionPlane.HORIZONTAL)
			{
				Vec3 neighborPos = pos.neighbor(side);
				if (!canPlaceAt(worldIn, neighborPos, side) && !canPlaceAt(worldIn, neighborPos.up(), side))
				{
					continue;
				}
				flow = flow.normalize().add(0.0, -6.0, 0.0);
				break;
			}
		}
		return flow.normalize();
	}

	@Override
	public Vec32 applyFlow(World2 worldIn, Vec3 pos, AbstractAnimatedWidget entity, Vec32 motion)
	{
		// The flow vector is added to the incoming motion unchanged.
		return motion.plus(getFlowVector(worldIn, pos));
	}

	@Override
	public int getTickRate(World2 worldIn)
	{
		// Water ticks every 5, lava every 10 in a dimension with no sky and 30 otherwise, and any
		// other material 0.
		return this.material == FlagSet2.WATER ? 5 : (this.material == FlagSet2.LAVA ? (worldIn.dimension.hasNoSky() ? 10 : 30) : 0);
	}

	/**
	 * Combines the light here with the light above, taking the higher value of each packed part.
	 */
	@Override
	public int getBrightness(BlockAccessor worldIn, Vec3 pos)
	{
		int light = worldIn.getLight(pos, 0);
		int lightAbove = worldIn.getLight(pos.up(), 0);
		// Bits 0-7 and 16-23 are compared separately; e.g. light 0x00F00030 and above 0x00500080
		// give 0x00F00080, and all other bits are dropped.
		int low = light & 0xff;
		int lowAbove = lightAbove & 0xff;
		int high = light >> 16 & 0xff;
		int highAbove = lightAbove >> 16 & 0xff;
		return (low > lowAbove ? low : lowAbove) | (high > highAbove ? high : highAbove) << 16;
	}

	@Override
	public RenderLayer getRenderLayer()
	{
		// Water draws in the translucent layer, every other material in the solid layer.
		return this.material == FlagSet2.WATER ? RenderLayer.TRANSLUCENT : RenderLayer.SOLID;
	}

	@Override
	public void displayTick(World2 worldIn, Vec3 pos, KeyedStore state, Random random)
	{
		double d0 = pos.x();
		double d1 = pos.y();
		double d2 = pos.z();
		if (this.material == FlagSet2.WATER)
		{
			int age = (Integer)state.get(AGE);
			// Water at levels 1 to 7 may play a sound (1 in 64 per call); levels 0 and 8 and above
			// may instead emit a suspended particle (1 in 10).
			if (age > 0 && age < 8)
			{
				if (random.nextInt(64) == 0)
				{
					worldIn.playSound(d0 + 0.5D, d1 + 0.5D, d2 + 0.5D, StringDecoder.decode("NjdhZGIyZmE3NjFjYzE4ODQ0YjE3NGE1MDdkOWFkNDNhYzAwSOSC"), random.nextFloat() * 0.25F + 0.75F, random.nextFloat() * 1.0F + 0.5F, false);
				}
			}
			else if (random.nextInt(10) == 0)
			{
				worldIn.addParticle(Particles.SUSPENDED, d0 + random.nextFloat(), d1 + random.nextFloat(), d2 + random.nextFloat(), 0.0D, 0.0D, 0.0D, new int[0]);
			}
		}
		// Lava needs air above that is not a full block; it then rolls 1 in 100 for a particle
		// plus sound at its top and, independently, 1 in 200 for a second sound.
		if (this.material == FlagSet2.LAVA && worldIn.getState(pos.up()).getBlock().getMaterial() == FlagSet2.AIR && !worldIn.getState(pos.up()).getBlock().isFullBlock())
		{
			if (random.nextInt(100) == 0)
			{
				double d3 = d0 + random.nextFloat();
				double d4 = d1 + this.maxY;
				double d5 = d2 + random.nextFloat();
				worldIn.addParticle(Particles.LAVA, d3, d4, d5, 0.0D, 0.0D, 0.0D, new int[0]);
				worldIn.playSound(d3, d4, d5, StringDecoder.decode("N2U5ZDIyODdiNzVhNmUxMDk2NzVjNjhiNmUwN2ExMjY1ODFjMTUxNDlhZmYzSOSC"), 0.2F + random.nextFloat() * 0.2F, 0.9F + random.nextFloat() * 0.15F, false);
			}
			if (random.nextInt(200) == 0)
			{
				worldIn.playSound(d0, d1, d2, StringDecoder.decode("NDcwMDA1ODc2N2RhNzRhYWU0MzcwYTc2NjlkMmZlZWU1MTNiODk4MjBlSOSC"), 0.2F + random.nextFloat() * 0.2F, 0.9F + random.nextFloat() * 0.15F, false);
			}
		}
		// For either material, with a 1 in 10 chance, when the block below has a solid top and the
		// block two below neither blocks movement nor is liquid, a drip spawns just under that
		// block at y - 1.05.
		if (random.nextInt(10) == 0 && World2.hasSolidTop(worldIn, pos.down()))
		{
			FlagSet2 belowMaterial = worldIn.getState(pos.below(2)).getBlock().getMaterial();
			if (!belowMaterial.blocksMovement() && !belowMaterial.isLiquid())
			{
				double d3 = d0 + random.nextFloat();
				double d4 = d1 - 1.05D;
				double d5 = d2 + random.nextFloat();
				if (this.material == FlagSet2.WATER)
				{
					worldIn.addParticle(Particles.DRIP_WATER, d3, d4, d5, 0.0D, 0.0D, 0.0D, new int[0]);
				}
				else
				{
					worldIn.addParticle(Particles.DRIP_LAVA, d3, d4, d5, 0.0D, 0.0D, 0.0D, new int[0]);
				}
			}
		}
	}

	public static double getFlowDirection(BlockAccessor worldIn, Vec3 pos, FlagSet2 material)
	{
		// Material must be water or lava, or getPathfinder throws; zero horizontal flow returns
		// -1000, otherwise atan2(z, x) shifted by a quarter turn.
		Vec32 flow = getPathfinder(material).getFlowVector(worldIn, pos);
		return flow.x == 0.0 && flow.z == 0.0 ? -1000.0 :
				Math.atan2(flow.z, flow.x) - Math.PI / 2;
	}

	@Override
	public void tick(World2 worldIn, Vec3 pos, KeyedStore state)
	{
		// The boolean result is ignored on both tick paths.
		this.canGrow(worldIn, pos, state);

	}
	@Override
	public void randomTick(World2 worldIn, Vec3 pos, KeyedStore state, Box random)
	{
		this.canGrow(worldIn, pos, state);
	}
	/**
	 * Turns lava that touches water (anywhere but below) into another block and reports whether it did.
	 */
	public boolean canGrow(World2 worldIn, Vec3 blockPos, KeyedStore blockState)
	{
		if (this.material == FlagSet2.LAVA)
		{
			boolean touchesWater = false;
			// Looks in all six directions except DOWN; the first water neighbour ends the scan.
			for (Direction side : Direction.values())
			{
				if (side != Direction.DOWN && worldIn.getState(blockPos.neighbor(side)).getBlock().getMaterial() == FlagSet2.WATER)
				{
					touchesWater = true;
					break;
				}
			}
			if (touchesWater)
			{
				Integer i = (Integer)blockState.get(AGE);

				// Level 0 becomes the source mix block and levels 1 to 4 the flowing one; levels 5
				// and above stay lava and return false.
				if (i.intValue() == 0)
				{
					worldIn.setState(blockPos, Features.SOURCE_MIX_BLOCK.defaultState());
					this.playMixEffects(worldIn, blockPos);
					return true;
				}
				if (i.intValue() <= 4)
				{
					worldIn.setState(blockPos, Features.FLOWING_MIX_BLOCK.defaultState());
					this.playMixEffects(worldIn, blockPos);
					return true;
				}
			}
			return false;
		}

		return false;
	}
	protected void playMixEffects(World2 worldIn, Vec3 pos)
	{
		double d0 = pos.x();
		double d1 = pos.y();
		double d2 = pos.z();
		worldIn.playSound(d0 + 0.5D, d1 + 0.5D, d2 + 0.5D, StringDecoder.decode("NWI0ODZjOTQ3ZmI3NjAzZTQxNjZlMzY0NTBlMDlmMTY4NzQ5NjFkZGVmM2EzSOSC"), 0.5F, 2.6F + (worldIn.random.nextFloat() - worldIn.random.nextFloat()) * 0.8F);
		// Eight smoke particles at random x and z inside the block, 1.2 above its base.
		for(int i = 0; i < 8; ++i) {
			worldIn.addParticle(Particles.SMOKE, d0 + Math.random(), d1 + 1.2D, d2 + Math.random(), 0.0D, 0.0D, 0.0D, new int[0]);
		}
	}


	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public KeyedStore getDefaultState(int meta) {
		return this.defaultState().setValue(AGE, Integer.valueOf(meta));
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int getAgeValue(KeyedStore state) {
		return ((Integer)state.get(AGE)).intValue();
	}

	@Override
	protected GroupedElements createBlockStateDefinition() {
		// AGE is the only property in this block's state definition, so every state differs only
		// by level.
		return new GroupedElements(this, AGE);
	}

	public static DoorPathfinder getPathfinder(FlagSet2 material)
	{
		// Water and lava map to fixed instances from Features; any other material throws
		// IllegalArgumentException.
		if (material == FlagSet2.WATER)
		{
			return Features.WATER_PATH;
		}
		else if (material == FlagSet2.LAVA)
		{
			return Features.LAVA_PATH;
		}
		else
		{
			throw new IllegalArgumentException(StringDecoder.decode("YWFmNmMzYjE4NzQ3YTYwNWEzNTZkNjBhMDBkMjk1ODQwOWY5N2M0YjM1MDI2SOSC"));
		}
	}

	public static ScatterFeature getFeature(FlagSet2 material)
	{
		// Mirrors getPathfinder: water and lava each map to a fixed feature instance, and every
		// other material throws.
		if (material == FlagSet2.WATER)
		{
			return Features.WATER_FEATURE;
		}
		else if (material == FlagSet2.LAVA)
		{
			return Features.LAVA_FEATURE;
		}
		else
		{
			throw new IllegalArgumentException(StringDecoder.decode("YWFmNmMzYjE4NzQ3YTYwNWEzNTZkNjBhMDBkMjk1ODQwOWY5N2M0YjM1MDI2SOSC"));
		}
	}
}
