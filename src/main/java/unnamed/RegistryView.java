/*
 * Wraps one KeyRegistry, set at construction, so that every method except getSortableKeys passes
 * its arguments to the registry and returns its result unchanged. getSortableKeys instead builds a
 * new list with one SortableHandle for each key the registry holds.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class RegistryView
{
    /**
     * Both the view and its creator hold this registry, so changes made through put or clear show
     * up in the registry itself.
     */
    private KeyRegistry registry;
    private static final String ID = "CL_00001856";

    public RegistryView(KeyRegistry registry)
    {
        this.registry = registry;
    }

    public String getLabel()
    {
        return registry.getLabel();
    }

    public boolean contains(String key)
    {
        return registry.contains(key);
    }

    public boolean containsNotifying(String key, SubscribeAnimationHandler handler)
    {
        return registry.containsNotifying(key, handler);
    }

    public boolean matchesPattern(String key)
    {
        return registry.matchesPattern(key);
    }

    public boolean isBlankKey(String key)
    {
        return registry.isBlankKey(key);
    }

    public boolean startsWithPrefix(String key)
    {
        return registry.startsWithPrefix(key);
    }

    public boolean endsWithSuffix(String key)
    {
        return registry.endsWithSuffix(key);
    }

    public void put(String key, String value)
    {
        registry.put(key, value);
    }

    public void clear()
    {
        registry.clear();
    }

    public List getSortableKeys()
    {
        ArrayList arraylist = Lists.newArrayList();

        // Keys are wrapped in the order getKeys returns them, so the returned list keeps that
        // order and has one handle per key.
        for (RangeKey interactionobject : (List<RangeKey>)registry.getKeys())
        {
            arraylist.add(new SortableHandle(interactionobject));
        }

        return arraylist;
    }
}
