package unnamed;

import gnu.trove.Class316;

/**
 * Flag, width and height are all shorts, so each stays within -32768..32767.
 */
public interface ShortValueProvider extends Class316 {

    short getFlag();

    boolean testFlag(short flag);

    short getWidth();

    short getHeight();
}
