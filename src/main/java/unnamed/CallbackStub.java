/*
 * Stands in for a StreamClient by answering every overridden call inertly: void methods do
 * nothing, queries return false, 0, null, an empty array or ModeKind.DEFAULT. The only state is
 * the throwable passed to the constructor, which is never used by those methods and is exposed
 * only through getCause.
 */
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.chat.ChatUserInfo;

/**
 * No-op StreamClient that only keeps the throwable it was created with.
 */
public class CallbackStub implements StreamClient
{
    private static final String CLASS_ID = "CL_00001809";
    /**
     * Assigned once in the constructor and never changed afterwards.
     */
    private final Throwable cause;

    public CallbackStub(Throwable par1Throwable)
    {
        // Kept as given with no null check, so getCause may return null.
        this.cause = par1Throwable;
    }

    @Override
    public void closeSession() {}

    @Override
    public void flushEvents() {}

    @Override
    public void resetState() {}

    @Override
    public boolean isReady()
    {
        return false;
    }

    @Override
    public boolean isVisible()
    {
        return false;
    }

    @Override
    public boolean isInitialized()
    {
        return false;
    }

    @Override
    public void onEvent(TagEntry2 par1, long par2) {}

    @Override
    public void onRangeEvent(TagEntry2 par1, long par2, long par4) {}

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public void clearBuffers() {}

    @Override
    public void startSession() {}

    @Override
    public void refreshCache() {}

    @Override
    public void updateConfig() {}
    @Override
    public void dispatchUpdate() {}

    @Override
    public void notifyListeners() {}

    @Override
    public IngestServer[] getKeyBindings()
    {
        // A new zero-length array rather than null, so callers can loop over the result without a
        // null check.
        return new IngestServer[0];
    }

    @Override
    public void scheduleRetry() {}

    @Override
    public BroadcastController2 getNetworkManager()
    {
        // Unlike getKeyBindings this returns null, so callers must check before using the
        // controller.
        return null;
    }

    @Override
    public boolean isPaused()
    {
        return false;
    }

    @Override
    public int getStatus()
    {
        return 0;
    }

    @Override
    public boolean isLoggedIn()
    {
        return false;
    }

    @Override
    public String getChannelName()
    {
        return null;
    }

    @Override
    public ChatUserInfo getChatUserInfo(String par1Str)
    {
        return null;
    }

    @Override
    public void removeUser(String par1Str) {}

    @Override
    public boolean isDefault()
    {
        return false;
    }

    @Override
    public ErrorCode getErrorCode()
    {
        // Returns null instead of an ErrorCode even though the stub holds a cause.
        return null;
    }

    @Override
    public boolean isAvailable()
    {
        return false;
    }

    @Override
    public void setPaused(boolean par1) {}

    @Override
    public boolean isChatConnected()
    {
        return false;
    }

    @Override
    public ModeKind getModeKind()
    {
        // Returns a concrete constant rather than null, so switches on the result need no null
        // case.
        return ModeKind.DEFAULT;
    }

    /**
     * Not part of StreamClient, so callers must hold a CallbackStub reference to reach the stored
     * throwable.
     */
    public Throwable getCause()
    {
        return this.cause;
    }
}
