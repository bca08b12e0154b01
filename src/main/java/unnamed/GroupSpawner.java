/*
 * Builds a straight corridor piece three blocks wide that is made of 5-block sections, links it to
 * further pieces and carves and decorates it in the world. createBounds sizes a box of two to four
 * sections and shrinks it until it overlaps no existing piece. The constructor takes that box,
 * rolls the triggered and locked flags and derives count from the box length. addChildren asks the
 * child picker for a continuation and for side branches, and collidesWith places the blocks
 * clipped to the box it is given. The three flags and count round-trip through writeToTag and
 * readFromTag, and enabled stops a second spawner once one is placed.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class GroupSpawner extends AbstractBoxFiller {
    /**
     * Set with a 1 in 3 chance; when true, collidesWith lays rails on solid floor along the centre
     * column.
     */
    private boolean triggered;
    /**
     * Can only be true when triggered is false, so at construction the two flags exclude each
     * other; it adds cobwebs and the spawner attempt.
     */
    private boolean locked;
    /**
     * Becomes true once the spawner is placed; because it is saved, a later pass with locked set
     * does not place another.
     */
    private boolean enabled;
    /**
     * Number of 5-block sections, so the corridor runs count * 5 blocks along its direction.
     */
    private int count;
    private static final String CLASS_ID = "CL_00000445";

    /**
     * Leaves the flags false and count zero; readFromTag can fill them afterwards.
     */
    public GroupSpawner() {
    }

    @Override
    protected void writeToTag(NbtCompound c) {
        // Each key here must match the one read back in readFromTag, or that value loads as
        // something else.
        c.setBoolean(StringDecoder.decode("MjdhZDVjOWMyZDYxMzExZTNjMjU3NDRkNjYzMmIwZWU4MmE3OWNlYTNiSOSC"), triggered);
        c.setBoolean(StringDecoder.decode("NDEzM2UzNGQ3NGJmYzBjMjcxODg5Y2U1NzFkODIyZjcyYTkzYjJkSOSC"), locked);
        c.setBoolean(StringDecoder.decode("OTViZmZiNTY5YWYxODAyNTk5NDA4YmYyNjg2MWNiYTM1MzVmZGEySOSC"), enabled);
        c.setInteger(StringDecoder.decode("ZWFjNGJjYTRhY2NhMDg1MDU1MmFkODMxYmU2Njk2NGZkOTUxZDdlSOSC"), count);
    }

    @Override
    protected void readFromTag(NbtCompound c) {
        triggered = c.getBoolean(StringDecoder.decode("MjdhZDVjOWMyZDYxMzExZTNjMjU3NDRkNjYzMmIwZWU4MmE3OWNlYTNiSOSC"));
        locked = c.getBoolean(StringDecoder.decode("NDEzM2UzNGQ3NGJmYzBjMjcxODg5Y2U1NzFkODIyZjcyYTkzYjJkSOSC"));
        enabled = c.getBoolean(StringDecoder.decode("OTViZmZiNTY5YWYxODAyNTk5NDA4YmYyNjg2MWNiYTM1MzVmZGEySOSC"));
        count = c.getInteger(StringDecoder.decode("ZWFjNGJjYTRhY2NhMDg1MDU1MmFkODMxYmU2Njk2NGZkOTUxZDdlSOSC"));
    }

    public GroupSpawner(int type, Random random, BoundingBox2 boundingBox, Direction direction) {
        super(type);
        orientation = direction;
        this.boundingBox = boundingBox;
        // Probabilities: triggered 1/3, and locked (2/3) * (1/23) = 2/69.
        triggered = random.nextInt(3) == 0;
        locked = !triggered && random.nextInt(23) == 0;
        // Length is taken along the run: the Z size for north or south, otherwise the X size. A
        // size of 15 gives count 3, and integer division drops any remainder.
        if (orientation != Direction.NORTH && orientation != Direction.SOUTH) {
            count = boundingBox.getXSize() / 5;
        } else {
            count = boundingBox.getZSize() / 5;
        }
    }

    public static BoundingBox2 createBounds(List list,
            Random random, int x, int y, int z, Direction direction) {
        // Starts as a one-block column three high (y to y + 2); the switch stretches it to three
        // wide and length long.
        BoundingBox2 box = new BoundingBox2(x, y, z, x, y + 2, z);
        int sections;
        // Shrink the section count until the box no longer intersects an existing piece
        for (sections = random.nextInt(3) + 2; sections > 0; sections--) {
            int length = sections * 5;
            switch (OrientationSwitchMap.ORIENTATION[direction.ordinal()]) {
                case 1:
                    box.maxX = x + 2;
                    box.minZ = z - (length - 1);
                    break;
                case 2:
                    box.maxX = x + 2;
                    box.maxZ = z + (length - 1);
                    break;
                case 3:
                    box.minX = x - (length - 1);
                    box.maxZ = z + 2;
                    break;
                case 4:
                    box.maxX = x + (length - 1);
                    box.maxZ = z + 2;
                    break;
                default:
                    break;
            }
            // A null result means nothing in the list overlaps, so the current size is kept.
            if (AbstractBoxFiller.findIntersecting(list, box) == null) {
                break;
            }
        }
        // If every size from the first down to 1 overlapped, sections ends at 0 and no box is
        // returned.
        return sections > 0 ? box : null;
    }

	@Override
	public void addChildren(AbstractBoxFiller parent, List list, Random random) {
		// The straight continuation and turns keep this depth; only the side branches below pass
		// depth + 1.
		int depth = this.getComponentType();
		BoundingBox2 box = this.boundingBox;
		Direction mode = this.orientation;
		
		// cons 0 or 1 (half the time) continues straight, 2 turns to one side and 3 to the other,
		// a quarter each.
		int cons = random.nextInt(4);
		if(mode != null) {
			// continue straight ahead, or branch off to one side
			switch(mode) {
			case NORTH:
				if(cons <= 1) {
					// The y of minY - 1 + nextInt(3) lets the next piece start one block lower,
					// level or one block higher.
					Features.placeAt(parent, list, random, box.minX, box.minY - 1 + random.nextInt(3), box.minZ - 1, mode, depth);
				} else if(cons == 2) {
					Features.placeAt(parent, list, random, box.minX - 1, box.minY - 1 + random.nextInt(3), box.minZ, Offset.WEST, depth);
				} else {
					Features.placeAt(parent, list, random, box.maxX + 1, box.minY - 1 + random.nextInt(3), box.minZ, Offset.EAST, depth);
				}
				break;
			case SOUTH:
				if(cons <= 1) {
					Features.placeAt(parent, list, random, box.minX, box.minY - 1 + random.nextInt(3), box.maxZ + 1, mode, depth);
				} else if(cons == 2) {
					// Turns off a south run start at maxZ - 3, near the far end, just as the north
					// case turns at minZ.
					Features.placeAt(parent, list, random, box.minX - 1, box.minY - 1 + random.nextInt(3), box.maxZ - 3, Offset.WEST, depth);
				} else {
					Features.placeAt(parent, list, random, box.maxX + 1, box.minY - 1 + random.nextInt(3), box.maxZ - 3, Offset.EAST, depth);
				}
				break;
			case WEST:
				if(cons <= 1) {
					Features.placeAt(parent, list, random, box.minX - 1, box.minY - 1 + random.nextInt(3), box.minZ, mode, depth);
				} else if(cons == 2) {
					Features.placeAt(parent, list, random, box.minX, box.minY - 1 + random.nextInt(3), box.minZ - 1, Offset.NORTH, depth);
				} else {
					Features.placeAt(parent, list, random, box.minX, box.minY - 1 + random.nextInt(3), box.maxZ + 1, Offset.SOUTH, depth);
				}
				break;
			case EAST:
				if(cons <= 1) {
					Features.placeAt(parent, list, random, box.maxX + 1, box.minY - 1 + random.nextInt(3), box.minZ, mode, depth);
				} else if(cons == 2) {
					Features.placeAt(parent, list, random, box.maxX - 3, box.minY - 1 + random.nextInt(3), box.minZ - 1, Offset.NORTH, depth);
				} else {
					Features.placeAt(parent, list, random, box.maxX - 3, box.minY - 1 + random.nextInt(3), box.maxZ + 1, Offset.SOUTH, depth);
				}
				break;
			default:
				break;
			}
		}
		
		// Side branches are only asked for while depth is below 8, and each carries depth + 1.
		if(depth < 8) {
			// occasional side branches every 5 blocks along the piece
			if(mode != Offset.NORTH && mode != Offset.SOUTH) {
				// Branch points sit every 5 blocks from min + 3 while i + 3 stays within max. For
				// minX 0 and maxX 14 they are 3 and 8. At each point r = 0 branches north, 1 south
				// (1/5 each), and 2 to 4 add nothing.
				for(int i = box.minX + 3; i + 3 <= box.maxX; i+=5) {
					int r = random.nextInt(5);
					if(r == 0) {
						Features.placeAt(parent, list, random, i, box.minY, box.minZ - 1, Offset.NORTH, depth + 1);
					} else if(r == 1) {
						Features.placeAt(parent, list, random, i, box.minY, box.maxZ + 1, Offset.SOUTH, depth + 1);
					}
				}
			} else {
				for(int i = box.minZ + 3; i + 3 <= box.maxZ; i+=5) {
					int r = random.nextInt(5);
					if(r == 0) {
						Features.placeAt(parent, list, random, box.minX - 1, box.minY, i, Offset.WEST, depth + 1);
					} else if(r == 1) {
						Features.placeAt(parent, list, random, box.maxX + 1, box.minY, i, Offset.EAST, depth + 1);
					}
				}
			}
		}
		
		
	}

	@Override
	public boolean collidesWith(World2 world, Random random, BoundingBox2 box) {

		// When the two-argument check is true nothing is placed and false is returned; otherwise
		// the piece is built and true returned.
		if(collidesWith(world, box))
			return false;
		else
		{
			// Piece-local coordinates: cd = 1 is the centre column, and ab and ef = 0 are the left
			// column.
			int ab = 0;
			int cd = 1;
			int ef = 0;
			int gh = 1;

			// For count 3, ij is 14, so the loops below cover local z 0 to 14.
			int ij = count*5 - 1;//Last z coordinate of the box. Used in loops.

			//Trunk
			fillBox(world, box, 0, 0, 0, 2, 1, ij, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);

			//Top layer, partly
			fillWithChance(world, box, random, 0.8f, 0, 2, 0, 2, 2, ij, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);

			// In a locked piece cobwebs fill about 60% of the two lower layers, after the air was
			// carved.
			if(locked)
				fillWithChance(world, box, random, 0.6f, 0, 0, 0, 2, 1, ij, Blocks.WEB.defaultState(), Blocks.AIR.defaultState(), false);
			//Details
			for(int k = 0; k < count; k++)
			{
				// Section posts stand at z = 2, 7, 12 for count 3, at x = 0 and x = 2 over heights
				// 0 and 1.
				int z = 2 + k*5;//z coordinate of this section.

				//Dirt at both sides
				fillBox(world, box, 0, 0, z, 0, 1, z, Blocks.FENCE.defaultState(), Blocks.AIR.defaultState(), false);
				fillBox(world, box, 2, 0, z, 2, 1, z, Blocks.FENCE.defaultState(), Blocks.AIR.defaultState(), false);

				//Vines
				if(random.nextInt(4) == 0)
				{
					// One time in four only the two end planks over the posts are set; otherwise
					// the whole beam from x 0 to 2 is.
					fillBox(world, box, 0, 2, z, 0, 2, z, Blocks.PLANKS.defaultState(), Blocks.AIR.defaultState(), false);
					fillBox(world, box, 2, 2, z, 2, 2, z, Blocks.PLANKS.defaultState(), Blocks.AIR.defaultState(), false);
				}
				else
					fillBox(world, box, ab, 2, z, 2, 2, z, Blocks.PLANKS.defaultState(), Blocks.AIR.defaultState(), false);


				// Cobwebs at the ceiling next to each beam: 10% one block away, 5% two blocks
				// away.
				placeWithChance(world, box, random, 0.1f, 0, 2, z - 1, Blocks.WEB.defaultState());
				placeWithChance(world, box, random, 0.1f, 2, 2, z - 1, Blocks.WEB.defaultState());

				placeWithChance(world, box, random, 0.1f, 0, 2, z + 1, Blocks.WEB.defaultState());
				placeWithChance(world, box, random, 0.1f, 2, 2, z + 1, Blocks.WEB.defaultState());

				//Longer
				placeWithChance(world, box, random, 0.05f, ab, 2, z - 2, Blocks.WEB.defaultState());
				placeWithChance(world, box, random, 0.05f, 2, 2, z - 2, Blocks.WEB.defaultState());

				placeWithChance(world, box, random, 0.05f, ab, 2, z + 2, Blocks.WEB.defaultState());
				placeWithChance(world, box, random, 0.05f, 2, 2, z + 2, Blocks.WEB.defaultState());



				// Torches hang under the centre of the ceiling on either side of the beam, 5%
				// each.
				placeWithChance(world, box, random, 0.05f, cd, 2, z - 1, Blocks.TORCH.defaultState());
				placeWithChance(world, box, random, 0.05f, cd, 2, z + 1, Blocks.TORCH.defaultState());

				// A chest cart on each side with a 1 in 100 chance, loaded from CART_LOOT plus one
				// enchanted book entry, with 3 to 6 entries.
				if(random.nextInt(100) == 0)
					placeLoot(world, box, random, 2, 0, z - 1, WeightedLoot.append(CART_LOOT, Items.ENCHANTED_BOOK.randomLoot(random)), 3 + random.nextInt(4));

				if(random.nextInt(100) == 0)
					placeLoot(world, box, random, 0, 0, z + 1, WeightedLoot.append(CART_LOOT, Items.ENCHANTED_BOOK.randomLoot(random)), 3 + random.nextInt(4));

				if(locked && !enabled)
				{
					// Tries the spawner at the centre column, one block before to one after the
					// section's z. If that spot is outside the clip box, enabled stays false and a
					// later section may try.
					int y = shiftY(0);
					int xx = z - 1 + random.nextInt(3);
					int x = shiftByMode(cd, xx);
					int zz = shiftByModeReversed(cd, xx);

					Vec3 pos = new Vec3(x, y, zz);
					if(box.contains(pos))
					{
						enabled = true;
						world.setBlock(pos, Blocks.SPAWNER.defaultState(), 2);
						TileEntity t = world.getTileEntity(pos);
						// The entity type is only set when the block entity is a SessionHandler.
						if(t instanceof SessionHandler)
							((SessionHandler) t).getHelper().setEntityType(StringDecoder.decode("OTE0YjlkYjk4YzYzMTJmYTJhNDY0ZDNmYjViOWU1YmRkSOSC"));

					}
				}
			}

			//Floor, free bounding box space under the tree.
			for(int x = ef; x <= 2; x++)
				for(int z = 0; z <= ij; z++)
					if(getBlockAt(world, x, -1, z, box).getBlock().getMaterial() == Material.AIR)
						setBlockAt(world, Blocks.PLANKS.defaultState(), x, -1, z, box);


			// Rails are only placed, with 70% chance each, where the block under the centre column
			// is non-air and a full block.
			if(triggered)
			{
				for(int z = 0; z <= ij; z++)
				{
					KeyedStore s = getBlockAt(world, cd, -1, z, box);
					if(s.getBlock().getMaterial() != Material.AIR && s.getBlock().isFullBlock())
						placeWithChance(world, box, random, 0.7f, cd, 0, z, Blocks.RAIL.stateFromMeta(orientedValue(Blocks.RAIL, 0)));
				}
			}
			return true;
		}
	}

    /** fillWithBlocks, getBlockStateFromPos, placeBlock and the offsets under the names the corridor uses. */
    private void fillBox(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        // Forwards unchanged to the base fill; border goes on the outer shell of the range and
        // inside in the interior.
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    /**
     * Reads through the base class with piece-local coordinates mapped into the world and clipped
     * by box.
     */
    private KeyedStore getBlockAt(World2 world, int x, int y, int z, BoundingBox2 box) {
        return this.getBlockStateFromPos(world, x, y, z, box);
    }

    private void setBlockAt(World2 world, KeyedStore state, int x, int y, int z, BoundingBox2 box) {
        this.placeBlock(world, state, x, y, z, box);
    }

    /** What the chest carts of the corridor carry (with an enchanted book); items, counts and weights chosen for this build. */
    private static final List CART_LOOT = java.util.Arrays.asList(
            new NodeGenome(Items.METAL_INGOT, 0, 1, 5, 10),
            new NodeGenome(Items.SOFT_METAL_INGOT, 0, 1, 3, 5),
            new NodeGenome(Items.REDSTONE, 0, 4, 9, 5),
            new NodeGenome(Items.SEEDS, 0, 2, 4, 10),
            new NodeGenome(Items.GEM, 0, 1, 2, 3));

    /** A chest cart with count entries of loot on a rail at piece-local (x, y, z) (tryPlaceFeature). */
    private boolean placeLoot(World2 world, BoundingBox2 box, Random random, int x, int y, int z, List loot, int count) {
        // Returns whether a cart was placed; collidesWith ignores the result.
        return this.tryPlaceFeature(world, box, random, x, y, z, loot, count);
    }

   protected boolean tryPlaceFeature(World2 world2, BoundingBox2 bounds, Random random, int x, int y, int z, List entities, int groupSize) {
      // Maps the piece-local x, y, z to world coordinates through the base class offset methods.
      Vec3 pos = new Vec3(this.shiftByMode(x, z), this.offsetIfSet(y), this.shiftByModeReversed(x, z));
      // Places nothing and returns false unless the spot is inside bounds and its block has
      // Material.NONE.
      if(bounds.contains(pos) && world2.getBlockState(pos).getBlock().getMaterial() == Material.NONE) {
         // The rail under the cart gets variant 0 or 1 at random.
         int variant = random.nextBoolean() ? 1 : 0;
         world2.setBlockState(pos, Blocks.RAIL.stateFromMeta(variant), 2);
         // The cart sits at the block's centre (+0.5 on each axis) and is filled by SpawnHelper
         // with groupSize entries from the list before being added to the world.
         TrackedCreature creature = new TrackedCreature(world2, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F);
         SpawnHelper.spawnGroup(random, entities, creature, groupSize);
         world2.addEntity(creature);
         return true;
      } else {
         return false;
      }
   }

    private int offsetIfSet(int y) {
        return this.shiftY(y);
    }

    private int shiftY(int y) {
        return this.getYWithOffset(y);
    }

    private int shiftByMode(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    private int shiftByModeReversed(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    /** A rail's meta running along the corridor: north-south 0, east-west 1 (the flat shapes of Mode3). */
    private int orientedValue(Box rail, int meta) {
        // East or west runs give 1 whatever meta is passed; other directions return meta.
        return this.orientation == Direction.EAST || this.orientation == Direction.WEST ? 1 : meta;
    }

    /** Like fillBox, but each spot is set only with the given chance. */
    private void fillWithChance(World2 world, BoundingBox2 box, Random random, float chance, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        // The loop order y, x, z fixes the order of the random draws, so changing it changes the
        // layout for the same seed.
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    // A spot is skipped when the draw exceeds chance, so each is set with about
                    // that probability. With existingOnly, air spots are also skipped.
                    if (random.nextFloat() > chance || existingOnly && this.getBlockAt(world, x, y, z, box).getBlock().getMaterial() == Material.AIR) {
                        continue;
                    }
                    // With a 3-wide range such as x 0 to 2, only x = 1 can be interior, and only
                    // if y and z are not at their bounds either.
                    boolean edge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                    this.placeBlock(world, edge ? border : inside, x, y, z, box);
                }
            }
        }
    }

    private void placeWithChance(World2 world, BoundingBox2 box, Random random, float chance, int x, int y, int z, KeyedStore state) {
        // Uses one draw per call, whether or not the block is placed.
        if (random.nextFloat() < chance) {
            this.placeBlock(world, state, x, y, z, box);
        }
    }

    /** The child piece picker and the facings under the names the corridor's branching uses. */
    private static final class Features {
        static AbstractBoxFiller placeAt(AbstractBoxFiller parent, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
            // Returns the child picker's piece; addChildren does not use the result.
            return VillagePieces.generateChildPiece(parent, pieces, random, x, y, z, facing, depth);
        }
    }

    /**
     * These are the same Direction constants, so comparing them with mode in addChildren matches
     * the switch cases.
     */
    private static final class Offset {
        static final Direction NORTH = Direction.NORTH;
        static final Direction SOUTH = Direction.SOUTH;
        static final Direction WEST = Direction.WEST;
        static final Direction EAST = Direction.EAST;
    }
}
