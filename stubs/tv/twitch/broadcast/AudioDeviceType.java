package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's audio device kinds (the SDK is not served). */
public enum AudioDeviceType {
    TTV_RECORDER_DEVICE,
    TTV_PLAYBACK_DEVICE
}
