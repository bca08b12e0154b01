package unnamed;
import tv.twitch.ErrorCode;
import tv.twitch.broadcast.AudioParams;
import tv.twitch.broadcast.EncodingCpuUsage;
import tv.twitch.broadcast.StartFlags;
import tv.twitch.broadcast.VideoParams;

public class BroadcastController {

    public boolean playCommercial() {

        // When not online, no commercial is requested and the result is false.
        if (isOnline()) {
            ErrorCode code = broadcast.runCommercial(commercialLength);
            checkError(code);
            return ErrorCode.succeeded(code);
        }

        return false;
    }

    public VideoParams createVideoParams(final int kbps, final int fps, final float downscaleX, final float downscaleY) {
        int[] maxRes = broadcast.getMaxResolution(kbps, fps, downscaleX, downscaleY);

        VideoParams vp = new VideoParams();

        vp.maxKbps = kbps;
        vp.encodingCpuUsage = EncodingCpuUsage.TTV_ECU_HIGH;
        vp.pixelFormat = defaultPixelFormat();
        vp.targetFps = fps;
        // Element 0 of the maximum resolution is used as width and element 1 as height.
        vp.outputWidth = maxRes[0];
        vp.outputHeight = maxRes[1];
        vp.disableAdaptiveBitrate = false;
        vp.verticalFlip = false;

         return vp;
    }


    public boolean startBroadcast(VideoParams videoParams) {

        // Starts only from the offline state with non-null parameters; otherwise it returns false
        // and changes nothing.
        if (videoParams != null && isOffline()) {
            this.videoParams = videoParams.clone();

            audioParams = new AudioParams();
            audioParams.audioEnabled = captureAudio && isCompatible();
            // Mic and playback capture follow audioEnabled, so both are off when audio capture is
            // off or not compatible.
            audioParams.enableMicCapture = audioParams.audioEnabled;
            audioParams.enablePlaybackCapture = audioParams.audioEnabled;
            audioParams.enablePassthroughAudio = false;


            // If buffers cannot be allocated, both parameter fields are cleared again so a failed
            // start leaves no half-set state.
            if (!allocateBuffers()) {
                this.videoParams = null;
                audioParams = null;
                return false;
            }


            ErrorCode code = broadcast.start(videoParams, audioParams, streamName, StartFlags.None, true);

            if (ErrorCode.failed(code)) {
                dumpErrorState();
                String codeMessage = ErrorCode.getString(code);
                logError(String.format(StringDecoder.decode("ZmExMWU2MTM1NjFiM2I1ZjdjY2FlZTRlODc4NDFjZDA1Mjc1Y2YySOSC"), codeMessage));
                // A failed start also clears both parameter fields, and the listener is left
                // unchanged.
                this.videoParams = null;
                audioParams = null;
                return false;
            }

            setListener(BroadcastListener.DEFAULT);

            return true;
        }

        return false;
    }


    public boolean stopBroadcast() {

        if (isOnline())
        {
            ErrorCode code = broadcast.stop(true);

            if (ErrorCode.failed(code)) {
                String codeMessage = ErrorCode.getString(code);
                logError(String.format(StringDecoder.decode("YjExOWZmZWEzZTJmNmEyZjY0NjUyMWNmZjdmOTI2YTZiSOSC"), codeMessage));
                return false;
            }

            // The listener is disabled only after a successful stop; on failure it stays as it
            // was.
            setListener(BroadcastListener.DISABLED);

            return ErrorCode.succeeded(code);
        }

        return false;
    }
}
