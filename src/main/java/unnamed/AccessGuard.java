package unnamed;

public class AccessGuard {
    private static final String registryKey = "CL_00002306";

    // When the collector is not ready, the work is queued on it and the current call is aborted by throwing.
    public static void ensureReady(Processor packet, ValueVisitor2 listener, Collector collector) {
        if (!collector.isReady()) {
            collector.submit(new HandlerTask(packet, listener));
            // The same DEFERRED instance is thrown on every deferral, after the task is queued.
            throw TaskDeferral.DEFERRED;
        }
    }
}
