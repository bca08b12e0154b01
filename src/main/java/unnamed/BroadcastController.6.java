package unnamed;
import tv.twitch.ErrorCode;

public class BroadcastController {

    public boolean pauseVideo() {
        if (!is_online())
            return false;

        ErrorCode code = stream.pauseVideo();
        // A failed pause ends the whole broadcast rather than leaving the stream half-paused, and
        // the state becomes PAUSED only on success.
        if (ErrorCode.failed(code)) {
            stopBroadcast();
            String message = ErrorCode.getString(code);
            logError(String.format(StringDecoder.decode("MzdmZDliMmI3ZjIzNjdiMWViMGViNzNjZThmMDUzYjU0YjJmNDM0SOSC"),
                    message));
        } else {
            setListener(StreamState.PAUSED);
        }

        return ErrorCode.succeeded(code);
    }

    public boolean stopBroadcast2() {

        if (!isStarting())
            return false;

        // Only the stored state changes here, and only while starting; no stream call is made.
        this.setListener(StreamState.STOPPED);

        return true;
    }

    public boolean sendActionMetaData(String type, long time, String name, String data) {
        ErrorCode code = stream.sendActionMetaData(metaDataCategory, type, time, name, data);
        if (ErrorCode.failed(code)) {

            String message = ErrorCode.getString(code);
            logError(String.format(StringDecoder.decode("ODEzNzU4N2Y1MjRhMDcyNDc4MTE1NjQ2NmQ0NmI4MjU2Nzc4Mjk4MWQ5SOSC"), message));
            return false;
        }

        return true;
    }

    public long sendStartSpanMetaData(String type, long time, String name, String data) {
        long sendStartSpanMetaData = stream.sendStartSpanMetaData(metaDataCategory, type, time, name, data);
        // -1 marks failure but is still returned, so callers must check it before passing it on as
        // a span end.
        if (sendStartSpanMetaData == -1) {
            logError(String.format(StringDecoder.decode("YjUyM2I3OGNhYTczNGYyZGUzYzIzMzU1NWRlN2FkZGZkSOSC")));

        }

        return sendStartSpanMetaData;
    }

    public boolean sendEndSpanMetaData(String type, long start, long end, String name, String data) {
        // Rejects the -1 failure value before it reaches the stream.
        if (end == -1) {
            logError(String.format(StringDecoder.decode("Nzk1MzI0NzA4ZDY0ZmNlODUxYWFiODUwMTk0M2Y0YmY1SOSC"), end));

            return false;
        }

        ErrorCode code = stream.sendEndSpanMetaData(metaDataCategory, type, start, end, name, data);
        if (ErrorCode.failed(code)) {
            String message = ErrorCode.getString(code);
            logError(String.format(StringDecoder.decode("NmVkMjg4YThlNjhkZDhjNWNmMTJmNjJlZTBhYWJmNzE4NzExSOSC"), message));
            return false;
        }

        return true;

    }

    // Stores the new state and forwards it to the player, only when it changed.
    protected void setListener(StreamState l) {
        if (l != listener) {
            listener = l;
            // Player exceptions are logged and swallowed, so the new state stays recorded even if
            // notification fails.
            try {
                if (player != null)
                    player.setListener(l);
            } catch (Exception e) {
                logError(e.toString());
            }
        }
    }

}
