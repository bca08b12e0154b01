/*
 * Serializes a map from registry keys to integer counts: read rebuilds it from a size-prefixed
 * list of name and int pairs, write emits the same layout, and visits are passed on through
 * accept.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

public class CountsMap implements Processor {

    private Map counts;
    private static final String ID = "CL_00001283";

    public CountsMap() {
    }

    public CountsMap(Map map) {
        counts = map;
    }

    public void accept(NodeVisitor2 c) {
        c.visit(this);
    }

    @Override
    public void read(PacketBuffer c) {
        int size = c.readInt();
        counts = Maps.newHashMap();

        for (int index = 0; index < size; index++) {
            RegistryKey key = RegistryIndex.lookup(c.readString(32767));
            int value = c.readInt();

            // The value was read even when the name had no registry match, which keeps the stream
            // aligned; such pairs are dropped, so the map can hold fewer entries than size.
            if (key != null) {
                counts.put(key, value);
            }
        }
    }

    @Override
    public void write(PacketBuffer c) {
        c.writeInt(counts.size());

        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            c.writeString(((RegistryKey) entry.getKey()).name);
            c.writeInt((Integer) entry.getValue());
        }
    }

    public Map getCounts() {
        return counts;
    }

    @Override
    public void visit(ValueVisitor2 c) {
        this.accept((NodeVisitor2) c);
    }

}
