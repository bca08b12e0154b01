package unnamed;

/**
 * The states of the ingest-server bandwidth test (BroadcastController2): each server is connected,
 * tested and done in turn until all are finished, or the test is cancelled or fails.
 */
public enum BroadcastState {
    UNINITIALIZED,
    STARTING,
    CONNECTING,
    TESTING,
    TEST_DONE,
    CANCELLING,
    FINISHED,
    CANCELLED,
    FAILED;
}
