package unnamed;

/**
 * Thrown to end a packet handler's call once the packet has been queued for its own thread; the
 * connection catches it and goes on. One instance, with no stack trace.
 */
public final class TaskDeferral extends RuntimeException {
    public static final TaskDeferral DEFERRED = new TaskDeferral();

    private TaskDeferral() {
        this.setStackTrace(new StackTraceElement[0]);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
