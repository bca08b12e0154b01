package tv.twitch;

/** Stand-in for the broadcast SDK's auth token (the SDK is not served). */
public class AuthToken {
    public String data;
}
