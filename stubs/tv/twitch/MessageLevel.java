package tv.twitch;

/** Stand-in for the broadcast SDK's trace level (the SDK is not served). */
public enum MessageLevel {
    TTV_ML_ERROR
}
