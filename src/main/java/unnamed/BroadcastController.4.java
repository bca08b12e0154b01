package unnamed;

import tv.twitch.AuthToken;
import tv.twitch.ErrorCode;
import tv.twitch.broadcast.StreamInfoForSetting;

public class BroadcastController {

    /**
     *  Reset broadcast and clean resources
     */
    public boolean reinitialize() {
        // While an operation is pending, nothing is reset and false is returned.
        if (isPending())
        {
            return false;
        }

        if (isOnline() == true)
        {
            this.broadcast.stop(false);
        }

        // reset network type
        this.networkType = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        this.authToken = new AuthToken();

        // The network type and token are cleared even when unconfigured; only the session teardown
        // and listener update depend on configured.
        if (configured == false) {
            return false;
        }

        this.configured = false;
        if (keepSession == false)
        {
            try {
                if (session != null) {
                    session.destroy();
                }
            } catch (Exception e) {
                // A failed session teardown is only logged; the reset still completes.
                logError(e.toString());
            }
        }

        setListener(Constants.ingestRetries);
        return true;
    }

    public boolean applyAuthToken(final String network,
                                  final AuthToken authToken) {

        if (isPending()) {
            return false;
        }

        // Runs before validation, so a rejected network or token leaves the reset values in place,
        // not the previous ones.
        reinitialize();

        if (network == null || network.isEmpty()) {
            logError(StringDecoder.decode("ZjJhM2M0NWI5YWRmYWJhZDZlODA3NjMzOGRkY2UyNzRlMmFiSOSC"));
            return false;
        }

        if (authToken == null || authToken.data == null || authToken.data.isEmpty() == true) {
            logError(StringDecoder.decode("NmVlMDgyZjUyNDQyYWM0MDMwNDEyYzg5N2FjYTAxZTgxNjk4NWUwODM5YmQ5SOSC"));
            return false;
        }

        this.networkType = network;
        this.authToken = authToken;

        if (isStreaming()) {
            setListener(Constants.authenticated);
        }

        return true;
    }

    public boolean updateStreamInfo(String network,
                                    String game,
                                    String title) {
        if (!configured) {
            return false;
        }

        // Null, or the same value reinitialize stores on reset, falls back to the stored network
        // type.
        if (network == null || network.equals(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"))) {
            network = networkType;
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

        ErrorCode result = broadcast.setStreamInfo(authToken, network, settings);
        checkSuccess(result);

        return  tv.twitch.ErrorCode.succeeded(result);
    }
}
