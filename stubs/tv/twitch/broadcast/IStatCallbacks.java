package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's statistics callbacks (the SDK is not served). */
public interface IStatCallbacks {
    void statCallback(StatType type, long value);
}
