/*
 * Keeps a JSON object as two index-aligned lists of names and values, so entry i pairs names[i]
 * with values[i]. Set appends a new name or replaces the value at its existing index, the getters
 * find a name by linear search, and iteration and writing walk both lists together in first-set
 * order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A JSON object: named values in the order first set; setting a name again replaces its value.
 */
public class Config extends BaseRule implements Iterable<RuleEntry> {

    private final List<String> names = new ArrayList<String>();
    private final List<BaseRule> values = new ArrayList<BaseRule>();

    public Config set(String name, long value) {
        // The number is kept as its decimal text, so 42 becomes the token "42".
        return set(name, new Token2(Long.toString(value)));
    }

    // a null string is stored as the null literal
    public Config set(String name, String value) {
        return set(name, value == null ? RuleParser.NULL : new StringToken(value));
    }

    public Config set(String name, BaseRule value) {
        // Replacing keeps the name's first position, so a name set again is still written where it
        // was first set.
        int i = this.names.indexOf(name);
        if (i < 0) {
            this.names.add(name);
            this.values.add(value);
        } else {
            this.values.set(i, value);
        }
        return this;
    }

    // null when the name is absent
    public BaseRule getRule(String name) {
        int i = this.names.indexOf(name);
        return i < 0 ? null : this.values.get(i);
    }

    public long getLong(String name, long defaultValue) {
        BaseRule value = getRule(name);
        return value != null ? value.asLong() : defaultValue;
    }

    public String getString(String name, String defaultValue) {
        BaseRule value = getRule(name);
        return value != null ? value.getText() : defaultValue;
    }

    @Override
    public Config getConfig() {
        return this;
    }

    @Override
    public Iterator<RuleEntry> iterator() {
        return new PairIterator2(this, this.names.iterator(), this.values.iterator());
    }

    @Override
    void write(Output2 output) throws IOException {
        output.beginObject();
        for (int i = 0; i < this.names.size(); i++) {
            // A separator goes before every entry but the first, so an empty object writes only
            // its opening and closing.
            if (i > 0) {
                output.entrySeparator();
            }
            output.write(this.names.get(i));
            output.nameSeparator();
            this.values.get(i).write(output);
        }
        output.endObject();
    }
}
