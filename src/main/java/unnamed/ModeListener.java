/*
 * Callbacks that set a flag, ratio or label at an index.
 */
package unnamed;

public interface ModeListener {
    void setFlag(int index, boolean value);

    void setRatio(int index, float value);

    void setLabel(int index, String value);
}
