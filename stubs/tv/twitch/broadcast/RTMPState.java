package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's RTMP connection states (the SDK is not served). */
public enum RTMPState {
    Invalid,
    Idle,
    SendVideo;

    public static RTMPState lookupValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : Invalid;
    }
}
