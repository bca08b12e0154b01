package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's ingest server list (the SDK is not served). */
public class IngestList {
    private final IngestServer[] servers;

    public IngestList(IngestServer[] servers) {
        this.servers = servers;
    }

    public IngestServer[] getServers() {
        return this.servers;
    }
}
