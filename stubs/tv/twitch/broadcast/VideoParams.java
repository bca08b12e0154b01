package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's video parameters (the SDK is not served). */
public class VideoParams implements Cloneable {
    public int maxKbps;
    public EncodingCpuUsage encodingCpuUsage;
    public PixelFormat pixelFormat;
    public int targetFps;
    public int outputWidth;
    public int outputHeight;
    public boolean disableAdaptiveBitrate;
    public boolean verticalFlip;

    public VideoParams clone() {
        try {
            return (VideoParams) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
