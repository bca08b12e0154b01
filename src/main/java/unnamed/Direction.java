package unnamed;

import java.util.Locale;

/**
 * The six directions of the block grid, each with its index, its opposite's index, its index
 * among the four horizontal directions (-1 for up and down) and its unit offset.
 */
public enum Direction implements LabelProvider {
    DOWN(0, 1, -1, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, Axis.X, 1, 0, 0);

    public static final Direction[] VALUES = values();
    /** The two facings a fortress room (DecoratedRoom) sends its branches further along; chosen for this build. */
    public static final Direction DIRECTION_A = WEST;
    public static final Direction DIRECTION_B = NORTH;
    private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    /** The face a hopper (ConnectingPane) points out of when placed against the underside of a block. */
    public static final Direction DEFAULT_SIDE = DOWN;
    /** The way the furnace in a furnace cart (FlyingMob2) faces. */
    public static final Direction DEFAULT = NORTH;
    /** The moving piston block's default facing (chosen for this build). */
    public static final Direction FACING = NORTH;
    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final Axis axis;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    Direction(int index, int opposite, int horizontalIndex, Axis axis, int offsetX, int offsetY, int offsetZ) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.axis = axis;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public int getIndex() {
        return this.index;
    }

    /** The same as getIndex (IdConstants reads it under this name). */
    public int getId() {
        return this.index;
    }

    public int getHorizontalIndex() {
        return this.horizontalIndex;
    }

    public Axis getAxis() {
        return this.axis;
    }

    /** The same as getOpposite, under the name blocks call it by. */
    public Direction opposite() {
        return this.getOpposite();
    }

    public Direction getOpposite() {
        return VALUES[this.opposite];
    }

    /**
     * Turns a horizontal direction a quarter clockwise seen from above; up and down have no turn.
     */
    public Direction rotateClockwise() {
        return this.rotateY();
    }

    /** A quarter turn the other way. */
    public Direction rotateCounterClockwise() {
        return this.rotateY().getOpposite();
    }

    public Direction rotateY() {
        if (this.horizontalIndex < 0) {
            throw new IllegalStateException(this.name());
        }
        return HORIZONTALS[(this.horizontalIndex + 1) & 3];
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public int getOffsetZ() {
        return this.offsetZ;
    }

    /** Same as getOffsetX/Y/Z (names PredicateSolver calls). */
    public int getX() {
        return this.offsetX;
    }

    public int getY() {
        return this.offsetY;
    }

    public int getZ() {
        return this.offsetZ;
    }

    /** The direction named name (lower case), or null. */
    /** One of the six directions, picked at random. */
    public static Direction random(java.util.Random random) {
        return VALUES[random.nextInt(VALUES.length)];
    }

    public static Direction byName(String name) {
        for (Direction direction : VALUES) {
            if (direction.getName().equals(name)) {
                return direction;
            }
        }
        return null;
    }

    public String getName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getLabel() {
        return this.getName();
    }

    /**
     * The four horizontal directions, for facing properties.
     */
    public static final com.google.common.base.Predicate HORIZONTAL = new com.google.common.base.Predicate() {
        public boolean apply(Object direction) {
            return ((Direction) direction).getHorizontalIndex() >= 0;
        }
    };

    /**
     * Any int is taken, wrapped into 0 to 5.
     */
    public static Direction fromIndex(int index) {
        return VALUES[Math.abs(index % VALUES.length)];
    }

    /** The same as fromIndex (the hopper's name). */
    public static Direction byIndex(int index) {
        return fromIndex(index);
    }

    /** The horizontal direction a yaw (degrees) looks toward, as AbstractAnimatedWidget.getHorizontalFacing (the door item's name). */
    public static Direction fromYaw(float yaw) {
        return byHorizontalIndex(MathUtil.floor((double) (yaw * 4.0F / 360.0F) + 0.5D) & 3);
    }

    /** The same as rotateY: the next horizontal direction clockwise seen from above. */
    public Direction getClockWise() {
        return this.rotateY();
    }

    public static Direction byHorizontalIndex(int index) {
        return HORIZONTALS[Math.abs(index % HORIZONTALS.length)];
    }

    /** byHorizontalIndex under the names the village houses call it by. */
    public static Direction fromHorizontalIndex(int index) {
        return byHorizontalIndex(index);
    }

    public static Direction rotate(int index) {
        return byHorizontalIndex(index);
    }

    public static Direction selectDirection(int index) {
        return byHorizontalIndex(index);
    }

    /** = rotateClockwise. */
    public Direction clockwise() {
        return this.rotateClockwise();
    }

    /** = rotateCounterClockwise. */
    public Direction counterClockwise() {
        return this.rotateCounterClockwise();
    }

    /** The facings the left turn (HouseWingPiece) leaves by its left side; chosen for this build. */
    public static final Direction FIRST_MIRRORED = SOUTH;
    public static final Direction SECOND_MIRRORED = WEST;
    /** The wall the crossing room's ladder hangs on (DungeonPiece). */
    public static final Direction WALL_SIDE = WEST;

    /** = getIndex. */
    public int index() {
        return this.getIndex();
    }

    /** = getHorizontalIndex (the jungle temple, Feature). */
    public int horizontalIndex() {
        return this.horizontalIndex;
    }

    /** = getAxis (the moving piston block entity). */
    public Axis getState() {
        return this.axis;
    }

    /** The side behind (= getOpposite): the moving piston block finds its piston there. */
    public Direction getNormal() {
        return this.getOpposite();
    }
}
