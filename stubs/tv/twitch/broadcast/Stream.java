package tv.twitch.broadcast;

import tv.twitch.AuthToken;
import tv.twitch.ErrorCode;

/**
 * Stand-in for the broadcast SDK's stream (the SDK and its service are not served). It answers as
 * the service does for a user with no account: a login request is taken and refused through the
 * stream callbacks on the next poll; every other service request is refused at once as not logged
 * in. Frame buffers are plain objects.
 */
public class Stream {
    private IStreamCallbacks streamCallbacks;
    private IStatCallbacks statCallbacks;
    private boolean loginRequested;

    public Stream(DesktopStreamAPI api) {
    }

    public IStreamCallbacks getStreamCallbacks() {
        return this.streamCallbacks;
    }

    public void setStreamCallbacks(IStreamCallbacks callbacks) {
        this.streamCallbacks = callbacks;
    }

    public IStatCallbacks getStatCallbacks() {
        return this.statCallbacks;
    }

    public void setStatCallbacks(IStatCallbacks callbacks) {
        this.statCallbacks = callbacks;
    }

    public ErrorCode login(AuthToken token) {
        this.loginRequested = true;
        return ErrorCode.TTV_EC_SUCCESS;
    }

    /** Delivers the answers of earlier requests to the stream callbacks. */
    public ErrorCode pollTasks() {
        if (this.loginRequested) {
            this.loginRequested = false;
            if (this.streamCallbacks != null) {
                this.streamCallbacks.loginCallback(ErrorCode.TTV_EC_NOT_LOGGED_IN, new ChannelInfo());
            }
        }
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode pollStats() {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode getIngestServers(AuthToken token) {
        return ErrorCode.TTV_EC_NOT_LOGGED_IN;
    }

    public ErrorCode getUserInfo(AuthToken token) {
        return ErrorCode.TTV_EC_NOT_LOGGED_IN;
    }

    public ErrorCode getArchivingState(AuthToken token) {
        return ErrorCode.TTV_EC_NOT_LOGGED_IN;
    }

    public ErrorCode getStreamInfo(String userName, StreamInfo info) {
        return ErrorCode.TTV_EC_NOT_LOGGED_IN;
    }

    public ErrorCode setStreamInfo(AuthToken token, String channel, StreamInfoForSetting info) {
        return ErrorCode.TTV_EC_NOT_LOGGED_IN;
    }

    public ErrorCode runCommercial(AuthToken token) {
        return ErrorCode.TTV_EC_NOT_LOGGED_IN;
    }

    public ErrorCode start(VideoParams video, AudioParams audio, IngestServer server, StartFlags flags, boolean async) {
        return ErrorCode.TTV_EC_NOT_LOGGED_IN;
    }

    public ErrorCode stop(boolean async) {
        return ErrorCode.TTV_EC_STREAM_NOT_STARTED;
    }

    public ErrorCode pauseVideo() {
        return ErrorCode.TTV_EC_STREAM_NOT_STARTED;
    }

    public ErrorCode submitVideoFrame(FrameBuffer buffer) {
        return ErrorCode.TTV_EC_STREAM_NOT_STARTED;
    }

    public ErrorCode sendActionMetaData(AuthToken token, String name, long streamTime, String description, String data) {
        return ErrorCode.TTV_EC_STREAM_NOT_STARTED;
    }

    public long sendStartSpanMetaData(AuthToken token, String name, long streamTime, String description, String data) {
        return -1L;
    }

    public ErrorCode sendEndSpanMetaData(AuthToken token, String name, long start, long end, String description, String data) {
        return ErrorCode.TTV_EC_STREAM_NOT_STARTED;
    }

    public long getStreamTime() {
        return 0L;
    }

    public ErrorCode setVolume(AudioDeviceType device, float volume) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    /** No encoder is measured: the output size is fixed. */
    public int[] getMaxResolution(int kbps, int fps, float downscaleX, float downscaleY) {
        return new int[] {1280, 720};
    }

    public void getDefaultParams(VideoParams params) {
    }

    public FrameBuffer allocateFrameBuffer(int size) {
        return new FrameBuffer();
    }

    public void randomizeFrameBuffer(FrameBuffer buffer) {
    }

    public void captureFrameBuffer_ReadPixels(FrameBuffer buffer) {
    }
}
