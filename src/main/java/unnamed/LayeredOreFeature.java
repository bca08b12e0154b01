/*
 * Builds a piece spanning two cells, the current cell and its north link, over z 0 to 7: x 0 to 7
 * is the current cell's half and x 8 to 15 the neighbour's. generate reads both cells' link and
 * opening flags, lays optional bottom layers and y=4 caps, stacks three border rings and a central
 * block, then overwrites ring spots with pillarState where openings are flagged.
 */
package unnamed;

import java.util.Random;

public class LayeredOreFeature extends WorldPiece {

	private static final String classId = "CL_00001983";

	public LayeredOreFeature() {
	}

	public LayeredOreFeature(EnumFacing facing, Cell box, Random rand) {
		super(1, facing, box, 2, 1, 1);
	}

	@Override
	public boolean generate(World2 world, Random rand, BoundingBox2 box) {

		// next is used without a null check, so the cell must have a north link before generate
		// runs.
		Cell next = cell.links[EnumFacing.NORTH.getIndex()];
		Cell current = cell;
		// Integer division: index 24 gives 0 and skips both layers, while 25 gives 1 and places
		// them.
		if (cell.index/25 > 0) {
			placeLayer(world, box, 8, 0, next.hasOpening[EnumFacing.DOWN.getIndex()]);
			placeLayer(world, box, 0, 0, current.hasOpening[EnumFacing.DOWN.getIndex()]);
		}

		// The y=4 cap over a half is laid only when that half's cell has no south link.
		if (current.links[EnumFacing.SOUTH.getIndex()] == null) {
			fillBox(world, box, 1, 4, 1, 7, 4, 6, this.fenceState);
		}

		if (next.links[EnumFacing.SOUTH.getIndex()] == null) {
			fillBox(world, box, 8, 4, 1, 14, 4, 6, this.fenceState);
		}

		// Rings at y=3, 2 and 1 trace the border; the z=7 rows stop at x=14 because the x=15 wall
		// already covers that corner.
		fillWithOutline(world, box, 0, 3, 0, 0, 3, 7, this.planksState, this.planksState,
				false);
		fillWithOutline(world, box, 15, 3, 0, 15, 3, 7, this.planksState, this.planksState,
				false);
		fillWithOutline(world, box, 1, 3, 0, 15, 3, 0, this.planksState, this.planksState,
				false);
		fillWithOutline(world, box, 1, 3, 7, 14, 3, 7, this.planksState, this.planksState,
				false);
		fillWithOutline(world, box, 0, 2, 0, 0, 2, 7, this.fenceState, this.fenceState, false);
		fillWithOutline(world, box, 15, 2, 0, 15, 2, 7, this.fenceState, this.fenceState, false);
		fillWithOutline(world, box, 1, 2, 0, 15, 2, 0, this.fenceState, this.fenceState, false);
		fillWithOutline(world, box, 1, 2, 7, 14, 2, 7, this.fenceState, this.fenceState, false);
		fillWithOutline(world, box, 0, 1, 0, 0, 1, 7, this.planksState, this.planksState, false);
		fillWithOutline(world, box, 15, 1, 0, 15, 1, 7, this.planksState, this.planksState, false);
		fillWithOutline(world, box, 1, 1, 0, 15, 1, 0, this.planksState, this.planksState, false);
		fillWithOutline(world, box, 1, 1, 7, 14, 1, 7, this.planksState, this.planksState, false);
		// This block straddles both halves; y=2 holds a narrower fence core with bricks at its two
		// inner corners.
		fillWithOutline(world, box, 5, 1, 0, 10, 1, 4, this.planksState, this.planksState, false);
		fillWithOutline(world, box, 6, 2, 0, 9, 2, 3, this.fenceState, this.fenceState, false);
		fillWithOutline(world, box, 5, 3, 0, 10, 3, 4, this.planksState, this.planksState, false);
		placeBlock(world, this.brickState, 6, 2, 3, box);
		placeBlock(world, this.brickState, 9, 2, 3, box);

		// Pillar fills run last so they replace ring blocks at y 1 and 2; the neighbour's checks
		// below use x offsets shifted by 8.
		if (current.hasOpening[EnumFacing.WEST.getIndex()])
		{
			fillWithOutline(world, box, 3, 1, 0, 4, 2, 0, this.pillarState, this.pillarState, false);
		}

		if (current.hasOpening[EnumFacing.UP.getIndex()])
		{
			fillWithOutline(world, box, 3, 1, 7, 4, 2, 7, this.pillarState, this.pillarState, false);
		}

		if (current.hasOpening[EnumFacing.EAST.getIndex()])
		{
			fillWithOutline(world, box, 0, 1, 3, 0, 2, 4, this.pillarState, this.pillarState, false);
		}

		if (next.hasOpening[EnumFacing.WEST.getIndex()])
		{
			fillWithOutline(world, box, 11, 1, 0, 12, 2, 0, this.pillarState, this.pillarState, false);
		}

		if (next.hasOpening[EnumFacing.UP.getIndex()])
		{
			fillWithOutline(world, box, 11, 1, 7, 12, 2, 7, this.pillarState, this.pillarState, false);
		}

		if (next.hasOpening[EnumFacing.NORTH.getIndex()])
		{
			fillWithOutline(world, box, 15, 1, 3, 15, 2, 4, this.pillarState, this.pillarState, false);
		}

		return true;
	}

}
