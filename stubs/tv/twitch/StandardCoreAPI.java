package tv.twitch;

/** Stand-in for the broadcast SDK's native core binding (the SDK is not served). */
public class StandardCoreAPI {
}
