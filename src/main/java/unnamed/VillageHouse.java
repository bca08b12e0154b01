/*
 * Builds one fixed village building inside a 9-wide, 9-high, 6-deep box that is placed next to a
 * chosen corner and facing. The create factory rejects boxes that lack room or overlap pieces
 * already listed, and otherwise returns a new piece. On its first generate call the piece is moved
 * vertically onto the ground level found in the world. It then lays its blocks in piece-relative
 * coordinates: cobblestone frame, plank walls, glass windows, a stepped stone-brick roof, interior
 * blocks and a doorway. Last it clears the air above the footprint, fills the ground beneath it
 * and spawns villagers.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageHouse extends VillagePiece {
	
	private static final String ID = "CL_00000517";

	/**
	 * Leaves the direction and bounding box unset, so the inherited fields must be filled in some
	 * other way before generate runs.
	 */
	public VillageHouse() {}

	public VillageHouse(TexturedBoxPart part, int depth, Random random, BoundingBox2 box,
			Direction direction) {
		super(part, depth);
		// Both values are kept in inherited fields that the placement helpers read to map local
		// coordinates into the world.
		this.direction = direction;
		this.structureType = box;
	}

	public static VillageHouse create(TexturedBoxPart part, List list, Random random, int x, int y,
			int z, Direction direction, int depth) {
		// The three zero offsets put the box right at the given point, and 9, 9, 6 give its width,
		// height and depth along the facing.
		BoundingBox2 box = BoundingBox2.createBox(x, y, z, 0, 0, 0, 9, 9, 6, direction);
		// Returns null, so no piece is made, when the box fails the space check or
		// findIntersecting finds a piece in the list that it overlaps.
		return !hasEnoughSpace(box) || AbstractBoxFiller.findIntersecting(list, box) != null ? null
				: new VillageHouse(part, depth, random, box, direction);
	}

	@Override
	public boolean generate(World2 world, Random random,
			BoundingBox2 box) {
		// On first generation, move the piece onto the ground level
		if (noValue < 0) {
			noValue = findGroundLevel(world, box);

			// A negative result means no ground level was found, so nothing is built on this call;
			// returning true still reports success, and because noValue stays negative the search
			// runs again on the next call.
			if (noValue < 0) {
				return true;
			}

			// Shift so maxY lands at noValue + 8: the 9-high house stands on the ground.
			structureType.offset(0,
					noValue - structureType.maxY + 9 - 1, 0);
		}

		// The interior volume is cleared first so terrain inside the walls does not remain once
		// the shell is built around it.
		placeFeatureAt(world, box, 1, 1, 1, 7, 5, 4, Blocks.air.defaultState(),
				Blocks.air.defaultState(), false);

		placeFeatureAt(world, box, 0, 0, 0, 8, 0, 5,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		placeFeatureAt(world, box, 0, 5, 0, 8, 5, 5,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		// The layers at heights 5, 6 and 7 lose one row on each side per step (z 0 to 5, then 1 to
		// 4, then 2 to 3) to form the solid core beneath the sloped roof.
		placeFeatureAt(world, box, 0, 6, 1, 8, 6, 4,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		placeFeatureAt(world, box, 0, 7, 2, 8, 7, 3,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		// Each metadata value is looked up once and reused for every block along one roof side,
		// with one value for the front slope and one for the back.
		int i = metaFor(Blocks.stoneBrick, 3);
		int i1 = metaFor(Blocks.stoneBrick, 2);

		// At i2 = -1 the rows are at height 5, z -1 and z 6, one block outside the footprint as
		// eaves; at i2 = 2 they are at height 8, z 2 and 3, and the two slopes meet at the ridge.
		for (int i2 = -1; i2 <= 2; i2++) {
			for (int i3 = 0; i3 <= 8; i3++) {
				placeBlock(world, Blocks.stoneBrick.getStateFromMeta(i), i3, 6 + i2, i2,
						box);

				placeBlock(world, Blocks.stoneBrick.getStateFromMeta(i1), i3, 6 + i2, 5 - i2,
						box);
			}
		}

		placeFeatureAt(world, box, 0, 1, 0, 0, 1, 5,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		placeFeatureAt(world, box, 1, 1, 5, 8, 1, 5,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		placeFeatureAt(world, box, 8, 1, 0, 8, 1, 4,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		// The front row starts at x 2, so x 1 stays free for the doorway that is cut and filled
		// further down.
		placeFeatureAt(world, box, 2, 1, 0, 7, 1, 0,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		placeFeatureAt(world, box, 0, 2, 0, 0, 4, 0,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		placeFeatureAt(world, box, 0, 2, 5, 0, 4, 5,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		placeFeatureAt(world, box, 8, 2, 5, 8, 4, 5,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		placeFeatureAt(world, box, 8, 2, 0, 8, 4, 0,
				Blocks.cobblestone.defaultState(), Blocks.cobblestone.defaultState(), false);

		// Plank walls fill the gaps between the cobblestone corner pillars at heights 2 to 4.
		placeFeatureAt(world, box, 0, 2, 1, 0, 4, 4, Blocks.planks.defaultState(),
				Blocks.planks.defaultState(), false);

		placeFeatureAt(world, box, 1, 2, 5, 7, 4, 5, Blocks.planks.defaultState(),
				Blocks.planks.defaultState(), false);

		placeFeatureAt(world, box, 8, 2, 1, 8, 4, 4, Blocks.planks.defaultState(),
				Blocks.planks.defaultState(), false);

		placeFeatureAt(world, box, 1, 2, 0, 7, 4, 0, Blocks.planks.defaultState(),
				Blocks.planks.defaultState(), false);

		placeBlock(world, Blocks.glass.defaultState(), 4, 2, 0, box);
		placeBlock(world, Blocks.glass.defaultState(), 5, 2, 0, box);
		placeBlock(world, Blocks.glass.defaultState(), 6, 2, 0, box);
		placeBlock(world, Blocks.glass.defaultState(), 4, 3, 0, box);
		placeBlock(world, Blocks.glass.defaultState(), 5, 3, 0, box);
		placeBlock(world, Blocks.glass.defaultState(), 6, 3, 0, box);
		placeBlock(world, Blocks.glass.defaultState(), 0, 2, 2, box);
		placeBlock(world, Blocks.glass.defaultState(), 0, 2, 3, box);
		placeBlock(world, Blocks.glass.defaultState(), 0, 3, 2, box);
		placeBlock(world, Blocks.glass.defaultState(), 0, 3, 3, box);
		placeBlock(world, Blocks.glass.defaultState(), 8, 2, 2, box);
		placeBlock(world, Blocks.glass.defaultState(), 8, 2, 3, box);
		placeBlock(world, Blocks.glass.defaultState(), 8, 3, 2, box);
		placeBlock(world, Blocks.glass.defaultState(), 8, 3, 3, box);
		placeBlock(world, Blocks.glass.defaultState(), 2, 2, 5, box);
		placeBlock(world, Blocks.glass.defaultState(), 3, 2, 5, box);
		placeBlock(world, Blocks.glass.defaultState(), 5, 2, 5, box);
		placeBlock(world, Blocks.glass.defaultState(), 6, 2, 5, box);

		placeFeatureAt(world, box, 1, 4, 1, 7, 4, 1, Blocks.planks.defaultState(),
				Blocks.planks.defaultState(), false);

		placeFeatureAt(world, box, 1, 4, 4, 7, 4, 4, Blocks.planks.defaultState(),
				Blocks.planks.defaultState(), false);

		placeFeatureAt(world, box, 1, 3, 4, 7, 3, 4,
				Blocks.bookshelf.defaultState(), Blocks.bookshelf.defaultState(), false);

		placeBlock(world, Blocks.planks.defaultState(), 7, 1, 4, box);

		placeBlock(world, Blocks.stoneBrick.getStateFromMeta(
				metaFor(Blocks.stoneBrick, 0)), 7, 1, 3, box);

		int i2 = metaFor(Blocks.stoneBrick, 3);

		placeBlock(world, Blocks.stoneBrick.getStateFromMeta(i2), 6, 1, 4, box);

		placeBlock(world, Blocks.stoneBrick.getStateFromMeta(i2), 5, 1, 4, box);

		placeBlock(world, Blocks.stoneBrick.getStateFromMeta(i2), 4, 1, 4, box);

		placeBlock(world, Blocks.stoneBrick.getStateFromMeta(i2), 3, 1, 4, box);

		placeBlock(world, Blocks.fence.defaultState(), 6, 1, 3, box);

		placeBlock(world, Blocks.log.defaultState(), 6, 2, 3, box);

		placeBlock(world, Blocks.fence.defaultState(), 4, 1, 3, box);

		placeBlock(world, Blocks.log.defaultState(), 4, 2, 3, box);

		placeBlock(world, Blocks.slab.defaultState(), 7, 1, 1, box);

		// Both doorway blocks are set to air before the door is placed so that nothing blocks the
		// opening.
		placeBlock(world, Blocks.air.defaultState(), 1, 1, 0, box);

		placeBlock(world, Blocks.air.defaultState(), 1, 2, 0, box);

		placeStructure(world, box, random, 1, 1, 0,
				Direction.rotate(metaFor(Blocks.door, 1)));

		// Only placed in front of the door when that spot is empty and the block below is not
		if (getBlockAt(world, 1, 0, -1, box).getBlock().getMaterial() == Material.AIR
				&& getBlockAt(world, 1, -1, -1, box).getBlock().getMaterial() != Material.AIR) {
			placeBlock(world, Blocks.step.getStateFromMeta(metaFor(Blocks.step, 3)), 1, 0, -1, box);
		}

		// Clear the space above the footprint and fill the ground below it
		for (int i3 = 0; i3 < 6; i3++) {
			for (int i4 = 0; i4 < 9; i4++) {
				clearColumn(world, i4, 9, i3, box);
				fillDownwards(world, Blocks.cobblestone.defaultState(), i4, -1, i3, box);
			}
		}

		spawnVillagers(world, box, 2, 1, 2, 1);
		return true;
	}

	@Override
	protected int selectValue(int i, int i1) {
		// Returns 1 whatever the two arguments are.
		return 1;
	}

}
