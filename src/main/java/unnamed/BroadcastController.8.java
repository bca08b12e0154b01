package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.FrameBuffer;

// Refreshes stream info, allocates the frame buffer pool, hands out buffers and frees them.
public class BroadcastController
{
    protected boolean allocateBuffers()
    {
        // Pool of three buffers. If one fails, those already added stay in allBuffers, so
        // freeFrameBuffers still frees them.
        for (int i = 0; i < 3; i++)
        {
            // RGBA frame of the output size
            FrameBuffer buffer = broadcast.allocateFrameBuffer(videoParams.outputWidth * videoParams.outputHeight * 4);
            if (!buffer.getIsValid())
            {
                String err = String.format(StringDecoder.decode("YWI3Y2M4YjllMGQ5NGU4NzUyOTUyYWI5YTgwYWNkNzAyOWQxZmM0NDZkSOSC"));
                logError(err);
                return false;
            }
            allBuffers.add(buffer);
            availableBuffers.add(buffer);
        }
        return true;
    }

    protected void freeFrameBuffers()
    {
        // Walks allBuffers, not availableBuffers, so buffers still handed out are freed too.
        for (int i = 0; i < allBuffers.size(); i++)
        {
            ((FrameBuffer) allBuffers.get(i)).free();
        }
        availableBuffers.clear();
        allBuffers.clear();
    }

    protected void refreshStreamInfo()
    {
        long time = System.nanoTime();
        // Integer division truncates: 29.9 s gives 29, so a refresh happens at most once per 30
        // seconds.
        long seconds = (time - lastStreamInfoCheck) / 1000000000L;
        if (seconds >= 30)
        {
            // Stamped before the call, so a failed query also waits the full 30 seconds.
            lastStreamInfoCheck = time;
            ErrorCode result = broadcast.getStreamInfo(streamName, streamInfoOut);
            if (ErrorCode.failed(result))
            {
                String message = ErrorCode.getString(result);
                String err = String.format(StringDecoder.decode("ZTNmZmMzMGM2ZjY3MWNjNGRjZjgyMjM1ZWVmMmMxMjZkZDRhYTYySOSC"), message);
                logError(err);
            }
        }
    }

    public FrameBuffer acquireFrameBuffer()
    {
        // Callers get null when every buffer is handed out.
        if (availableBuffers.size() == 0)
        {
            String err = String.format(StringDecoder.decode("ZWYyYzkxMWVkZDJjNWNjMjE4OGRiMDhjZDk0YjkzOWJkSOSC"));
            logError(err);
            return null;
        }
        // Takes from the end so removal does not shift the list.
        FrameBuffer buffer = (FrameBuffer) availableBuffers.get(availableBuffers.size() - 1);
        availableBuffers.remove(availableBuffers.size() - 1);
        return buffer;
    }

    public BroadcastController2 getOrCreateController()
    {
        if (this.isOffline() && this.ingestServer != null)
        {
            if (isPending()) { return null; }
            controller = new BroadcastController2(broadcast, ingestServer);
            controller.start();
            setListener(StreamListener.DEFAULT_LISTENER);
            return controller;
        }
        return null;
    }
}
