/*
 * Keeps a map whose keys are folded to lower case before they are stored or looked up, so "Foo"
 * and "FOO" reach the same entry. Each key-based method lowercases the key's toString and then
 * passes it to an insertion-ordered backing map. The view methods return that map's views
 * directly, so they show the lowercased keys.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveMap implements Map
{
    /**
     * The linked map keeps entries in the order their folded keys were first put; putting an
     * existing key again keeps its place.
     */
    private final Map lowerCaseMap = Maps.newLinkedHashMap();
    private static final String classId = "CL_00001488";

    public int size()
    {
        return lowerCaseMap.size();
    }

    public boolean isEmpty()
    {
        return lowerCaseMap.isEmpty();
    }

    public boolean containsKey(Object key)
    {
        return lowerCaseMap.containsKey(key.toString().toLowerCase());
    }

    public boolean containsValue(Object value)
    {
        return lowerCaseMap.containsValue(value);
    }

    public Object get(Object key)
    {
        return lowerCaseMap.get(key.toString().toLowerCase());
    }

    public Object putIgnoreCase(String key, Object value)
    {
        return lowerCaseMap.put(key.toLowerCase(), value);
    }

    public Object remove(Object key)
    {
        return lowerCaseMap.remove(key.toString().toLowerCase());
    }

    public void putAll(Map map)
    {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
        {
            // Going through putIgnoreCase folds the copied keys too, so source keys that differ
            // only in case merge into one entry and the later value wins.
            this.putIgnoreCase((String) entry.getKey(), entry.getValue());
        }
    }

    public void clear()
    {
        lowerCaseMap.clear();
    }

    public Set keySet()
    {
        return lowerCaseMap.keySet();
    }

    public Collection values()
    {
        return lowerCaseMap.values();
    }

    public Set entrySet()
    {
        return lowerCaseMap.entrySet();
    }

    @Override
    public Object put(Object key, Object value)
    {
        // Folds the key the same way after casting it to String.
        return this.putIgnoreCase((String) key, value);
    }
}
