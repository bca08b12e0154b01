package unnamed;

import com.mojang.authlib.GameProfile;

import java.math.BigInteger;

/**
 * Checks with the session service, off the network thread, that the player logging in has joined
 * this server with its account; the login goes on when it has, else the player is refused.
 */
class LoginSessionTask extends Thread
{
    final LoginHandler handler;

    LoginSessionTask(LoginHandler handler, String name)
    {
        super(name);
        this.handler = handler;
    }

    @Override
    public void run()
    {
        GameProfile profile = this.handler.profile;
        try
        {
            String serverHash = new BigInteger(CryptoUtils.encrypt(this.handler.serverId, this.handler.registry.getKeyPair().getPublic(), this.handler.secretKey)).toString(16);
            this.handler.profile = this.handler.registry.getSessionService().hasJoinedServer(new GameProfile(null, profile.getName()), serverHash);
            if (this.handler.profile != null)
            {
                LoginHandler.logger.info("UUID of player {} is {}", this.handler.profile.getName(), this.handler.profile.getId());
                this.handler.state = LoginState.READY_TO_ACCEPT;
            }
            else
            {
                this.handler.profile = profile;
                this.handler.joinServer("Failed to verify username!");
            }
        }
        catch (Exception e)
        {
            this.handler.profile = profile;
            this.handler.joinServer("Authentication servers are down. Please try again later, sorry!");
        }
    }
}
