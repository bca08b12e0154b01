/*
 * Builds a small room with loot chests and a mob spawner at a given position, if the terrain
 * around it allows. generate first scans a box around the origin. It rejects the site unless the
 * floor and ceiling layers are fully solid and the walls have between one and five openings at
 * floor level. It then carves the interior and re-blocks the remaining solid shell. Next it places
 * up to two chests against walls and fills them from NODE_GENOMES. Last, it puts a spawner at the
 * origin whose mob comes from getRandomMobName.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DungeonGenerator extends AbstractGenerator2
{
	private static final Logger LOGGER = LogManager.getLogger();
	private static final String[] MOB_NAMES = new String[] {StringDecoder.decode("NzgzZjUzODVmNjYzZTliOWQ0NGQ0NjA1N2JkOGE5MGEyYWZhMWY1SOSC"), StringDecoder.decode("MjZhYTViY2ZmM2JjN2NhMzVlM2FlZjc2Mjk0ZDc2NWM0OTI3M2YwNmQ2SOSC"), StringDecoder.decode("MjZhYTViY2ZmM2JjN2NhMzVlM2FlZjc2Mjk0ZDc2NWM0OTI3M2YwNmQ2SOSC"), StringDecoder.decode("ZTM2M2EyYTdkNTY1OTc4MmQ0YjNiZjA3NWVkOGU1MDkxODQ2ODU0YTY0NTY2SOSC")};
	private static final List NODE_GENOMES = Lists.newArrayList(new NodeGenome[] {new NodeGenome(Templates.TEMPLATE_1, 0, 1, 1, 10), new NodeGenome(Templates.TEMPLATE_2, 0, 1, 4, 10), new NodeGenome(Templates.TEMPLATE_3, 0, 1, 1, 10), new NodeGenome(Templates.TEMPLATE_4, 0, 1, 4, 10), new NodeGenome(Templates.TEMPLATE_5, 0, 1, 4, 10), new NodeGenome(Templates.TEMPLATE_6, 0, 1, 4, 10), new NodeGenome(Templates.TEMPLATE_7, 0, 1, 1, 10), new NodeGenome(Templates.TEMPLATE_8, 0, 1, 1, 1), new NodeGenome(Templates.TEMPLATE_9, 0, 1, 4, 10), new NodeGenome(Templates.TEMPLATE_10, 0, 1, 1, 4), new NodeGenome(Templates.TEMPLATE_11, 0, 1, 1, 4), new NodeGenome(Templates.TEMPLATE_12, 0, 1, 1, 10), new NodeGenome(Templates.TEMPLATE_13, 0, 1, 1, 2), new NodeGenome(Templates.TEMPLATE_14, 0, 1, 1, 5), new NodeGenome(Templates.TEMPLATE_15, 0, 1, 1, 1)});
	private static final String ID = "CL_00000425";

	@Override
	public boolean generate(World2 world, Random random, Vec3 origin)
	{
		int randomWidth = 1;
		// The interior half-width is 2 or 3. With 3, minOriginX and maxOriginX are -4 and 4, so
		// the box is nine blocks wide and -3 to 3 gets carved.
		int originX = random.nextInt(2) + 2;
		int minOriginX = -originX - 1;
		int maxOriginX = originX + 1;
		int randomHeight = 1;
		int randomLength = 1;
		int originZ = random.nextInt(2) + 2;
		int minOriginZ = -originZ - 1;
		int maxOriginZ = originZ + 1;
		// Counts the wall openings found in the scan. The room is built only when this ends
		// between 1 and 5 inclusive.
		int preTransformIntBounds = 0;

		// Floor and ceiling must be solid; count wall openings at floor level
		for (int lootChestCount = minOriginX; lootChestCount <= maxOriginX; ++lootChestCount)
		{
			// y runs from -1 (floor layer) to 4 (ceiling layer) relative to the origin, so the
			// interior is four blocks tall, from 0 to 3.
			for (int y = -1; y <= 4; ++y)
			{
				for (int tileEntity = minOriginZ; tileEntity <= maxOriginZ; ++tileEntity)
				{
					Vec3 pos = origin.offset(lootChestCount, y, tileEntity);
					Material material = world.getBlockState(pos).getBlock().getMaterial();
					boolean isMaterialSolid = material.isSolid();

					if (y == -1 && !isMaterialSolid) return false;
					if (y == 4 && !isMaterialSolid) return false;

					// An opening is a wall cell at floor level where both the cell and the block
					// above it are air (the floor beneath must be solid).
					if ((lootChestCount == minOriginX || lootChestCount == maxOriginX || tileEntity == minOriginZ || tileEntity == maxOriginZ) && y == 0 && world.isAir(pos) && world.isAir(pos.up())) ++preTransformIntBounds;
				}
			}
		}

		if (preTransformIntBounds >= 1 && preTransformIntBounds <= 5)
		{
			// This pass visits y from 3 down to -1, so the ceiling layer is never changed. Each
			// block's support check reads the block below before that lower block is processed.
			for (int lootChestCount = minOriginX; lootChestCount <= maxOriginX; ++lootChestCount)
			{
				// A boundary block with no solid block under it is cleared (no wall hangs over a
				// doorway); the floor under the cleared room stays.
				for (int y = 3; y >= -1; --y)
				{
					for (int tileEntity = minOriginZ; tileEntity <= maxOriginZ; ++tileEntity)
					{
						Vec3 pos = origin.offset(lootChestCount, y, tileEntity);

						if (lootChestCount != minOriginX && y != -1 && tileEntity != minOriginZ && lootChestCount != maxOriginX && y != 4 && tileEntity != maxOriginZ)
						{
							if (world.getBlockState(pos).getBlock() != Blocks.AIR) world.setAir(pos);
						}
						else if (pos.getY() >= 0 && !world.getBlockState(pos.down()).getBlock().getMaterial().isSolid())
						{
							// Reached only for shell blocks at absolute world height 0 or above
							// whose lower neighbour isn't solid. The absolute Y check stops
							// pos.down() from going below zero.
							world.setAir(pos);
						}
						else if (world.getBlockState(pos).getBlock().getMaterial().isSolid() && world.getBlockState(pos).getBlock() != Blocks.AIR)
						{
							// Floor blocks get stone three times in four, else cobblestone (chosen for this
							// build). Walls always get cobblestone.
							if (y == -1 && random.nextInt(4) != 0) world.setBlockState(pos, Blocks.STONE.getDefaultState(), 2);
							else world.setBlockState(pos, Blocks.COBBLESTONE.getDefaultState(), 2);
						}
					}
				}
			}

			for (int lootChestCount = 0; lootChestCount < 2; ++lootChestCount)
			{
				for (int attempt = 0; attempt < 3; ++attempt)
				{
					// Picks a column inside the carved interior, within origin ±originX and
					// ±originZ, at floor level. Each chest gets at most three tries.
					int x = origin.getX() + random.nextInt(originX * 2 + 1) - originX;
					int y = origin.getY();
					int z = origin.getZ() + random.nextInt(originZ * 2 + 1) - originZ;
					Vec3 chestPos = new Vec3(x, y, z);

					if (world.isAir(chestPos))
					{
						int directionCount = 0;

						for (Direction enumdirection : Plane.HORIZONTAL)
						{
							if (world.getBlockState(chestPos.offset(enumdirection)).getBlock().getMaterial().isSolid()) ++directionCount;
						}

						// Exactly one solid horizontal neighbour means the cell touches one wall
						// and is neither in a corner nor in open space. After a chest is placed,
						// break ends that chest's remaining attempts.
						if (directionCount == 1)
						{
							// The block state placed here is the one the chest block's
							// canConnectTo returns for this position.
							world.setBlockState(chestPos, ((ConnectingBarBlock) Blocks.CHEST).canConnectTo(world, chestPos, Blocks.CHEST.getDefaultState()), 2);
							// The loot pool is NODE_GENOMES joined with a genome the root template
							// creates from this random. The chest is filled with 8 only if its
							// tile entity is a ChestInventory.
							List nodeGenomes = NodeGenome.concatAll(NODE_GENOMES, Templates.ROOT_TEMPLATE.createGenome(random));
							TileEntity tileEntity1 = world.getTileEntity(chestPos);

							if (tileEntity1 instanceof ChestInventory)
							{
								NodeGenome.generateChildren(random, nodeGenomes, (ChestInventory)tileEntity1, 8);
							}

							break;
						}
					}
				}
			}

			world.setBlockState(origin, Blocks.SPAWNER.getDefaultState(), 2);
			TileEntity tileEntity = world.getTileEntity(origin);

			// If the spawner's tile entity isn't a SessionHandler, only an error with the origin
			// coordinates is logged, and the method still returns true.
			if (tileEntity instanceof SessionHandler)
			{
				((SessionHandler)tileEntity).getHelper().setEntityType(this.getRandomMobName(random));
			}
			else
			{
				LOGGER.error(StringDecoder.decode("OGQwMzdiNDRmZmExNDQ2Mzk5ZTliNjViMjI2MjBiNGVhZDkzMWJiYTc3SOSC") + origin.getX() + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + origin.getY() + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + origin.getZ() + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"));
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Each array entry has equal odds of being drawn.
	 */
	private String getRandomMobName(Random random)
	{
		return MOB_NAMES[random.nextInt(MOB_NAMES.length)];
	}
}
