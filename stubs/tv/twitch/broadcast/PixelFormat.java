package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's pixel formats (the SDK is not served). */
public enum PixelFormat {
    TTV_PF_BGRA,
    TTV_PF_RGBA
}
