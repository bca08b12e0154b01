/*
 * Declares a query that reports readiness and completion, returns raw, untyped item lists,
 * including one filtered by a Direction, and exposes a cache entry and a Quadruple result.
 */
package unnamed;

import java.util.List;

public abstract interface ByteDoubleMapQuery
{
  public abstract List filter(Direction paramDirection);

  public abstract List getItems();

  public abstract boolean isEmpty();

  public abstract boolean isComplete();

  public abstract boolean isReady();

  public abstract CacheEntry getCacheEntry();

  public abstract Quadruple getResult();
}
