package unnamed;
import tv.twitch.ErrorCode;
import tv.twitch.MessageLevel;
import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.IStreamCallbacks;

public class BroadcastController
{
    public boolean initializeBroadcast() {
        if(ingestRetries)
            return false;

        m_logger.setStreamCallbacks(m_streamCallbacks);
        ErrorCode errorCode = broadcastClient.initialize(clientId, System.getProperty(StringDecoder.decode("OGM0ZWI3YTdlYmNhNDU5OTBhOGE0MzQ4ZmI0NGQ3YjdiZmQzNzQ5MjU0SOSC")));
    
        if(!checkSuccess(errorCode))
        {
            // Detach the callbacks attached above so a failed initialization leaves no callbacks
            // registered.
            m_logger.setStreamCallbacks((IStreamCallbacks)null);
            lastError = errorCode;
            return false;        
        }        

        ErrorCode traceCode = broadcastClient.setTraceLevel(MessageLevel.TTV_ML_ERROR);        
        if(!checkSuccess(traceCode))
        {
            m_logger.setStreamCallbacks((IStreamCallbacks)null);
            // The client initialized, so it must be shut down before reporting failure.
            broadcastClient.shutdown();
            lastError = traceCode;
            return false;
        }          
        
        if(ErrorCode.succeeded(traceCode))
        {
            ingestRetries = true;
            setBroadcastState(BroadcastState.INITIALIZED);
            return true;
        } else
        {
            lastError = traceCode;
            broadcastClient.shutdown();
            return false;
        }
    }

    public boolean shutdownBroadcast()
    {
        // Already uninitialized counts as success, so repeated calls are harmless.
        if(!ingestRetries)
            return true;

        // Refuse while a task is pending; awaitShutdown waits for that task before calling here.
        if(isPending())
            return false;

        // libraryReady stays raised only while reinitialize runs and is cleared after shutdown.
        libraryReady = true;
        reinitialize();

        m_logger.setStreamCallbacks((IStreamCallbacks)null);
        m_logger.setStatCallbacks((IStatCallbacks)null);

        checkSuccess(broadcastClient.shutdown());

        ingestRetries = false;
        libraryReady = false;

        setBroadcastState(BroadcastState.UNINITIALIZED);

        return true;
    }

    public void awaitShutdown() {
        if(state == BroadcastState.UNINITIALIZED)
            return;

        if(pendingTask != null)
            pendingTask.await();

        // Poll until the pending task has been cleared
        do
        {
            if(pendingTask == null)
                break;

            try
            {
                // Polls every 200 ms. An interruption is only logged and polling continues.
                Thread.sleep(200L);
            }
            catch(Exception exception)
            {
                logError(exception.toString());
            }

            checkPending();
        } while(true);

        shutdownBroadcast();
    }
}
