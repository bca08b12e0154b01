package unnamed;

/**
 * The states of the broadcast controller, from the SDK's start through signing in and finding the
 * ingest servers to broadcasting, with the ingest test and the ingest-server error.
 */
public enum StreamState {
    UNINITIALIZED,
    INITIALIZED,
    AUTHENTICATED,
    LOGGING_IN,
    LOGGED_IN,
    FINDING_INGEST_SERVERS,
    RECEIVED_INGEST_SERVERS,
    READY,
    STARTING,
    BROADCASTING,
    STOPPING,
    PAUSED,
    INGEST_TESTING,
    INGEST_SERVER_ERROR;
}
