/*
 * Declares what a streaming client offers: starting and closing a session, pausing, reporting
 * timestamped events, looking up and removing chat users, and status queries that return Twitch
 * SDK types. The interface holds no state and fixes no call order.
 */
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.chat.ChatUserInfo;

public abstract interface StreamClient {
	public abstract void closeSession();
	public abstract void flushEvents();
	public abstract void resetState();
	public abstract boolean isReady();
	public abstract boolean isVisible();
	public abstract boolean isInitialized();
	/**
	 * Takes a single timestamp, while onRangeEvent takes a marker timestamp and a current
	 * timestamp.
	 */
	public abstract void onEvent(TagEntry2 event, long eventTs);
	public abstract void onRangeEvent(TagEntry2 event, long markerTs, long currentTs);
	public abstract boolean isPaused();
	public abstract void clearBuffers();
	public abstract void startSession();
	public abstract void refreshCache();
	public abstract void updateConfig();
	public abstract void dispatchUpdate();
	public abstract void notifyListeners();
	/**
	 * Returns an array of Twitch SDK IngestServer objects.
	 */
	public abstract IngestServer[] getKeyBindings();
	public abstract void scheduleRetry();
	public abstract BroadcastController2 getNetworkManager();
	public abstract boolean isChatConnected();
	public abstract int getStatus();
	public abstract boolean isLoggedIn();
	public abstract String getChannelName();
	/**
	 * Looks up a chat user by username and returns the Twitch SDK ChatUserInfo for that user.
	 */
	public abstract ChatUserInfo getChatUserInfo(String username);
	public abstract void removeUser(String username);
	public abstract boolean isDefault();
	public abstract ErrorCode getErrorCode();
	public abstract boolean isAvailable();
	/**
	 * Setter paired with isPaused.
	 */
	public abstract void setPaused(boolean paused);
	public abstract boolean isEnabled();
	public abstract ModeKind getModeKind();
}
