/*
 * Contract for submitting a Runnable for a Guava ListenableFuture and checking idleness.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskSubmitter2 {

  public ListenableFuture submit(Runnable o);

  public boolean isIdle();
}
