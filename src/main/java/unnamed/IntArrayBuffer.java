package unnamed;

/**
 * Holds an int array with count, index, length and offset values, and can be cleared.
 */
public interface IntArrayBuffer {
    int getCount();

    void setCount(int count);

    int getIndex();

    int getLength();

    int getOffset();

    void clear();

    int[] getValues();

    void setValues(int[] values);
}
