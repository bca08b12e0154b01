package tv.twitch;

/** Stand-in for the broadcast SDK's core (the SDK is not served): the library starts and stops locally. */
public class Core {
    private static Core instance;

    public Core(StandardCoreAPI api) {
        instance = this;
    }

    public static Core getInstance() {
        return instance;
    }

    public ErrorCode initialize(String clientId, String libraryPath) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setTraceLevel(MessageLevel level) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode shutdown() {
        return ErrorCode.TTV_EC_SUCCESS;
    }
}
