package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's user info (the SDK is not served). */
public class UserInfo {
}
