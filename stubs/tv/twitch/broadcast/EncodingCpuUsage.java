package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's encoder CPU usage (the SDK is not served). */
public enum EncodingCpuUsage {
    TTV_ECU_HIGH
}
