/*
 * Wraps a Guava ListenableFuture in a Runnable that cancels it when run, keeping a RefreshTask3
 * reference alongside.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

class FutureCanceller implements Runnable {

    private static final String CLASS_ID = "CL_00002458";
    final ListenableFuture future;
    final RefreshTask3 task;

    FutureCanceller(RefreshTask3 c, ListenableFuture future) {
        super();
        this.task = c;
        this.future = future;
    }

    @Override
    public void run() {
        // Passing false means a computation that has already started is not interrupted.
        this.future.cancel(false);
    }
}
