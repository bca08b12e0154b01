package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's game info (the SDK is not served). */
public class GameInfo {
}
