/*
 * Runs the client side of a login handshake. When the server's named public key arrives, it makes
 * a fresh secret key and registers a join with the session service under a hex hash. It then sends
 * the key back together with an EncryptionEnabler. A later profile message moves the connection to
 * the PLAY state and hands it to a new handler that carries that profile. Other messages close the
 * connection, open a screen or set compression.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.exceptions.InvalidCredentialsException;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.math.BigInteger;
import java.security.PublicKey;

import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoginEncryptionHandler implements Visitor {

    private static final Logger logger = LogManager.getLogger();
    private final AppBootstrap appBootstrap;
    private final Screen screen;
    final NetworkClient networkClient;
    private GameProfile profile;
    private static final String CLASS_ID = "CL_00000876";

    public LoginEncryptionHandler(final NetworkClient networkClient, final AppBootstrap appBootstrap, final Screen screen) {
        this.networkClient = networkClient;
        this.appBootstrap = appBootstrap;
        this.screen = screen;
    }

    @Override
    public void visitNode(final NamedPublicKey namedPublicKey) {
        // A new secret key is made on every call, so each handshake gets its own key, and the same
        // key is used for the hash and the reply.
        final SecretKey key = CryptoUtils.generateSecretKey();
        final String name = namedPublicKey.getName();
        final PublicKey publicKey = namedPublicKey.getKey();
        // BigInteger reads the bytes as a signed two's-complement number, so a first byte of 0x80
        // or more gives a hex string with a leading minus, and leading zero digits are dropped.
        final String serverHash = new BigInteger(CryptoUtils.encrypt(name, publicKey, key)).toString(16);
        try {
            // The two specific catches must come before AuthenticationException, since Java
            // rejects a catch of a subclass placed after its superclass. Each catch closes the
            // connection and returns, so no key is sent after a failed join.
            this.getSessionService().joinServer(this.appBootstrap.getSession().getAccessToken(), this.appBootstrap.getSession().getUuid(), serverHash);
        }
        catch (AuthenticationUnavailableException ex) {
            this.networkClient.closeConnection(new FormattedText(Messages.translate("ZWFlNGI1NjgyMTc2ZDVjYmE2NjQzNzM0N2Q5ZWNhN2NjMjQ1NzYzODY4SOSC"), new FormattedText(Messages.translate("ZTNlYTgyNWQxMTM5NDMwNGVlMmZkMjM0ZDg0MTE2NjY2SOSC"))));
            return;
        }
        catch (InvalidCredentialsException ex) {
            this.networkClient.closeConnection(new FormattedText(Messages.translate("ZWFlNGI1NjgyMTc2ZDVjYmE2NjQzNzM0N2Q5ZWNhN2NjMjQ1NzYzODY4SOSC"), new FormattedText(Messages.translate("M2Q5NTNlMTBjMWUwZDMxY2Y5NDk1MzA4OTg5Y2FhNWRmZjBhSOSC"))));
            return;
        }
        catch (AuthenticationException ex) {
            this.networkClient.closeConnection(new FormattedText(Messages.translate("ZWFlNGI1NjgyMTc2ZDVjYmE2NjQzNzM0N2Q5ZWNhN2NjMjQ1NzYzODY4SOSC"), ex.getMessage()));
            return;
        }
        // This line is reached only when joinServer returned normally.
        this.networkClient.sendPacket(new SecretKeyEnvelope(key, publicKey, namedPublicKey.getEncoded()), new EncryptionEnabler(this, key));
    }

    private MinecraftSessionService getSessionService() {
        return this.appBootstrap.getSessionService();
    }

    @Override
    public void visitRegion(final SkullProfile skullProfile) {
        this.profile = skullProfile.getProfile();
        // The state is changed before the new handler is installed, and this handler keeps only
        // the profile it passes on.
        this.networkClient.setState(ConnectionState.PLAY);
        this.networkClient.setHandler(new ArrayVisitor(this.appBootstrap, this.screen, this.networkClient, this.profile));
    }

    @Override
    public void accept(final ElementCollection elements) {
        this.appBootstrap.displayGuiScreen(new LoginStartPacket(this.screen, Messages.translate("YmUzMmYxYzZlODcwYjYwM2ZhMGNjYjU5NTc3OGY4NTllYmIySOSC"), elements));
    }

    @Override
    public void visitChunk(final Chunk2 chunk) {
        this.networkClient.closeConnection(chunk.getPacket());
    }

    @Override
    public void visitSprite(final IntTarget target) {
        // The compression threshold is applied only while the connection is unencrypted; once
        // encryption is on, the value is ignored.
        if (!this.networkClient.isEncrypted()) {
            this.networkClient.setCompression(target.getValue());
        }
    }

}
