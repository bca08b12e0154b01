package unnamed;

import java.util.HashMap;

/**
 * A map that can set its values
 */
public class MergeableMap extends HashMap<String,Parameter>
{
    /**
     * Similar to the <tt>putAll</tt> method but only puts the values
     * that are already in the map.
     */
    public void putAllIfPresent(HashMap<String,Parameter> values)
    {
        for(String str : values.keySet())
        {
            // Keys absent from this map are skipped; existing entries keep their object and copy
            // the other value in.
            if(this.containsKey(str))
            {
                this.get(str).copyValueFrom(values.get(str));
            }
        }
    }
}
