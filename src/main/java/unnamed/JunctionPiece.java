package unnamed;

import java.util.List;
import java.util.Random;

public abstract class JunctionPiece extends AbstractBoxFiller {
    private Direction facing;
    protected boolean wide;
    private static final String ID = "CL_00000446";

    public JunctionPiece() {}

    @Override
    protected void writeToTag(NbtCompound nbt) {
        nbt.setBoolean(StringDecoder.decode("MWEwZTYwNGM4ZTk5MWU3MGQ0ZWFmZjQ0ZGE4YWJmZGIxOTdhZjc1SOSC"),
                wide);
        nbt.setInteger(StringDecoder.decode("MGMxYjg2N2FjY2E2NzI4YmY4ODc3MzJhZDU2ODM3MGI5YTA2ZjA0SOSC"),
                facing.getHorizontalIndex());
    }

    @Override
    protected void readFromTag(NbtCompound nbt) {
        wide = nbt.getBoolean(StringDecoder.decode("MWEwZTYwNGM4ZTk5MWU3MGQ0ZWFmZjQ0ZGE4YWJmZGIxOTdhZjc1SOSC"));
        // Facing is stored as its horizontal index, so only horizontal directions round-trip.
        facing = Direction.byHorizontalIndex(nbt.getInteger(StringDecoder.decode("MGMxYjg2N2FjY2E2NzI4YmY4ODc3MzJhZDU2ODM3MGI5YTA2ZjA0SOSC")));
    }

    public JunctionPiece(int depth, Random random, BoundingBox2 box,
            Direction facing) {
        super(depth);
        this.facing = facing;
        this.orientation = facing;
        boundingBox = box;
        // Wide is derived from the height, so the taller boxes from findPlacement (y to y+6) count
        // as wide and the base ones (y to y+2) do not.
        wide = box.getYSize()
                > 3;
    }

    /**
     * Creates the bounds of a new piece at the given position and facing,
     * or returns null if they would intersect an existing piece.
     */
    public static BoundingBox2 findPlacement(List pieces,
            Random random, int x, int y, int z, Direction facing) {
        BoundingBox2 box = new BoundingBox2(x, y, z, x, y + 2, z); // Set the box to be 3 units tall

        if (random.nextInt(4) == 0) {
            box.maxY += 4; // 1 in 4 times, extend the component vertically
        }

        // Extend the bounds according to the direction the component is facing
        switch (OrientationSwitchMap.ORIENTATION[facing.ordinal()]) {
            // Each case gives a 5 by 5 footprint, for example x-1..x+3 by z-4..z; the default
            // keeps a one-block column.
            case 1:
                box.minX = x
                        - 1;
                box.maxX = x
                        + 3;
                box.minZ = z
                        - 4;
                break;
            case 2:
                box.minX = x
                        - 1;
                box.maxX = x
                        + 3;
                box.maxZ = z
                        + 4;
                break;
            case 3:
                box.minX = x
                        - 4;
                box.minZ = z
                        - 1;
                box.maxZ = z
                        + 3;
                break;
            case 4:
                box.maxX = x
                        + 4;
                box.minZ = z
                        - 1;
                box.maxZ = z
                        + 3;
                break;
            default:
                break;
        }

        // Make sure that the new bounds are not intersecting with any others
        return AbstractBoxFiller.findIntersecting(pieces,
                box) != null ? null : box;
    }
}
