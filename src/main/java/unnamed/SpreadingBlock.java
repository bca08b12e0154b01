package unnamed;

import java.util.Random;

public class SpreadingBlock extends ThinPaneBlock implements FeaturePlacer
{
	private static final String logger = "CL_00000272";

	protected SpreadingBlock()
	{
		float f = 0.2F;
		// With f = 0.2 the bounds run from 0.3 to 0.7 across x and z and from 0 to 0.4 in height,
		// a small box centred in the cell.
		this.setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 2.0F, 0.5F + f);
		this.setVisible(true);
	}

	@Override
	public void reset(World2 world, Vec3 pos, KeyedStore state, Random random)
	{
		// Spreading is attempted on only about one call in 25.
		if (random.nextInt(25) == 0)
		{
			// Five acts as a budget: the scan returns as soon as it has met the fifth copy of this
			// block in the 9x3x9 region around pos.
			int i = 5;
			int i1 = 1;

			// stop spreading once enough of this block are already nearby
			for (Vec3 candidate : (Iterable<Vec3>) Vec3.spanRange(pos.offset(-4, -1, -4), pos.offset(4, 1, 4)))
			{
				if (world.getBlockState(candidate).getBlock() == this && --i <= 0)
				{
					return;
				}
			}

			// Each offset is -1 to 1 on every axis, with y weighted toward 0.
			Vec3 target = pos.offset(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);

			// Four random-walk steps: pos moves only onto an air cell that passes isConnected, and
			// the next candidate is drawn around that latest accepted pos.
			for (int j = 0; j < 4; ++j)
			{
				if (world.isAir(target) && this.isConnected(world, target, getDefaultState()))
				{
					pos = target;
				}

				target = pos.offset(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
			}

			// The fifth candidate is checked again here, because only accepted cells were checked
			// inside the loop.
			if (world.isAir(target) && this.isConnected(world, target, getDefaultState()))
			{
				world.setBlockState(target, getDefaultState(), 2);
			}
		}
	} 

	@Override
	public boolean canPlaceAt(World2 world, Vec3 pos)
	{
		return super.canPlaceAt(world, pos) && this.isConnected(world, pos, getDefaultState());
	} 

	@Override
	protected boolean canConnectTo(Box box)
	{
		return box.isFullCube();
	}

	@Override
	public boolean isConnected(World2 world, Vec3 pos, KeyedStore state)
	{
		// Heights outside 0 to 255 are never connected.
		if (pos.getY() >= 0 && pos.getY() < 256)
		{
			KeyedStore below = world.getBlockState(pos.down());
			return world.getLightLevel(pos, 0) < 13 && this.canConnectTo(below.getBlock()); // (excluded yet: the grounds it takes in any light, FERTILE_GROUND and covered SOIL, have no block)
		}
		return false;
	}

	public boolean growLarge(World2 world, Vec3 pos, KeyedStore state, Random random)
	{
		// Removing the block first frees the cell for the generator; without a matching generator,
		// or when generation fails, the given state is put back and false is returned.
		world.removeBlock(pos);
		TreeGenerator6 generator = null;

		if (this == Blocks.MUSHROOM)
		{
			generator = new TreeGenerator6(0);
		}
		else if (this == Blocks.MUSHROOM2)
		{
			generator = new TreeGenerator6(1);
		}

		if (generator != null && generator.generate(world, random, pos))
		{
			return true;
		}
		world.setBlockState(pos, state, 3);
		return false;
	}

	@Override
	public boolean tryPlace(World2 world, Vec3 pos, KeyedStore state, boolean flag)
	{
		return true;
	}

	@Override
	public boolean tryFill(World2 world, Random random, Vec3 pos, KeyedStore state)
	{
		// About 40% of calls let fill go ahead.
		return random.nextFloat() < 0.4D;
	}

	@Override
	public void fill(World2 world, Random random, Vec3 pos, KeyedStore state)
	{
		this.growLarge(world, pos, state, random);
	}
}
