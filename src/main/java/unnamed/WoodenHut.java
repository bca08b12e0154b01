/*
 * Builds a small plank hut piece for a structure. createPiece sizes and checks a bounding box, the
 * constructor stores it with the facing, and addComponentParts later fills blocks in local
 * coordinates relative to that box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WoodenHut extends WeightedPieceGenerator {

	private static final String CLASS_ID = "CL_00000462";

	public WoodenHut() {
	}

	public WoodenHut(int componentType, Random random, BoundingBox2 box, Direction facing) {
		super(componentType);
		this.direction = facing;
		this.boundingBox = box;
	}

	@Override
	public void generatePieces(AbstractBoxFiller start, List pieces, Random random) {
		// The cast throws ClassCastException unless start is a Population.
		generateRandom((Population) start, pieces, random, 1, 0, true);
	}

	public static WoodenHut createPiece(List pieces, Random random, int x, int y, int z, Direction facing, int componentType) {
		// The box is 5 by 7 by 5 blocks, so local x, y and z run 0 to 4, 0 to 6 and 0 to 4,
		// matching the ranges filled below.
		BoundingBox2 boundingbox = BoundingBox2.createBox(x, y, z, -1, 0, 0, 5, 7, 5, facing);
		// Returns null when the box is too small or overlaps a piece already in the list.
		return isLargeEnough(boundingbox) && AbstractBoxFiller.findIntersecting(pieces, boundingbox) == null ? new WoodenHut(componentType, random, boundingbox, facing) : null;
	}

	@Override
	public boolean addComponentParts(World2 world, Random random, BoundingBox2 box) {
		fillWithBlocks(world, box, 0, 0, 0, 4, 1, 4, StructureBlocks.PLANKS.defaultState(), StructureBlocks.PLANKS.defaultState(), false);
		// Clears the interior after the floor is laid; the walls below must come after this fill
		// or it would erase them.
		fillWithBlocks(world, box, 0, 2, 0, 4, 5, 4, StructureBlocks.AIR.defaultState(), StructureBlocks.AIR.defaultState(), false);
		// Only the x=0 and x=4 sides get walls, so the z=0 and z=4 sides stay open air.
		fillWithBlocks(world, box, 0, 2, 0, 0, 5, 4, StructureBlocks.PLANKS.defaultState(), StructureBlocks.PLANKS.defaultState(), false);
		fillWithBlocks(world, box, 4, 2, 0, 4, 5, 4, StructureBlocks.PLANKS.defaultState(), StructureBlocks.PLANKS.defaultState(), false);
		// Cobblestone patches overwrite wall planks at z=1 and z=3, heights 3 to 4.
		fillWithBlocks(world, box, 0, 3, 1, 0, 4, 1, StructureBlocks.COBBLESTONE.defaultState(), StructureBlocks.COBBLESTONE.defaultState(), false);
		fillWithBlocks(world, box, 0, 3, 3, 0, 4, 3, StructureBlocks.COBBLESTONE.defaultState(), StructureBlocks.COBBLESTONE.defaultState(), false);
		fillWithBlocks(world, box, 4, 3, 1, 4, 4, 1, StructureBlocks.COBBLESTONE.defaultState(), StructureBlocks.COBBLESTONE.defaultState(), false);
		fillWithBlocks(world, box, 4, 3, 3, 4, 4, 3, StructureBlocks.COBBLESTONE.defaultState(), StructureBlocks.COBBLESTONE.defaultState(), false);
		fillWithBlocks(world, box, 0, 6, 0, 4, 6, 4, StructureBlocks.PLANKS.defaultState(), StructureBlocks.PLANKS.defaultState(), false);

		// Lays a 5 by 5 plank layer at local y of -1, one block below the box's lowest level.
		for (int i = 0; i <= 4; ++i) {
			for (int j = 0; j <= 4; ++j) {
				placeBlock(world, StructureBlocks.PLANKS.defaultState(), i, -1, j, box);
			}
		}

		return true;
	}
}
