package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's start flags (the SDK is not served). */
public enum StartFlags {
    None,
    TTV_Start_BandwidthTest
}
