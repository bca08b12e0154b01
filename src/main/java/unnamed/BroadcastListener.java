/*
 * Callbacks an implementer supplies to hear about broadcasting events: authentication, game
 * lookups, stream state and start/stop, ingest servers, errors and shutdown, most carrying a
 * tv.twitch ErrorCode or result object.
 */
package unnamed;

import tv.twitch.AuthToken;
import tv.twitch.ErrorCode;
import tv.twitch.broadcast.GameInfo;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.StreamInfo;

public interface BroadcastListener {
	
	public void onAuthenticated(ErrorCode result, AuthToken token);
	
	public void onAuthFailed(ErrorCode result);
	
	public void onGameInfoAvailable(ErrorCode result, GameInfo[] games);
	
	/**
	 * Only the new StreamState is passed, so an implementer must keep the previous state itself if
	 * it needs it.
	 */
	public void onStreamStateChanged(StreamState newState);
	
	public void onStreamStarted();
	
	public void onStreamInfo(StreamInfo streamInfo);
	
	public void onIngestServers(IngestList list);
	
	public void onIngestError(ErrorCode result);
	
	public void onShutdown();
	
	public void onStreamStopped();
	
	public void onStreamError(ErrorCode error);
	

}
