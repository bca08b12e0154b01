package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's audio parameters (the SDK is not served). */
public class AudioParams {
    public boolean audioEnabled;
    public boolean enableMicCapture;
    public boolean enablePlaybackCapture;
    public boolean enablePassthroughAudio;
}
