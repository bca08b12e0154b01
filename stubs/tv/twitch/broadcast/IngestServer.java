package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's ingest server (the SDK is not served). */
public class IngestServer {
    public float bitrateKbps;
    public String serverName;
    public String serverUrl;
    public boolean defaultServer;
}
