package unnamed;
import tv.twitch.Core;
import tv.twitch.ErrorCode;
import tv.twitch.StandardCoreAPI;
import tv.twitch.broadcast.AudioDeviceType;
import tv.twitch.broadcast.ChannelInfo;
import tv.twitch.broadcast.DesktopStreamAPI;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.PixelFormat;
import tv.twitch.broadcast.Stream;
import tv.twitch.broadcast.StreamInfo;

public class BroadcastController
{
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
        // Counts STARTING as online, so isOnline and isStarting are both true while a broadcast is
        // starting up.
        return state == StreamState.LIVE || state == StreamState.STARTING;
    }

    public boolean isOffline()
    {
        return state == StreamState.OFFLINE;
    }

    public boolean isPending()
    {
        return state == StreamState.PENDING;
    }

    public boolean isStarting()
    {
        return state == StreamState.STARTING;
    }

    public boolean isStopped()
    {
        // Reads the stopped flag rather than state, so it can disagree with isOffline.
        return stopped;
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
        // Passes straight to stream, which the constructor always sets.
        stream.setVolume(AudioDeviceType.TTV_RECORDER_DEVICE, volume);
    }

    public void setPlaybackVolume(float volume)
    {
        stream.setVolume(AudioDeviceType.TTV_PLAYBACK_DEVICE, volume);
    }

    public BroadcastStatistics getStatistics()
    {
        return statistics;
    }

    public long getStreamTime()
    {
        return stream.getStreamTime();
    }
    
    /**
     * Protected hook with a fixed default of true that subclasses may override.
     */
    protected boolean isCompatible()
    {
        return true;
    }
    
    protected PixelFormat getPixelFormat()
    {
        return PixelFormat.TTV_PF_RGBA;
    }

    public ErrorCode getErrorCode()
    {
        return errorCode;
    }
    public BroadcastController()
    {
        // Initialize the Twitch Core and Stream
        core = Core.getInstance();
        
        // Reuses the existing Core instance and only builds one over StandardCoreAPI when
        // getInstance returns null.
        if (Core.getInstance() == null)
        {
            core = new Core(new StandardCoreAPI());
        }
        
        // Unlike the Core, a new Stream is built for every controller.
        stream = new Stream(new DesktopStreamAPI());
    }
    
}
