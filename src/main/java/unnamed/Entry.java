/*
 * Holds a JSON array's values in insertion order and writes them by opening the array, writing
 * each value through its own write method with a separator between neighbours, then closing it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A JSON array: values in the order added.
 */
public class Entry extends BaseRule implements Iterable<BaseRule> {

    private final List<BaseRule> values = new ArrayList<BaseRule>();

    public Entry add(BaseRule value) {
        this.values.add(value);
        // Returns this so adds can be chained.
        return this;
    }

    @Override
    public Iterator<BaseRule> iterator() {
        return this.values.iterator();
    }

    @Override
    public Entry getEntries() {
        return this;
    }

    @Override
    void write(Output2 output) throws IOException {
        output.beginArray();
        for (int i = 0; i < this.values.size(); i++) {
            // The separator goes before every value but the first, so an empty array writes only
            // the opening and closing.
            if (i > 0) {
                output.valueSeparator();
            }
            this.values.get(i).write(output);
        }
        output.endArray();
    }
}
