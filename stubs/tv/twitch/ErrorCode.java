package tv.twitch;

/** Stand-in for the broadcast SDK's result codes (the SDK is not served). */
public enum ErrorCode {
    TTV_EC_SUCCESS,
    TTV_EC_NOT_LOGGED_IN,
    TTV_EC_STREAM_NOT_STARTED,
    TTV_EC_OS_TOO_OLD;

    public static boolean succeeded(ErrorCode code) {
        return code == TTV_EC_SUCCESS;
    }

    public static boolean failed(ErrorCode code) {
        return !succeeded(code);
    }

    public static String getString(ErrorCode code) {
        return code.name();
    }
}
