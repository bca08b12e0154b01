package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * Which of a position-and-look packet's values are relative to the player's current ones; a set
 * of them travels as one byte, a bit per flag.
 */
public enum RelativeFlag {
    X(0),
    Y(1),
    Z(2),
    Y_ROT(3),
    X_ROT(4);

    private final int bit;

    RelativeFlag(int bit) {
        this.bit = bit;
    }

    public static Set fromByte(int flags) {
        Set set = EnumSet.noneOf(RelativeFlag.class);
        for (RelativeFlag flag : values()) {
            if ((flags & 1 << flag.bit) != 0) {
                set.add(flag);
            }
        }
        return set;
    }

    public static int toByte(Set set) {
        int flags = 0;
        for (Object flag : set) {
            flags |= 1 << ((RelativeFlag) flag).bit;
        }
        return flags;
    }
}
