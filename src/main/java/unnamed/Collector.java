package unnamed;

/**
 * A thread that packets must be handled on: whether the calling thread is it, and a queue of
 * work for it to run.
 */
public interface Collector {
    /** Whether the caller runs on this thread, so work may be done at once. */
    boolean isReady();

    /** Queues the work to run on this thread. */
    void submit(Runnable task);
}
