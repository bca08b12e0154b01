package unnamed;

import com.google.common.collect.Lists;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tv.twitch.AuthToken;
import tv.twitch.Core;
import tv.twitch.ErrorCode;
import tv.twitch.broadcast.ArchivingState;
import tv.twitch.broadcast.AudioParams;
import tv.twitch.broadcast.ChannelInfo;
import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.IStreamCallbacks;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.Stream;
import tv.twitch.broadcast.StreamInfo;
import tv.twitch.broadcast.UserInfo;
import tv.twitch.broadcast.VideoParams;

public class BroadcastController {
    private static final Logger logger = LogManager.getLogger();
    protected final int timeoutSeconds = 30;
    protected final int ingestRetries = 3;
    /**
     * Static, so one buffer of 50 strings is shared by every instance of this class.
     */
    private static final CircularObjectBuffer messageBuffer = new CircularObjectBuffer(String.class,
            50);
    private String channelName = null;
    protected BroadcastListener listener = null;
    protected String clientId = StringDecoder.decode("OTX3G8RdHdycKjK2P4GlETWcWbOpKYd7KPoySuN4AJTyUoP0CCRS");
    protected String clientSecret = StringDecoder.decode("OTX3G8RdHdycKjK2P4GlETWcWbOpKYd7KPoySuN4AJTyUoP0CCRS");
    protected String classId = StringDecoder.decode("OTX3G8RdHdycKjK2P4GlETWcWbOpKYd7KPoySuN4AJTyUoP0CCRS");
    protected boolean active = true;
    protected Core core = null;
    protected Stream stream = null;
    protected List pendingEvents = Lists.newArrayList();
    protected List retryQueue = Lists.newArrayList();
    protected boolean streaming = false;
    protected boolean connected = false;
    protected boolean libraryReady = false;
    protected StreamState state = StreamState.INITIAL;
    protected String streamName = null;
    protected VideoParams videoParams = null;
    protected AudioParams audioParams = null;
    /**
     * Starts as an empty list rather than null, so code reading it before any servers are known
     * sees zero entries.
     */
    protected IngestList ingestList = new IngestList(new IngestServer[0]);
    protected IngestServer ingestServer = null;
    protected AuthToken authToken = new AuthToken();
    protected ChannelInfo channelInfo = new ChannelInfo();
    protected UserInfo userInfo = new UserInfo();
    protected StreamInfo streamInfo = new StreamInfo();
    protected ArchivingState archivingState = new ArchivingState();
    protected long elapsedMillis = 0L;
    protected BroadcastController2 controller = null;
    private ErrorCode errorCode;
    /**
     * Field initializers run in declaration order, so these callbacks receive this object only
     * after every field above has been set; keep them below the fields they may read.
     */
    protected IStreamCallbacks streamCallbacks = new BroadcastStreamCallbacks(this);
    protected IStatCallbacks statCallbacks = new BroadcastStatCallbacks(this);
    private static final String CLASS_LABEL = "CL_00001822";

    /**
     * Replaces any earlier listener; null is stored as given.
     */
    public void setListener(BroadcastListener listener) {
        this.listener = listener;
    }

    public boolean isStreaming() {
        return streaming;
    }
}
