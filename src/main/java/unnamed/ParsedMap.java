package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

class ParsedMap extends ParsedNode
{
    protected List children = Lists.newArrayList();
    private static final String registryName = "CL_00001235";

    public ParsedMap(String label)
    {
        this.label = label;
    }

    @Override
	public Tag2 createPlacement()
    {
        // An empty children list yields an empty ListTag.
        ListTag list = new ListTag();
        ParsedNode child;

        // The loop's update step appends each child's placement, in list order, after the body
        // fetches it.
        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); list.add(child.createPlacement()))
        {
            child = (ParsedNode)iterator.next();
        }

        return list;
    }
}
