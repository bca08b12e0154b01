/*
 * Builds a two-storey rectangular room in the world, eight blocks wide (x 0–7) and sixteen deep (z
 * 0–15), from the linked cells around ROOT. The outer walls and a central column are always
 * placed. A glass ceiling, side pieces and filled wall openings are added only where a cell's
 * neighbor is null or its link flag is set. Each helper call takes its coordinates relative to the
 * piece and receives the same world and bounding box.
 */
package unnamed;

import java.util.Random;

public class HousePiece extends WorldPiece {
    private static final String ID = "CL_00001980";

    public HousePiece() {
    }

    public HousePiece(Direction direction, Cell cell, Random random) {
        super(1, direction, cell, 1, 2, 2);
    }

    @Override
    public boolean addComponentParts(World2 world, Random random, BoundingBox2 boundingBox) {
        // The code reads through northCell, southCell and northSouthCell without null checks, so
        // all three neighbors must exist.
        Cell rootCell = ROOT;
        Cell northCell = rootCell.neighbors[Direction.NORTH.index()];
        Cell northSouthCell = northCell.neighbors[Direction.SOUTH.index()];
        Cell southCell = rootCell.neighbors[Direction.SOUTH.index()];

        // Integer division gives true only for an index of 25 or more, for example 30 / 25 = 1 but
        // 24 / 25 = 0.
        final boolean left = rootCell.index / 25 > 0;

        if (left) {
            // Both calls sit on the x = 0 side: the north cell's west link goes to z = 8 and the
            // root cell's to z = 0.
            placeCell(world, boundingBox, 0, 8, northCell.links[Direction.WEST.index()]);
            placeCell(world, boundingBox, 0, 0, rootCell.links[Direction.WEST.index()]);
        }

        // A null neighbor beyond the south cell means this end has nothing stacked past it, so the
        // y = 8 layer over z 1–7 is glazed.
        if (southCell.neighbors[Direction.SOUTH.index()] == null) {
            fillBox(world, boundingBox, 1, 8, 1, 6, 8, 7, glassState);
        }

        // Same test for the other half, glazing z 8–14.
        if (northSouthCell.neighbors[Direction.SOUTH.index()] == null) {
            fillBox(world, boundingBox, 1, 8, 8, 6, 8, 14, glassState);
        }

        KeyedStore RandomBlockFrames;
        int YAxis;

        // Fills the four outer walls for heights 1–7, with planks everywhere except rows 2 and 6,
        // which become glass.
        for(YAxis = 1; YAxis <= 7; ++YAxis) {
            RandomBlockFrames = planksState;

            if (YAxis == 2 || YAxis == 6) {
                RandomBlockFrames = glassState;
            }

            placeFrame(world, boundingBox, 0, YAxis, 0, 0, YAxis, 15, RandomBlockFrames, RandomBlockFrames, false);
            placeFrame(world, boundingBox, 7, YAxis, 0, 7, YAxis, 15, RandomBlockFrames, RandomBlockFrames, false);
            placeFrame(world, boundingBox, 1, YAxis, 0, 6, YAxis, 0, RandomBlockFrames, RandomBlockFrames, false);
            placeFrame(world, boundingBox, 1, YAxis, 15, 6, YAxis, 15, RandomBlockFrames, RandomBlockFrames, false);
        }

        // Central column x 3–4, z 7–8 is cobble, with bricks in rows 2 and 6 to match the glass
        // bands of the walls.
        for (YAxis = 1; YAxis <= 7; ++YAxis) {
            RandomBlockFrames = cobbleState;
            if (YAxis == 2 || YAxis == 6) {
                RandomBlockFrames = brickState;
            }
            placeFrame(world, boundingBox, 3, YAxis, 7, 4, YAxis, 8, RandomBlockFrames, RandomBlockFrames, false);
        }

        // Each link check fills a 2×2 wall opening with pillar blocks. Rows 1–2 follow rootCell (z
        // 0–7) and northCell (z 8–15). Rows 5–6 follow southCell and northSouthCell.
        if (rootCell.links[Direction.DOWN.index()]) {
            placeFrame(world, boundingBox, 3, 1, 0, 4, 2, 0, pillarState, pillarState, false);
        }

        if (rootCell.links[Direction.EAST.index()]) {
            placeFrame(world, boundingBox, 7, 1, 3, 7, 2, 4, pillarState, pillarState, false);
        }

        if (rootCell.links[Direction.UP.index()]) {
            placeFrame(world, boundingBox, 0, 1, 3, 0, 2, 4, pillarState, pillarState, false);
        }

        if (northCell.links[Direction.NORTH.index()]) {
            placeFrame(world, boundingBox, 3, 1, 15, 4, 2, 15, pillarState, pillarState, false);
        }

        if (northCell.links[Direction.UP.index()]) {
            placeFrame(world, boundingBox, 0, 1, 11, 0, 2, 12, pillarState, pillarState, false);
        }

        if (northCell.links[Direction.EAST.index()]) {
            placeFrame(world, boundingBox, 7, 1, 11, 7, 2, 12, pillarState, pillarState, false);
        }

        if (southCell.links[Direction.DOWN.index()]) {
            placeFrame(world, boundingBox, 3, 5, 0, 4, 6, 0, pillarState, pillarState, false);
        }

        // Besides the opening, this adds a plank platform at y = 4 inside the x = 7 wall, with two
        // plank posts under its corners.
        if (southCell.links[Direction.EAST.index()]) {
            placeFrame(world, boundingBox, 7, 5, 3, 7, 6, 4, pillarState, pillarState, false);
            placeFrame(world, boundingBox, 5, 4, 2, 6, 4, 5, planksState, planksState, false);
            placeFrame(world, boundingBox, 6, 1, 2, 6, 3, 2, planksState, planksState, false);
            placeFrame(world, boundingBox, 6, 1, 5, 6, 3, 5, planksState, planksState, false);
        }

        // Mirrors the previous block against the x = 0 wall.
        if (southCell.links[Direction.UP.index()]) {
            placeFrame(world, boundingBox, 0, 5, 3, 0, 6, 4, pillarState, pillarState, false);
            placeFrame(world, boundingBox, 1, 4, 2, 2, 4, 5, planksState, planksState, false);
            placeFrame(world, boundingBox, 1, 1, 2, 1, 3, 2, planksState, planksState, false);
            placeFrame(world, boundingBox, 1, 1, 5, 1, 3, 5, planksState, planksState, false);
        }

        if (northSouthCell.links[Direction.NORTH.index()]) {
            placeFrame(world, boundingBox, 3, 5, 15, 4, 6, 15, pillarState, pillarState, false);
        }

        // Same platform and posts as above, placed in the z 10–13 half.
        if (northSouthCell.links[Direction.UP.index()]) {
            placeFrame(world, boundingBox, 0, 5, 11, 0, 6, 12, pillarState, pillarState, false);
            placeFrame(world, boundingBox, 1, 4, 10, 2, 4, 13, planksState, planksState, false);
            placeFrame(world, boundingBox, 1, 1, 10, 1, 3, 10, planksState, planksState, false);
            placeFrame(world, boundingBox, 1, 1, 13, 1, 3, 13, planksState, planksState, false);
        }

        if (northSouthCell.links[Direction.EAST.index()]) {
            placeFrame(world, boundingBox, 7, 5, 11, 7, 6, 12, pillarState, pillarState, false);
            placeFrame(world, boundingBox, 5, 4, 10, 6, 4, 13, planksState, planksState, false);
            placeFrame(world, boundingBox, 6, 1, 10, 6, 3, 10, planksState, planksState, false);
            placeFrame(world, boundingBox, 6, 1, 13, 6, 3, 13, planksState, planksState, false);
        }

        // Returns true whatever was placed.
        return true;
    }
}
