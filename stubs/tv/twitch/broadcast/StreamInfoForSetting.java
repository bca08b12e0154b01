package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's stream title and game to set (the SDK is not served). */
public class StreamInfoForSetting {
    public String streamTitle;
    public String gameName;
}
