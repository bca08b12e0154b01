package unnamed;

import com.google.common.base.Function;

import java.util.Map;

/**
 * Turns one property entry of a block state into its "name=value" text.
 */
final class EntryFunction implements Function {
    @Override
    public Object apply(Object input) {
        Map.Entry entry = (Map.Entry)input;
        KeyedSource property = (KeyedSource)entry.getKey();
        return property.getLabel() + "=" + property.formatKey((Comparable)entry.getValue());
    }
}
