/*
 * Builds a two-cell shelter inside a 8-wide, 16-long block frame. The half at z 0 to 7 belongs to
 * the start cell and the half at z 8 to 15 belongs to the cell linked to it through
 * NORTH.opposite(). Each cell's link and neighbor arrays decide which ceiling strips are cleared
 * and which wall openings get pillars. The walls, interior frames and brick posts are then drawn
 * the same way every time.
 */
package unnamed;

import java.util.Random;

public class ShelterPiece2 extends WorldPiece {
	private static final String classId = "CL_00001979";

	public ShelterPiece2() {}

	public ShelterPiece2(Direction direction, Cell cell, Random random) {
		super(1, direction, cell, 1, 1, 2);
	}

	@Override
	public boolean addComponentParts(World2 world, Random random, BoundingBox2 box) {
		Cell startCell = this.start;
		// The code below reads this cell's arrays with no null check, so the start cell must have
		// a link in this slot.
		Cell northCell = startCell.links[Direction.NORTH.opposite()];
		// Integer division means index 0 to 24 gives 0 and skips this, while 25 gives 1 and places
		// both links. The links go at z 8 for the second cell and z 0 for the first, each driven
		// by that cell's DOWN.opposite() neighbor flag.
		if (startCell.index / 25 > 0) {
			this.placeLink(world, box, 0, 8, northCell.neighbors[Direction.DOWN.opposite()]);
			this.placeLink(world, box, 0, 0, startCell.neighbors[Direction.DOWN.opposite()]);
		}
		// With no link in the SOUTH.opposite() slot, the y 4 layer over this cell's interior (x 1
		// to 6, z 1 to 7) is set to air. The second cell gets the same treatment for z 8 to 14.
		if (startCell.links[Direction.SOUTH.opposite()] == null) {
			this.fillBox(world, box, 1, 4, 1, 6, 4, 7, this.airState);
		}
		if (northCell.links[Direction.SOUTH.opposite()] == null) {
			this.fillBox(world, box, 1, 4, 8, 6, 4, 14, this.airState);
		}
		// The perimeter is drawn as three rings: planks at y 3, air at y 2, planks at y 1. This
		// leaves a one-block gap all around the middle layer.
		this.fillWalls(world, box, 0, 3, 0, 0, 3, 15, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 7, 3, 0, 7, 3, 15, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 1, 3, 0, 7, 3, 0, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 1, 3, 15, 6, 3, 15, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 0, 2, 0, 0, 2, 15, this.airState, this.airState, false);
		this.fillWalls(world, box, 7, 2, 0, 7, 2, 15, this.airState, this.airState, false);
		this.fillWalls(world, box, 1, 2, 0, 7, 2, 0, this.airState, this.airState, false);
		this.fillWalls(world, box, 1, 2, 15, 6, 2, 15, this.airState, this.airState, false);
		this.fillWalls(world, box, 0, 1, 0, 0, 1, 15, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 7, 1, 0, 7, 1, 15, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 1, 1, 0, 7, 1, 0, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 1, 1, 15, 6, 1, 15, this.planksState, this.planksState, false);
		// These short plank runs against the side walls, at y 1 and y 3, fill the gap one and two
		// blocks in from each end wall.
		this.fillWalls(world, box, 1, 1, 1, 1, 1, 2, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 6, 1, 1, 6, 1, 2, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 1, 3, 1, 1, 3, 2, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 6, 3, 1, 6, 3, 2, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 1, 1, 13, 1, 1, 14, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 6, 1, 13, 6, 1, 14, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 1, 3, 13, 1, 3, 14, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 6, 3, 13, 6, 3, 14, this.planksState, this.planksState, false);
		// Two frames stand at z 6 and z 9. Each has posts at x 2 and 5 spanning y 1 to 3, a y 2
		// crossbar at x 3 to 4, and side pieces joining them at z 7 to 8.
		this.fillWalls(world, box, 2, 1, 6, 2, 3, 6, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 5, 1, 6, 5, 3, 6, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 2, 1, 9, 2, 3, 9, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 5, 1, 9, 5, 3, 9, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 3, 2, 6, 4, 2, 6, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 3, 2, 9, 4, 2, 9, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 2, 2, 7, 2, 2, 8, this.planksState, this.planksState, false);
		this.fillWalls(world, box, 5, 2, 7, 5, 2, 8, this.planksState, this.planksState, false);
		// Bricks at y 2 sit just outside each frame, at z 5 and z 10, with a plank set above each
		// at y 3.
		this.placeBlock(world, this.brickState, 2, 2, 5, box);
		this.placeBlock(world, this.brickState, 5, 2, 5, box);
		this.placeBlock(world, this.brickState, 2, 2, 10, box);
		this.placeBlock(world, this.brickState, 5, 2, 10, box);
		this.placeBlock(world, this.planksState, 2, 3, 5, box);
		this.placeBlock(world, this.planksState, 5, 3, 5, box);
		this.placeBlock(world, this.planksState, 2, 3, 10, box);
		this.placeBlock(world, this.planksState, 5, 3, 10, box);
		// These fills replace the perimeter blocks at y 1 to 2 with a 2-wide pillar patch, so they
		// must run after the rings. The z 0 wall uses UP.opposite(), x 7 uses WEST and x 0 uses
		// EAST, and the second cell repeats this at z 11 to 12 and z 15.
		if (startCell.neighbors[Direction.UP.opposite()]) {
			this.fillWalls(world, box, 3, 1, 0, 4, 2, 0, this.pillarState, this.pillarState, false);
		}
		if (startCell.neighbors[Direction.WEST.opposite()]) {
			this.fillWalls(world, box, 7, 1, 3, 7, 2, 4, this.pillarState, this.pillarState, false);
		}
		if (startCell.neighbors[Direction.EAST.opposite()]) {
			this.fillWalls(world, box, 0, 1, 3, 0, 2, 4, this.pillarState, this.pillarState, false);
		}
		if (northCell.neighbors[Direction.NORTH.opposite()]) {
			this.fillWalls(world, box, 3, 1, 15, 4, 2, 15, this.pillarState, this.pillarState, false);
		}
		if (northCell.neighbors[Direction.EAST.opposite()]) {
			this.fillWalls(world, box, 0, 1, 11, 0, 2, 12, this.pillarState, this.pillarState, false);
		}
		if (northCell.neighbors[Direction.WEST.opposite()]) {
			this.fillWalls(world, box, 7, 1, 11, 7, 2, 12, this.pillarState, this.pillarState, false);
		}
		// Returns true on every path; nothing here can report failure.
		return true;
	}
}
