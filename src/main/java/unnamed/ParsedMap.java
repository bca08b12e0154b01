/*
 * Builds a ListTag by asking each child rule in children for its own tag, in list order.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

class ParsedMap extends NbtRule
{
    protected List children = Lists.newArrayList();
    private static final String registryName = "CL_00001235";

    public ParsedMap(String label)
    {
        this.label = label;
    }

    @Override
	public Tag createPlacement()
    {
        ListTag list = new ListTag();
        NbtRule child;

        // Each child's tag is added in the loop update, just after next() assigns it; with no
        // children the result is an empty list.
        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); list.add(child.createPlacement()))
        {
            child = (NbtRule)iterator.next();
        }

        return list;
    }
}
