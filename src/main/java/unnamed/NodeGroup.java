/*
 * Holds a named list of child rules and builds a compound tag that maps each child's label to the
 * placement tag that child creates.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

class NodeGroup extends NbtRule 
{
    
    /**
     * Raw list; createPlacement casts each element to NbtRule.
     */
    protected List children;
    private static final String CLASS_ID = "CL_00001234";

    public NodeGroup(String name)
    {
        this.children = Lists.newArrayList();
        this.label = name;
    }
    
    @Override
    public Tag createPlacement() 
    {
        NbtCompound compound = new NbtCompound();
        for (NbtRule element : (List<NbtRule>)this.children)
        {   
            compound.put(element.label, element.createPlacement());
        }
        
        return compound;
    }
    
}
