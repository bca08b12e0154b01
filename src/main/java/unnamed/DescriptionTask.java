/*
 * Builds a text description of a cache entry by joining the entry's name and path around a decoded
 * separator string, so the work can run wherever a Callable is accepted.
 */
package unnamed;

import java.util.concurrent.Callable;

class DescriptionTask implements Callable
{
    private static final String sourceTag = "CL_00001060";
    final CacheEntry entry;
    final TextureAtlas atlas;
    
    DescriptionTask(TextureAtlas atlas, CacheEntry entry)
    {
        this.atlas = atlas;
        this.entry = entry;
    }
    
    public String buildDescription()
    {
        return this.entry.getName() + StringDecoder.decode("YjdiMWM3MDdlNjgzM2JlN2Q5NWQxMmRhNzI4ZjBhYTc4NjBiSOSC") + this.entry.getPath();
    }
    
    /**
     * Delegates to buildDescription, so each call rebuilds the string from the entry's current
     * name and path.
     */
    public Object call()
    {
        return this.buildDescription();
    }
}
