/*
 * Stores registry entries in one map chosen by createMap, a hash map unless a subclass overrides
 * it.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A registry keeping its objects in a map; subclasses choose the map.
 */
public class ValueMap implements Registry4
{
    /**
     * This initializer runs during the superclass's construction, so an override of createMap
     * cannot rely on a subclass's fields being set yet.
     */
    protected final Map backingMap = this.createMap();

    protected Map createMap()
    {
        return Maps.newHashMap();
    }

    @Override
    public Object find(Object key)
    {
        return this.backingMap.get(key);
    }

    @Override
    public void put(Object key, Object value)
    {
        this.backingMap.put(key, value);
    }

    public boolean contains(Object key)
    {
        return this.backingMap.containsKey(key);
    }

    public Set keys()
    {
        // Callers cannot change the registry through this key set.
        return Collections.unmodifiableSet(this.backingMap.keySet());
    }

    @Override
    public Iterator iterator()
    {
        // The iterator walks the stored values, not the keys.
        return this.backingMap.values().iterator();
    }
}
