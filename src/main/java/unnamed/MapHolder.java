/*
 * Holds a hash map that it builds itself through createMap. It keeps that map as cache, so visit
 * can add pool entries under their own key and clearCache can empty them.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class MapHolder extends ValueMap
{
private Map cache;
private static final String CLASS_ID = "CL_00001151";

@Override
protected Map createMap()
{
this.cache = Maps.newHashMap();
return this.cache;
}

public void visit(WeightedRandomPool par1WeightedRandomBonusItem)
{
this.put(par1WeightedRandomBonusItem.getKey(), par1WeightedRandomBonusItem);
}

public void clearCache()
{
// cache stays null until createMap runs, so calling this first throws NullPointerException.
this.cache.clear();
}
}
