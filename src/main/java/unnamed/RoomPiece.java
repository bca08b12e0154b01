/*
 * Builds one square, fully enclosed crossing room for a piece-based structure generator. tryCreate
 * places a fixed 13 by 14 by 13 box against an entry point and refuses it if the box is too small
 * or overlaps an already placed piece. addComponentParts asks for two more pieces to be attached.
 * generate then paints the room into the world with the block aliases from the nested Blocks
 * class, clipped to the region box it is given. The fills run in a set order and later ones
 * overwrite earlier ones.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece extends WeightedPieceGenerator {
	private static final String ID = "CL_00000464";

	/**
	 * Leaves direction and bounding box unset, so generate needs them assigned before it runs.
	 */
	public RoomPiece() {
	}

	/**
	 * The type goes to the superclass, and the facing and box are stored on the inherited fields
	 * that tryCreate and generate rely on.
	 */
	public RoomPiece(final int type, final Random random, final BoundingBox2 box,
			final Direction facing) {
		super(type);
		this.direction = facing;
		this.boundingBox = box;
	}

	@Override
	public void addComponentParts(final AbstractBoxFiller start, final List pieces, final Random random) {
		this.generateNext((Population) start, pieces, random, 5, 3, true);
		this.generateNext((Population) start, pieces, random, 5, 11, true);
	}

	/**
	 * Returns null when the box fails isLargeEnough or intersects a piece already in the list.
	 * Otherwise it builds the room without adding it to the list.
	 */
	public static RoomPiece tryCreate(final List pieces, final Random random, final int x,
			final int y, final int z, final Direction facing, final int type) {
		// The offsets put local x 5 and local y 3 at the given x and y. The size gives local
		// coordinates 0..12, 0..13 and 0..12, which covers every coordinate generate uses.
		final BoundingBox2 structureboundingbox = BoundingBox2.createBox(x, y, z, -5,
				-3, 0, 13, 14, 13, facing);

		return isLargeEnough(structureboundingbox)
				&& AbstractBoxFiller.findIntersecting(pieces, structureboundingbox) == null
						? new RoomPiece(type, random, structureboundingbox, facing)
						: null;
	}

	@Override
	public boolean generate(final World2 world, final Random random,
			final BoundingBox2 box) {
		// The floor goes in first (y 3 to 4), then the whole interior is cleared to air, then
		// walls and ceiling are laid on top. Clearing after the walls would erase them.
		this.fillWithBlocks(world, box, 0, 3, 0, 12, 4, 12,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 0, 5, 0, 12, 13, 12,
				Blocks.stoneBrick.defaultState(), Blocks.stoneBrick.defaultState(), false);
		this.fillWithBlocks(world, box, 0, 5, 0, 1, 12, 12,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 11, 5, 0, 12, 12, 12,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 2, 5, 11, 4, 12, 12,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 8, 5, 11, 10, 12, 12,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		// x 5 to 7 is filled only from y 9 upward, which leaves a gap three blocks wide below it
		// in the wall at z 11 to 12. The same is done on the z 0 to 1 side.
		this.fillWithBlocks(world, box, 5, 9, 11, 7, 12, 12,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 2, 5, 0, 4, 12, 1,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 8, 5, 0, 10, 12, 1,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 5, 9, 0, 7, 12, 1,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 2, 11, 2, 10, 12, 10,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);

		// For odd i from 1 to 11, fence bars go into y 10 to 11 on all four outer faces, and the y
		// 13 rim alternates between nether brick at i and fence at i+1. For example, i = 11 puts
		// fence at 12 on each edge.
		for (int i = 1; i <= 11; i += 2) {
			this.fillWithBlocks(world, box, i, 10, 0, i, 11, 0,
					Blocks.cobblestone.defaultState(),
					Blocks.cobblestone.defaultState(), false);
			this.fillWithBlocks(world, box, i, 10, 12, i, 11, 12,
					Blocks.cobblestone.defaultState(),
					Blocks.cobblestone.defaultState(), false);
			this.fillWithBlocks(world, box, 0, 10, i, 0, 11, i,
					Blocks.cobblestone.defaultState(),
					Blocks.cobblestone.defaultState(), false);
			this.fillWithBlocks(world, box, 12, 10, i, 12, 11, i,
					Blocks.cobblestone.defaultState(),
					Blocks.cobblestone.defaultState(), false);
			this.placeBlock(world, Blocks.planks.defaultState(), i, 13, 0, box);
			this.placeBlock(world, Blocks.planks.defaultState(), i, 13, 12, box);
			this.placeBlock(world, Blocks.planks.defaultState(), 0, 13, i, box);
			this.placeBlock(world, Blocks.planks.defaultState(), 12, 13, i, box);
			this.placeBlock(world, Blocks.cobblestone.defaultState(), i + 1, 13, 0,
					box);
			this.placeBlock(world, Blocks.cobblestone.defaultState(), i + 1, 13, 12,
					box);
			this.placeBlock(world, Blocks.cobblestone.defaultState(), 0, 13, i + 1,
					box);
			this.placeBlock(world, Blocks.cobblestone.defaultState(), 12, 13, i + 1,
					box);
		}

		this.placeBlock(world, Blocks.cobblestone.defaultState(), 0, 13, 0, box);
		this.placeBlock(world, Blocks.cobblestone.defaultState(), 0, 13, 12, box);
		this.placeBlock(world, Blocks.cobblestone.defaultState(), 0, 13, 0, box);
		this.placeBlock(world, Blocks.cobblestone.defaultState(), 12, 13, 0, box);

		for (int i = 3; i <= 9; i += 2) {
			this.fillWithBlocks(world, box, 1, 7, i, 1, 8, i,
					Blocks.cobblestone.defaultState(),
					Blocks.cobblestone.defaultState(), false);
			this.fillWithBlocks(world, box, 11, 7, i, 11, 8, i,
					Blocks.cobblestone.defaultState(),
					Blocks.cobblestone.defaultState(), false);
		}

		// One metadata value, from heightOf with the argument 3, is shared by every stair in the
		// flight and by the row at z 11.
		final int k = heightOf(Blocks.fence, 3);

		// Each step l places three stairs at height 5+l and depth 4+l, so the flight climbs one
		// block per block of depth. For example, l = 3 puts stairs at y 8, z 7.
		for (int l = 0; l <= 6; ++l) {
			final int i1 = l + 4;

			for (int j1 = 5; j1 <= 7; ++j1) {
				this.placeBlock(world,
						Blocks.fence.stateFromMeta(k), j1, 5 + l,
						i1, box);
			}

			// The support under a stair reaches from the floor up to one below it. For z 9 to 10
			// it starts at y 8 instead of y 5.
			if (i1 >= 5 && i1 <= 8) {
				this.fillWithBlocks(world, box, 5, 5, i1, 7, l + 4, i1,
						Blocks.planks.defaultState(),
						Blocks.planks.defaultState(), false);
			} else if (i1 >= 9 && i1 <= 10) {
				this.fillWithBlocks(world, box, 5, 8, i1, 7, l + 4, i1,
						Blocks.planks.defaultState(),
						Blocks.planks.defaultState(), false);
			}

			// From the second step on, four blocks of air above each stair give headroom through
			// the ceiling. This must follow the stair loop's earlier fills.
			if (l >= 1) {
				this.fillWithBlocks(world, box, 5, 6 + l, i1, 7, 9 + l,
						i1, Blocks.stoneBrick.defaultState(),
						Blocks.stoneBrick.defaultState(), false);
			}
		}

		for (int k1 = 5; k1 <= 7; ++k1) {
			this.placeBlock(world, Blocks.fence.stateFromMeta(k), k1, 12, 11, box);
		}

		// These fences overwrite the sides of the z 7 support filled in the loop, so they must
		// come after it.
		this.fillWithBlocks(world, box, 5, 6, 7, 5, 7, 7,
				Blocks.cobblestone.defaultState(),
				Blocks.cobblestone.defaultState(), false);
		this.fillWithBlocks(world, box, 7, 6, 7, 7, 7, 7,
				Blocks.cobblestone.defaultState(),
				Blocks.cobblestone.defaultState(), false);
		this.fillWithBlocks(world, box, 5, 13, 12, 7, 13, 12,
				Blocks.stoneBrick.defaultState(),
				Blocks.stoneBrick.defaultState(), false);
		// Nether brick U-shapes at y 5 surround each bed on three sides. Stairs with metadata from
		// heightOf(…, 1) and heightOf(…, 0) close the inner side at x 4 and x 8.
		this.fillWithBlocks(world, box, 2, 5, 2, 3, 5, 3,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 2, 5, 9, 3, 5, 10,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 2, 5, 4, 2, 5, 8,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 9, 5, 2, 10, 5, 3,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 9, 5, 9, 10, 5, 10,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 10, 5, 4, 10, 5, 8,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		final int k2 = heightOf(Blocks.fence, 0);
		final int l2 = heightOf(Blocks.fence, 1);
		this.placeBlock(world,
				Blocks.fence.stateFromMeta(l2), 4, 5, 2, box);
		this.placeBlock(world,
				Blocks.fence.stateFromMeta(l2), 4, 5, 3, box);
		this.placeBlock(world,
				Blocks.fence.stateFromMeta(l2), 4, 5, 9, box);
		this.placeBlock(world,
				Blocks.fence.stateFromMeta(l2), 4, 5, 10, box);
		this.placeBlock(world,
				Blocks.fence.stateFromMeta(k2), 8, 5, 2, box);
		this.placeBlock(world,
				Blocks.fence.stateFromMeta(k2), 8, 5, 3, box);
		this.placeBlock(world,
				Blocks.fence.stateFromMeta(k2), 8, 5, 9, box);
		this.placeBlock(world,
				Blocks.fence.stateFromMeta(k2), 8, 5, 10, box);
		// Slow sand replaces floor at y 4, and mushrooms on top fill y 5 over the same area.
		this.fillWithBlocks(world, box, 3, 4, 4, 4, 4, 8,
				Blocks.roof.defaultState(), Blocks.roof.defaultState(), false);
		this.fillWithBlocks(world, box, 8, 4, 4, 9, 4, 8,
				Blocks.roof.defaultState(), Blocks.roof.defaultState(), false);
		this.fillWithBlocks(world, box, 3, 5, 4, 4, 5, 8,
				Blocks.wood.defaultState(), Blocks.wood.defaultState(), false);
		this.fillWithBlocks(world, box, 8, 5, 4, 9, 5, 8,
				Blocks.wood.defaultState(), Blocks.wood.defaultState(), false);
		// At y 2 two strips five blocks wide cross the whole room along both axes. Under their
		// four ends, blocks rise from y 0 to 1, three or four deep from each edge.
		this.fillWithBlocks(world, box, 4, 2, 0, 8, 2, 12,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 0, 2, 4, 12, 2, 8,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 4, 0, 0, 8, 1, 3,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 4, 0, 9, 8, 1, 12,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 0, 0, 4, 3, 1, 8,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
		this.fillWithBlocks(world, box, 9, 0, 4, 12, 1, 8,
				Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);

		// At y -1 under each arm end, five blocks wide and three deep from each edge, these use
		// placeBlockAt rather than placeBlock.
		for (int l1 = 4; l1 <= 8; ++l1) {
			for (int i2 = 0; i2 <= 2; ++i2) {
				this.placeBlockAt(world,
						Blocks.planks.defaultState(), l1, -1, i2,
						box);
				this.placeBlockAt(world,
						Blocks.planks.defaultState(), l1, -1, 12 - i2,
						box);
			}
		}

		for (int l1 = 0; l1 <= 2; ++l1) {
			for (int i2 = 4; i2 <= 8; ++i2) {
				this.placeBlockAt(world,
						Blocks.planks.defaultState(), l1, -1, i2,
						box);
				this.placeBlockAt(world,
						Blocks.planks.defaultState(), 12 - l1, -1, i2,
						box);
			}
		}

		// Always reports success.
		return true;
	}

	/**
	 * The crossing's blocks under the plain names its code builds with: walls and floors nether
	 * brick, the inside air, rails fence, the climbing steps stairs, and the two beds slow sand
	 * with mushrooms on them; chosen for this build.
	 */
	private static final class Blocks {
		static final Box planks = unnamed.Blocks.NETHER_BRICK;
		/**
		 * The alias names do not match the blocks. stoneBrick is air and serves to clear space.
		 */
		static final Box stoneBrick = unnamed.Blocks.AIR;
		static final Box cobblestone = unnamed.Blocks.FENCE;
		static final Box fence = unnamed.Blocks.STONE_STAIRS;
		static final Box roof = unnamed.Blocks.SLOW_SAND;
		static final Box wood = unnamed.Blocks.MUSHROOM;
	}
}
