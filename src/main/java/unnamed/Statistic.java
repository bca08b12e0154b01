/*
 * Defines a typed counter whose default key and value accessors delegate to getType and getCount.
 */
package unnamed;

public interface Statistic extends Refreshable2 {

    byte getType();

    long getCount();

    long adjust(long value);

    default byte currentKey() {
        return getType();
    }

    default long currentValue() {
        return getCount();
    }
}
