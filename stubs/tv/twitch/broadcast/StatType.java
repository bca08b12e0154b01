package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's statistic kinds (the SDK is not served). */
public enum StatType {
    TTV_ST_RTMPSTATE,
    TTV_ST_RTMPDATASENT
}
