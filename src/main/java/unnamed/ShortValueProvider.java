/*
 * Trove short collection that also exposes a flag test and width and height shorts.
 */
package unnamed;

import gnu.trove.TShortCollection;

public interface ShortValueProvider extends TShortCollection {

    short getFlag();

    boolean testFlag(short flag);

    short getWidth();

    short getHeight();
}
