/*
 * Runs on its own thread: it sends the token property's value to a remote address through
 * HttpUtil.get, parses the JSON reply and takes one nested object from it. If that object holds a
 * certain field, a user name is read from it and given, with an AuthToken carrying the same token
 * value, to the stream and chat controllers. A shutdown hook is then registered and both
 * controllers are started. Otherwise the shared callbacks object gets an AuthFailure value and an
 * error is logged.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.properties.Property;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;

import tv.twitch.AuthToken;

/**
 * Checks the stored access token with the remote service and, when it is accepted,
 * passes the user name and token on to the controllers and starts them.
 */
class TokenRefreshThread extends Thread
{
    private static final String CLASS_ID = "CL_00001811";
    final Property tokenProperty;
    final BroadcastCallbacks callbacks;

    TokenRefreshThread(BroadcastCallbacks callbacks, String name, Property tokenProperty)
    {
        super(name);
        this.callbacks = callbacks;
        this.tokenProperty = tokenProperty;
    }

    @Override
    public void run()
    {
        try
        {
            // The token is URL-encoded before it is appended to the address. A bad address or
            // charset name throws an IOException subclass, which the catch below handles.
            String response = HttpUtil.get(new URL(StringDecoder.decode("ZDNmZTdjZWM3NGI1YTAxMWU1Nzk5MTM4ZTM5NjY0OTRjSOSC") + URLEncoder.encode(this.tokenProperty.getValue(), StringDecoder.decode("YzI2OTVlZGY5M2U2YTVmZmFiN2E4MmMwYzE2ZGY5Yjc1NWZlZmVjSOSC"))));
            JsonObject jsonobject = JsonHelper.getJsonObject(JsonHelper.toJsonObject(new JsonParser().parse(response), StringDecoder.decode("NWI0M2FjNTM2MDk1MmYzYmU0OTM0NzdkNGMxMDk1MWQ3ZWQ4NjFmNDI4SOSC")), StringDecoder.decode("YzE1YzNjNDhmNDcwOGVhOTI4ODk4YjEwYmM0OGIyNGQ4OTdkNjFkYzYwSOSC"));

            // Whether this field is present decides acceptance. Without it the token counts as
            // rejected.
            if (JsonHelper.hasField(jsonobject, StringDecoder.decode("NmZjMDQxZWM4YmFiMWVjMDFhM2Y4YzM3MDBiNmY0ZmNkYjBlZGY3SOSC")))
            {
                String s = JsonHelper.getString(jsonobject, StringDecoder.decode("NGExMjA0ZGI2NDViNGVmZGJmMjhkNTY5YmJlZjQxOGJmZjAxMzFlM2E1SOSC"));
                BroadcastCallbacks.LOGGER.debug(BroadcastCallbacks.LOG_MARKER, StringDecoder.decode("NzNkN2EyM2I2OWMzNDFlODRmODE1MjhhYWEzODIxMWM4YjhhMmQ5OTBmZTc2SOSC"), new Object[] {s});
                AuthToken token = new AuthToken();
                // The token handed on is the same value that was just checked.
                token.data = this.tokenProperty.getValue();
                this.callbacks.streamController.login(s, token);
                this.callbacks.chatController.setUserName(s);
                this.callbacks.chatController.setAuthToken(token);
                Runtime.getRuntime().addShutdownHook(new TaskThread(this, StringDecoder.decode("OTI1ZjFhYzdlY2IzN2Q5NGJkZGI0OTM2ZWQyYmM2OWQ0OWUwMzIwSOSC")));
                // Login, user name and token are set above, so the controllers have them when they
                // start.
                this.callbacks.streamController.initialize();
                this.callbacks.chatController.connect();
            }
            else
            {
                this.callbacks.authFailure = AuthFailure.TOKEN_REJECTED;
                BroadcastCallbacks.LOGGER.error(BroadcastCallbacks.LOG_MARKER, StringDecoder.decode("NTE5M2UwMzYwZjZiMjU1ZTYyOTJhMWYwMzJhYjA2NTE1M2MySOSC"));
            }
        }
        catch (IOException ioexception)
        {
            // Unlike TOKEN_REJECTED above, this marks a request that failed before any answer was
            // read.
            this.callbacks.authFailure = AuthFailure.REQUEST_FAILED;
            BroadcastCallbacks.LOGGER.error(BroadcastCallbacks.LOG_MARKER, StringDecoder.decode("MTk0MmZhYjJiYTkxZThlOWY4ZjI3OTgxNmI2OTgzZDI5ZmExSOSC"), ioexception);
        }
    }
}
