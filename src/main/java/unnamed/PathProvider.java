/*
 * Declares accessors for a settable byte mode, flags, kind, count and byte-array data.
 */
package unnamed;

public interface PathProvider {

    byte getMode();
    void setMode(byte mode);

    byte getFlags();

    byte getKind();

    int getCount();

    void reset();

    byte[] getData();

    void setData(byte[] data);
}
