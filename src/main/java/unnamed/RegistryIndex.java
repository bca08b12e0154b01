package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * Every registered statistic (RegistryKey.register), in registration order and by name; the
 * statistics packet (CountsMap) names them.
 */
public final class RegistryIndex {
    public static final List allKeys = Lists.newArrayList();
    public static final Map<String, RegistryKey> byName = Maps.newHashMap();

    private RegistryIndex() {
    }

    /** The statistic of the name, or null when none is registered under it. */
    public static RegistryKey lookup(String name) {
        return byName.get(name);
    }
}
