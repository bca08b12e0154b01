/*
 * Defers reading a cache entry's label: call delegates to getLabel, which asks the entry each
 * time, so the result reflects the entry when call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class DeferredLabelTask implements Callable
{
  private static final String CLASS_ID = "CL_00001059";

  final CacheEntry entry;
  final TextureAtlas atlas;

  DeferredLabelTask(TextureAtlas atlas, CacheEntry entry)
  {
    this.atlas = atlas;
    this.entry = entry;
  }

  public String getLabel()
  {
    return this.entry.getLabel();
  }

  @Override
  public Object call()
  {
    return this.getLabel();
  }
}
