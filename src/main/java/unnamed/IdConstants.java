/*
 * Exposes the ids of the six Direction constants as int fields, which are read once when the class
 * is initialized.
 */
package unnamed;

public final class IdConstants {
    public static final int SLOT_ZERO = Direction.DOWN.getId();
    public static final int SLOT_ONE = Direction.UP.getId();
    public static final int SLOT_TWO = Direction.NORTH.getId();
    public static final int SLOT_THREE = Direction.SOUTH.getId();
    public static final int SLOT_FOUR = Direction.WEST.getId();
    public static final int SLOT_FIVE = Direction.EAST.getId();

    private static final String CLASS_ID = "CL_00002560";
}
