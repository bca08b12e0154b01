/*
 * Drives a live broadcast through the tv.twitch Core and Stream APIs: library setup and teardown,
 * credentials, a poll-driven login and ingest-server chain, a frame-buffer pool, frame submission
 * and metadata. Every transition goes through setState, which records a StreamState and notifies
 * the optional BroadcastListener; the is* queries and most public methods check that state before
 * acting. A host must call initializeBroadcast, then applyAuthToken, then processPendingTask
 * repeatedly until the state reaches READY, and only then startBroadcast and submitFrame. Frame
 * buffers are allocated into pendingEvents and retryQueue at start, handed out by
 * acquireFrameBuffer and released by freeFrameBuffers. Errors pass through logError, which also
 * feeds a shared message buffer that captureFrame copies into crash reports.
 */
package unnamed;

import com.google.common.collect.Lists;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import tv.twitch.AuthToken;
import tv.twitch.Core;
import tv.twitch.ErrorCode;
import tv.twitch.MessageLevel;
import tv.twitch.StandardCoreAPI;
import tv.twitch.broadcast.ArchivingState;
import tv.twitch.broadcast.AudioDeviceType;
import tv.twitch.broadcast.AudioParams;
import tv.twitch.broadcast.ChannelInfo;
import tv.twitch.broadcast.DesktopStreamAPI;
import tv.twitch.broadcast.EncodingCpuUsage;
import tv.twitch.broadcast.FrameBuffer;
import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.IStreamCallbacks;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.PixelFormat;
import tv.twitch.broadcast.StartFlags;
import tv.twitch.broadcast.Stream;
import tv.twitch.broadcast.StreamInfo;
import tv.twitch.broadcast.StreamInfoForSetting;
import tv.twitch.broadcast.UserInfo;
import tv.twitch.broadcast.VideoParams;

public class BroadcastController {
    private static final Logger logger = LogManager.getLogger();
    private static final Marker STREAM_MARKER = MarkerManager.getMarker("STREAM");
    protected final int timeoutSeconds = 30;
    protected final int ingestRetries = 3;
    /**
     * Static, so shared by every controller; logError appends each error to it and captureFrame
     * dumps its contents into crash reports, while reportWarning never adds to it.
     */
    private static final CircularObjectBuffer messageBuffer = new CircularObjectBuffer(String.class,
            50);
    /**
     * Only written, by logError, which leaves the latest error text here.
     */
    private String channelName = null;
    protected BroadcastListener listener = null;
    protected String clientId = StringDecoder.decode("OTV9R1SwPnivPmJ0S8DvVCUlXuChNGq9ZKjvUhQ0SBUqJwY6DRCP");
    protected String clientSecret = StringDecoder.decode("OTV9R1SwPnivPmJ0S8DvVCUlXuChNGq9ZKjvUhQ0SBUqJwY6DRCP");
    protected String classId = StringDecoder.decode("OTV9R1SwPnivPmJ0S8DvVCUlXuChNGq9ZKjvUhQ0SBUqJwY6DRCP");
    /**
     * Combined with isCompatible in startBroadcast to decide whether any audio capture is enabled.
     */
    protected boolean active = true;
    protected Core core = null;
    protected Stream stream = null;
    /**
     * Every frame buffer allocated for the current broadcast, kept so freeFrameBuffers can release
     * all of them, including ones already handed out.
     */
    protected List pendingEvents = Lists.newArrayList();
    /**
     * Buffers not yet handed out; acquireFrameBuffer takes them from the end of this list.
     */
    protected List retryQueue = Lists.newArrayList();
    /**
     * True between a successful initializeBroadcast and shutdownBroadcast; processPendingTask does
     * nothing and applyAuthToken never reaches AUTHENTICATED while it is false.
     */
    protected boolean streaming = false;
    protected boolean connected = false;
    /**
     * True only during shutdownBroadcast's call to reinitialize, which makes reinitialize skip
     * listener.onShutdown.
     */
    protected boolean libraryReady = false;
    protected StreamState state = StreamState.UNINITIALIZED;
    protected String streamName = null;
    protected VideoParams videoParams = null;
    protected AudioParams audioParams = null;
    protected IngestList ingestList = new IngestList(new IngestServer[0]);
    protected IngestServer ingestServer = null;
    protected AuthToken authToken = new AuthToken();
    protected ChannelInfo channelInfo = new ChannelInfo();
    protected UserInfo userInfo = new UserInfo();
    protected StreamInfo streamInfo = new StreamInfo();
    protected ArchivingState archivingState = new ArchivingState();
    /**
     * Holds a System.nanoTime stamp of the last stream-info request, not milliseconds;
     * refreshStreamInfo compares against it.
     */
    protected long elapsedMillis = 0L;
    /**
     * The ingest test task while the state is INGEST_TESTING; processPendingTask updates it and
     * nulls it once it reports active.
     */
    protected BroadcastController2 controller = null;
    /**
     * The failing code kept by the last rejected initializeBroadcast, returned by getErrorCode.
     */
    private ErrorCode errorCode;
    /**
     * Registered on the stream by initializeBroadcast and unregistered again on its failure paths
     * and in shutdownBroadcast.
     */
    protected IStreamCallbacks streamCallbacks = new BroadcastStreamCallbacks(this);
    protected IStatCallbacks statCallbacks = new NoOpStatCallbacks(this);
    private static final String CLASS_LABEL = "CL_00001822";

    public void setListener(BroadcastListener listener) {
        this.listener = listener;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void setStreamName(String name)
    {
        this.streamName = name;
    }

    public StreamInfo getStreamInfo()
    {
        return streamInfo;
    }

    public ChannelInfo getChannelInfo()
    {
        return channelInfo;
    }

    public boolean isOnline()
    {
        // Counts PAUSED as online, so isOnline and isStarting are both true while a broadcast is
        // paused.
        return state == StreamState.BROADCASTING || state == StreamState.PAUSED;
    }

    public boolean isOffline()
    {
        return state == StreamState.READY;
    }

    public boolean isPending()
    {
        return state == StreamState.INGEST_TESTING;
    }

    public boolean isStarting()
    {
        return state == StreamState.PAUSED;
    }

    public boolean isStopped()
    {
        // Reads the logged-in flag rather than state, so it can disagree with isOffline.
        return connected;
    }

    public IngestServer getIngestServer()
    {
        return ingestServer;
    }

    public void setIngestServer(IngestServer server)
    {
        ingestServer = server;
    }

    public IngestList getIngestList()
    {
        return ingestList;
    }

    public void setRecorderVolume(float volume)
    {
        stream.setVolume(AudioDeviceType.TTV_RECORDER_DEVICE, volume);
    }

    public void setPlaybackVolume(float volume)
    {
        stream.setVolume(AudioDeviceType.TTV_PLAYBACK_DEVICE, volume);
    }

    public BroadcastController2 getStatistics()
    {
        return controller;
    }

    public long getStreamTime()
    {
        return stream.getStreamTime();
    }
    
    /**
     * Hook joined with active in startBroadcast; returning false turns off microphone and playback
     * capture.
     */
    protected boolean isCompatible()
    {
        return true;
    }
    
    /**
     * Hook used by createVideoParams; allocateBuffers sizes each buffer at four bytes per pixel,
     * which matches this RGBA format.
     */
    protected PixelFormat getPixelFormat()
    {
        return PixelFormat.TTV_PF_RGBA;
    }

    public ErrorCode getErrorCode()
    {
        return errorCode;
    }
    /**
     * Reuses the process-wide Core when one already exists and otherwise builds one on
     * StandardCoreAPI; each controller gets its own Stream.
     */
    public BroadcastController()
    {
        // Initialize the Twitch Core and Stream
        core = Core.getInstance();
        
        if (Core.getInstance() == null)
        {
            core = new Core(new StandardCoreAPI());
        }
        
        stream = new Stream(new DesktopStreamAPI());
    }

    /**
     * Returns false without doing anything if already initialized; on success streaming becomes
     * true and the state becomes INITIALIZED.
     */
    public boolean initializeBroadcast() {
        if(streaming)
            return false;

        // Callbacks are registered before the core starts, and each failure path below unregisters
        // them so a failed attempt leaves the stream without them.
        stream.setStreamCallbacks(streamCallbacks);
        ErrorCode errorCode = core.initialize(clientId, System.getProperty(StringDecoder.decode("OGM0ZWI3YTdlYmNhNDU5OTBhOGE0MzQ4ZmI0NGQ3YjdiZmQzNzQ5MjU0SOSC")));
    
        if(!checkSuccess(errorCode))
        {
            stream.setStreamCallbacks((IStreamCallbacks)null);
            this.errorCode = errorCode;
            return false;        
        }        

        ErrorCode traceCode = core.setTraceLevel(MessageLevel.TTV_ML_ERROR);        
        if(!checkSuccess(traceCode))
        {
            stream.setStreamCallbacks((IStreamCallbacks)null);
            // Here core.initialize has already succeeded, so the core is shut down again; after an
            // initialize failure it is not.
            core.shutdown();
            this.errorCode = traceCode;
            return false;
        }          
        
        // Reached only when the trace call did not fail; this is the one place streaming is set
        // true.
        if(ErrorCode.succeeded(traceCode))
        {
            streaming = true;
            setState(StreamState.INITIALIZED);
            return true;
        } else
        {
            this.errorCode = traceCode;
            core.shutdown();
            return false;
        }
    }

    /**
     * Returns true at once when nothing is initialized, and false without acting while an ingest
     * test runs, since the controller still uses the stream.
     */
    public boolean shutdownBroadcast()
    {
        if(!streaming)
            return true;

        if(isPending())
            return false;

        // Raised only around reinitialize so that it stops the broadcast and clears credentials
        // without firing listener.onShutdown.
        libraryReady = true;
        reinitialize();

        stream.setStreamCallbacks((IStreamCallbacks)null);
        stream.setStatCallbacks((IStatCallbacks)null);

        // The result is only logged; teardown continues either way, so streaming ends false and
        // the state UNINITIALIZED even if the core reports a failure.
        checkSuccess(core.shutdown());

        streaming = false;
        libraryReady = false;

        setState(StreamState.UNINITIALIZED);

        return true;
    }

    /**
     * Blocks the calling thread until any ingest test finishes, then tears everything down; with
     * the state UNINITIALIZED it returns immediately.
     */
    public void awaitShutdown() {
        if(state == StreamState.UNINITIALIZED)
            return;

        if(controller != null)
            controller.markStreamStarted();

        // Poll until the pending task has been cleared
        do
        {
            // The only way out: controller becomes null only when processPendingTask sees the test
            // finish, and with no test running the loop ends on its first pass.
            if(controller == null)
                break;

            try
            {
                Thread.sleep(200L);
            }
            catch(Exception exception)
            {
                // An interrupted or failed sleep is only logged and polling continues.
                logError(exception.toString());
            }

            processPendingTask();
        } while(true);

        shutdownBroadcast();
    }


    /**
     *  Reset broadcast and clean resources
     */
    public boolean reinitialize() {
        // Refused while an ingest test runs.
        if (isPending())
        {
            return false;
        }

        if (isOnline() == true)
        {
            // A broadcasting or paused stream is stopped before credentials are cleared; the stop
            // result is not checked.
            this.stream.stop(false);
        }

        // reset user name
        this.streamName = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        this.authToken = new AuthToken();

        // The user name and token are cleared even when signed out; only the listener's notice and
        // the state change depend on connected.
        if (connected == false) {
            return false;
        }

        // Cleared before the listener is told, so a listener that queries isStopped already sees
        // false.
        this.connected = false;
        if (libraryReady == false)
        {
            try {
                if (listener != null) {
                    listener.onShutdown();
                }
            } catch (Exception e) {
                // A failing listener is only logged; the reset still completes.
                logError(e.toString());
            }
        }

        // Returns to INITIALIZED, so a new applyAuthToken is needed to restart the login chain.
        setState(StreamState.INITIALIZED);
        return true;
    }

    /**
     * Accepts a network name and token only when both are non-empty; returns true even when the
     * library is not initialized, though the state then stays unchanged.
     */
    public boolean applyAuthToken(final String network,
                                  final AuthToken authToken) {

        if (isPending()) {
            return false;
        }

        // Runs first, so a call that then fails validation still leaves the previous name and
        // token cleared.
        reinitialize();

        if (network == null || network.isEmpty()) {
            logError(StringDecoder.decode("ZjJhM2M0NWI5YWRmYWJhZDZlODA3NjMzOGRkY2UyNzRlMmFiSOSC"));
            return false;
        }

        if (authToken == null || authToken.data == null || authToken.data.isEmpty() == true) {
            logError(StringDecoder.decode("NmVlMDgyZjUyNDQyYWM0MDMwNDEyYzg5N2FjYTAxZTgxNjk4NWUwODM5YmQ5SOSC"));
            return false;
        }

        this.streamName = network;
        this.authToken = authToken;

        // AUTHENTICATED is what the next processPendingTask turns into a login request.
        if (isStreaming()) {
            setState(StreamState.AUTHENTICATED);
        }

        return true;
    }

    /**
     * Requires connected; null arguments are replaced so no null reaches the stream call.
     */
    public boolean updateStreamInfo(String network,
                                    String game,
                                    String title) {
        if (!connected) {
            return false;
        }

        // A null network, or one equal to the value reinitialize stores as streamName, falls back
        // to the current streamName.
        if (network == null || network.equals(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"))) {
            network = streamName;
        }

        if (game == null) {
            game = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        }

        if (title == null) {
            title = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        }

        StreamInfoForSetting settings = new StreamInfoForSetting();
        settings.streamTitle = title;
        settings.gameName = game;

        ErrorCode result = stream.setStreamInfo(authToken, network, settings);
        checkSuccess(result);

        // Any code that did not fail counts as success, warnings included.
        return  tv.twitch.ErrorCode.succeeded(result);
    }


    /**
     * Only allowed while broadcasting or paused; otherwise returns false without calling the
     * stream.
     */
    public boolean playCommercial() {

        if (isOnline()) {
            ErrorCode code = stream.runCommercial(authToken);
            checkSuccess(code);
            return ErrorCode.succeeded(code);
        }

        return false;
    }

    /**
     * Output size is whatever getMaxResolution reports for these bitrate, frame-rate and downscale
     * values, width at index 0 and height at index 1; encoding runs at high CPU use with adaptive
     * bitrate on.
     */
    public VideoParams createVideoParams(final int kbps, final int fps, final float downscaleX, final float downscaleY) {
        int[] maxRes = stream.getMaxResolution(kbps, fps, downscaleX, downscaleY);

        VideoParams vp = new VideoParams();

        vp.maxKbps = kbps;
        vp.encodingCpuUsage = EncodingCpuUsage.TTV_ECU_HIGH;
        vp.pixelFormat = getPixelFormat();
        vp.targetFps = fps;
        vp.outputWidth = maxRes[0];
        vp.outputHeight = maxRes[1];
        vp.disableAdaptiveBitrate = false;
        vp.verticalFlip = false;

         return vp;
    }


    /**
     * Only starts from READY with non-null parameters; on success the state is STARTING, on any
     * failure false is returned and the state stays READY.
     */
    public boolean startBroadcast(VideoParams videoParams) {

        if (videoParams != null && isOffline()) {
            // A copy is kept so later changes by the caller do not alter the stored parameters
            // that allocateBuffers reads.
            this.videoParams = videoParams.clone();

            audioParams = new AudioParams();
            // Microphone and playback capture follow the same switch; passthrough audio is always
            // off.
            audioParams.audioEnabled = active && isCompatible();
            audioParams.enableMicCapture = audioParams.audioEnabled;
            audioParams.enablePlaybackCapture = audioParams.audioEnabled;
            audioParams.enablePassthroughAudio = false;


            // Buffers are sized from this.videoParams, so they must exist before stream.start; a
            // failure here returns before the stream is touched.
            if (!allocateBuffers()) {
                this.videoParams = null;
                audioParams = null;
                return false;
            }


            ErrorCode code = stream.start(videoParams, audioParams, ingestServer, StartFlags.None, true);

            if (ErrorCode.failed(code)) {
                // Buffers allocated for this attempt are released before the error is logged.
                freeFrameBuffers();
                String codeMessage = ErrorCode.getString(code);
                logError(String.format(StringDecoder.decode("ZmExMWU2MTM1NjFiM2I1ZjdjY2FlZTRlODc4NDFjZDA1Mjc1Y2YySOSC"), codeMessage));
                // A failed start also clears both parameter fields, and the state is left
                // unchanged.
                this.videoParams = null;
                audioParams = null;
                return false;
            }

            setState(StreamState.STARTING);

            return true;
        }

        return false;
    }


    /**
     * Only acts while broadcasting or paused; otherwise returns false.
     */
    public boolean stopBroadcast() {

        if (isOnline())
        {
            ErrorCode code = stream.stop(true);

            if (ErrorCode.failed(code)) {
                String codeMessage = ErrorCode.getString(code);
                logError(String.format(StringDecoder.decode("YjExOWZmZWEzZTJmNmEyZjY0NjUyMWNmZjdmOTI2YTZiSOSC"), codeMessage));
                return false;
            }

            // The state turns to STOPPING only after a successful stop; on failure it stays as it
            // was.
            setState(StreamState.STOPPING);

            return ErrorCode.succeeded(code);
        }

        return false;
    }


    /**
     * Only while broadcasting or paused; on success the state becomes PAUSED.
     */
    public boolean pauseVideo() {
        if (!isOnline())
            return false;

        ErrorCode code = stream.pauseVideo();
        if (ErrorCode.failed(code)) {
            // A failed pause ends the whole broadcast rather than leaving it running unpaused.
            stopBroadcast();
            String message = ErrorCode.getString(code);
            logError(String.format(StringDecoder.decode("MzdmZDliMmI3ZjIzNjdiMWViMGViNzNjZThmMDUzYjU0YjJmNDM0SOSC"),
                    message));
        } else {
            setState(StreamState.PAUSED);
        }

        return ErrorCode.succeeded(code);
    }

    /**
     * Returns false unless the state is PAUSED; submitFrame calls this to leave PAUSED when a new
     * frame arrives.
     */
    public boolean stopBroadcast2() {

        if (!isStarting())
            return false;

        // Only the stored state changes here, and only while paused; no stream call is made.
        this.setState(StreamState.BROADCASTING);

        return true;
    }

    /**
     * Any failure is logged and reported as false; the current authToken is sent with the data.
     */
    public boolean sendActionMetaData(String type, long time, String name, String data) {
        ErrorCode code = stream.sendActionMetaData(authToken, type, time, name, data);
        if (ErrorCode.failed(code)) {

            String message = ErrorCode.getString(code);
            logError(String.format(StringDecoder.decode("ODEzNzU4N2Y1MjRhMDcyNDc4MTE1NjQ2NmQ0NmI4MjU2Nzc4Mjk4MWQ5SOSC"), message));
            return false;
        }

        return true;
    }

    /**
     * The stream's value is returned unchanged; -1 is logged but still returned, so callers must
     * check it before using it as a span start.
     */
    public long sendStartSpanMetaData(String type, long time, String name, String data) {
        long sendStartSpanMetaData = stream.sendStartSpanMetaData(authToken, type, time, name, data);
        if (sendStartSpanMetaData == -1) {
            logError(String.format(StringDecoder.decode("YjUyM2I3OGNhYTczNGYyZGUzYzIzMzU1NWRlN2FkZGZkSOSC")));

        }

        return sendStartSpanMetaData;
    }

    public boolean sendEndSpanMetaData(String type, long start, long end, String name, String data) {
        // An end of -1 is logged and rejected before any stream call is made.
        if (end == -1) {
            logError(String.format(StringDecoder.decode("Nzk1MzI0NzA4ZDY0ZmNlODUxYWFiODUwMTk0M2Y0YmY1SOSC"), end));

            return false;
        }

        ErrorCode code = stream.sendEndSpanMetaData(authToken, type, start, end, name, data);
        if (ErrorCode.failed(code)) {
            String message = ErrorCode.getString(code);
            logError(String.format(StringDecoder.decode("NmVkMjg4YThlNjhkZDhjNWNmMTJmNjJlZTBhYWJmNzE4NzExSOSC"), message));
            return false;
        }

        return true;

    }

    // Stores the new state and forwards it to the listener, only when it changed.
    protected void setState(StreamState l) {
        if (l != state) {
            state = l;
            // Listener exceptions are logged and swallowed, so the new state stays recorded even if
            // notification fails.
            try {
                if (listener != null)
                    listener.onStreamStateChanged(l);
            } catch (Exception e) {
                logError(e.toString());
            }
        }
    }


    /**
     * Polls the API, runs the pending task if any, then performs the work of the current broadcast state.
     */
    public void processPendingTask() {
        // Does nothing until initializeBroadcast has succeeded.
        if (stream != null
                && streaming) {
            checkSuccess(stream.pollTasks());
            // While an ingest test runs, each poll advances it once; it ends when
            // controller.isActive() reports true.
            if (isPending()) {
                //Run the pending task
                controller.update();
                //Advance once it is done
                if (controller.isActive()) {
                    // Clearing controller is what lets awaitShutdown's loop exit and unblocks
                    // shutdownBroadcast, reinitialize and applyAuthToken.
                    controller = null;
                    setState(StreamState.READY);
                }
            }
            //Perform state specific work
            switch (state) {
                // Each case moves to the next state before issuing its request, so the next poll
                // no longer matches and the request is not sent twice.
                case AUTHENTICATED:
                    {
                        //Login with authentication token
                        setState(StreamState.LOGGING_IN);
                        ErrorCode code = stream.login(authToken);
                        //- Report on error
                        if (ErrorCode.failed(code)) {
                            String string = ErrorCode.getString(code);
                            logError(String.format(StringDecoder.decode("YmQ2OTViZjUxYTVjY2I2YWMxMWYyNTZmMzAxODRkMGFjYWJmSOSC"),
                                    string));
                        }
                        break;
                    }
                case LOGGED_IN:
                    {
                        //Request the ingest servers
                        setState(StreamState.FINDING_INGEST_SERVERS);
                        ErrorCode ingestServers = stream.getIngestServers(authToken);
                        //- Report any error
                        if (ErrorCode.failed(ingestServers)) {
                            // INGEST_SERVER_ERROR matches no case, so the chain stops here.
                            setState(StreamState.INGEST_SERVER_ERROR);
                            String string = ErrorCode.getString(ingestServers);
                            logError(String.format(StringDecoder.decode("YWFkYTM1Mzk3MTkxNjg4MmRiZGQzNjg4MTg0ZWQyZDllNDE4MmUzSOSC"),
                                    string));
                        }
                        break;
                    }
                case RECEIVED_INGEST_SERVERS:
                    {
                        //Request user info and archiving state
                        setState(StreamState.READY);
                        ErrorCode userInfo = stream.getUserInfo(authToken);
                        //- Report on error
                        if (ErrorCode.failed(userInfo)) {
                            String string = ErrorCode.getString(userInfo);
                            logError(String.format(StringDecoder.decode("NWU3NTQ2YzYxMzQyZTdmNjUxYWNkZDRmMGIyYTk2OGM1NGNlMDVhYTRkM2FhSOSC"),
                                    string));
                        }
                        refreshStreamInfo();
                        ErrorCode archivingState = stream.getArchivingState(authToken);
                        //- Report on error
                        if (ErrorCode.failed(archivingState)) {
                            String string = ErrorCode.getString(archivingState);
                            logError(String.format(StringDecoder.decode("MmM1Y2JhYmQ4NmIxZGIwZjU3NDRkN2Y2MDFjYjg4NzVmYzcxNmQ5Y2IwMjBhSOSC"),
                                    string));
                        }
                        break;
                    }
                case BROADCASTING:
                // Both states only refresh the stream info and make no other request.
                case PAUSED:
                    // Keep the stream info (viewers) fresh
                    refreshStreamInfo();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With 1280 by 720 output, each buffer is 1280 × 720 × 4 = 3,686,400 bytes, so three take
     * about 11 MB.
     */
    protected boolean allocateBuffers()
    {
        // Pool of three buffers. If one fails, those already added stay in pendingEvents, so
        // freeFrameBuffers still frees them.
        for (int i = 0; i < 3; i++)
        {
            // RGBA frame of the output size
            FrameBuffer buffer = stream.allocateFrameBuffer(videoParams.outputWidth * videoParams.outputHeight * 4);
            if (!buffer.getIsValid())
            {
                String err = String.format(StringDecoder.decode("YWI3Y2M4YjllMGQ5NGU4NzUyOTUyYWI5YTgwYWNkNzAyOWQxZmM0NDZkSOSC"));
                logError(err);
                return false;
            }
            // Each buffer goes into both lists: pendingEvents to free it later, retryQueue to hand
            // it out.
            pendingEvents.add(buffer);
            retryQueue.add(buffer);
        }
        return true;
    }

    protected void freeFrameBuffers()
    {
        // Walks pendingEvents, not retryQueue, so buffers still handed out are freed too.
        for (int i = 0; i < pendingEvents.size(); i++)
        {
            ((FrameBuffer) pendingEvents.get(i)).free();
        }
        // Both lists are emptied, so acquireFrameBuffer returns null until buffers are allocated
        // again.
        retryQueue.clear();
        pendingEvents.clear();
    }

    /**
     * Throttles requests to one per 30 seconds: a stamp T and a call at T plus 45e9 ns give 45,
     * which is at least 30, so a request is sent; at T plus 29.9e9 ns integer division gives 29
     * and nothing happens.
     */
    protected void refreshStreamInfo()
    {
        long time = System.nanoTime();
        long seconds = (time - elapsedMillis) / 1000000000L;
        if (seconds >= 30)
        {
            // The stamp is taken before the request, so a failing request also waits the full
            // interval before the next try.
            elapsedMillis = time;
            ErrorCode result = stream.getStreamInfo(streamName, streamInfo);
            if (ErrorCode.failed(result))
            {
                String message = ErrorCode.getString(result);
                String err = String.format(StringDecoder.decode("ZTNmZmMzMGM2ZjY3MWNjNGRjZjgyMjM1ZWVmMmMxMjZkZDRhYTYySOSC"), message);
                logError(err);
            }
        }
    }

    /**
     * Hands out the most recently added free buffer; after three allocations the fourth call logs
     * an error and returns null.
     */
    public FrameBuffer acquireFrameBuffer()
    {
        if (retryQueue.size() == 0)
        {
            String err = String.format(StringDecoder.decode("ZWYyYzkxMWVkZDJjNWNjMjE4OGRiMDhjZDk0YjkzOWJkSOSC"));
            logError(err);
            return null;
        }
        FrameBuffer buffer = (FrameBuffer) retryQueue.get(retryQueue.size() - 1);
        retryQueue.remove(retryQueue.size() - 1);
        return buffer;
    }

    /**
     * Creates an ingest test only from READY with an ingest server chosen; in any other case
     * returns null.
     */
    public BroadcastController2 getOrCreateController()
    {
        if (this.isOffline() && this.ingestServer != null)
        {
            if (isPending()) { return null; }
            controller = new BroadcastController2(stream, ingestList);
            controller.prepare();
            // While INGEST_TESTING, shutdown, reinitialize and applyAuthToken refuse to act until
            // processPendingTask ends the test.
            setState(StreamState.INGEST_TESTING);
            return controller;
        }
        return null;
    }


    /**
     * Any Throwable from the pixel read, Errors included, is turned into a ProtocolException with
     * a crash report.
     */
    public void captureFrame(FrameBuffer frameBuffer)
    {
        try
        {
            stream.captureFrameBuffer_ReadPixels(frameBuffer);
        }
        catch (Throwable throwable)
        {
            ErrorInfo crash = ErrorInfo.create(throwable, StringDecoder.decode("MDI0NmZiZjJjYjA3Y2UyMTgwMjA0ZTQyMjYyNWUxOGMxNjIxSOSC"));
            CrashSection section = crash.addCategory(StringDecoder.decode("ZTliODFkNjA5MTUzOWYwMmNlNWRhNmQ5OGI3MmNlN2FjODU2OWYwNDI1SOSC"));

            // The report holds the recent logged errors, the failing buffer and the sizes of both
            // buffer lists.
            section.addSection(StringDecoder.decode("ZjVkZWIxNDlhYTg3OWYzZTAzYjViZmY3YzFmZjc3ZjMwYWEwSOSC"), Arrays.toString(messageBuffer.toArray()));
            section.addSection(StringDecoder.decode("NDNjYmViNmNiZjJhYzdiNmI4ZGRlOWJmYjA2MDVmNmFhYTY1SOSC"), frameBuffer);
            section.addSection(StringDecoder.decode("MTZjODBmZDRjNmMwMDVmZDM1MzU3ZDJmNDYwZTU3MmU4YTY3YzViNDYwYjY2SOSC"), pendingEvents.size());
            section.addSection(StringDecoder.decode("YjJjMTBkNmU0YWY4NTI3YWQ0MWY2YTAwZTZiZWU5NDVhZjc4MzBkY2YwSOSC"), retryQueue.size());
            throw new ProtocolException(crash);
        }
    }

    /**
     * Returns TTV_EC_STREAM_NOT_STARTED unless paused or broadcasting, so frames sent while
     * STARTING are refused.
     */
    public ErrorCode submitFrame(FrameBuffer frameBuffer)
    {
        if (this.isStarting())
        {
            this.stopBroadcast2();
        }
        else if (!this.isOnline())
        {
            return ErrorCode.TTV_EC_STREAM_NOT_STARTED;
        }

        ErrorCode errorCode;

        errorCode = stream.submitVideoFrame(frameBuffer);

        // Codes that succeed but are not TTV_EC_SUCCESS are treated as warnings; failing codes
        // also stop the broadcast.
        if (errorCode != ErrorCode.TTV_EC_SUCCESS)
        {
            String errorText = ErrorCode.getString(errorCode);

            if (ErrorCode.succeeded(errorCode))
            {
                this.reportWarning(String.format(StringDecoder.decode("Yjk3NDNhMzVmYTE4YjA3YjFjNDY5NTIzZThmMzA4Y2Q1ZTNjZWE3NTExZWRlSOSC"), errorText));
            }
            else
            {
                this.logError(String.format(StringDecoder.decode("M2UxYTRlMDQwOTBiZjc2Njc3ZDMxM2M4MmQ5NTE1MjhlYmNjZGE1MTYxYWRhSOSC"), errorText));
                this.stopBroadcast();
            }

            // The listener hears about warnings and failures alike, but only when one is set.
            if (this.listener != null)
            {
                this.listener.onStreamError(errorCode);
            }
        }

        return errorCode;
    }

    /**
     * Returns true for any code that did not fail, warnings included; only failures are logged.
     */
    protected boolean checkSuccess(final ErrorCode errorCode) {
        if (ErrorCode.failed(errorCode)) {
            this.logError(ErrorCode.getString(errorCode));
            return false;
        }
        return true;
    }

    /**
     * Three sinks: the last message is kept in channelName, a prefixed copy goes to the shared
     * messageBuffer for crash reports, and the text is logged with the STREAM marker.
     */
    protected void logError(final String s) {
        this.channelName = s;
        messageBuffer.enqueue(StringDecoder.decode("MGMzMmJiYjM3Yjk3MDk5ZWQ3MjY0YTg2YThlMzEyMjA4MWZkMjcxMzQ2SOSC") + s);
        logger.error(STREAM_MARKER, StringDecoder.decode("MjE2N2M1NWI0NTgzNTQ3MmEzY2Y5ZmY2YzYyZjJiMDY0YzI1NmFhSOSC"), new Object[] { s });
    }


// ------------------------------ METHODS ------------------------------

    protected void reportWarning(String str)
    {
        // Logged twice, once plain with a prefix and once with the STREAM marker; warnings never
        // enter messageBuffer.
        logger.warn(StringDecoder.decode("MTYxZGMzOTEwMDY2NDg5YWQzMjE2OTA1MGZjZTAzYWI1SOSC") + str);
        logger.warn(STREAM_MARKER, StringDecoder.decode("MjE2N2M1NWI0NTgzNTQ3MmEzY2Y5ZmY2YzYyZjJiMDY0YzI1NmFhSOSC"), new Object[]{str});
    }
}
