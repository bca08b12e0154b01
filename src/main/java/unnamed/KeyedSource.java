/*
 * Exposes a labeled, typed collection of values and a text formatter for Comparable keys.
 */
package unnamed;

import java.util.Collection;

public interface KeyedSource
{
    String getLabel();

    Collection getValues();

    Class getType();

    String formatKey(Comparable key);
}
