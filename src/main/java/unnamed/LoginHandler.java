/*
 * Runs the server side of one client's login. A hello profile either moves straight to
 * READY_TO_ACCEPT or, in online mode on a non-local connection, triggers a public-key request
 * carrying a random verify token. The client's encrypted reply is checked against that token,
 * encryption is enabled, and a named session task is started. refresh is called repeatedly: in
 * READY_TO_ACCEPT it admits or refuses the player, and it also counts ticks so a slow login is
 * dropped. addListener and removeListener use validState so that each step only runs from the
 * state before it.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKey;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoginHandler implements Visitor4, Refreshable
{
	/**
	 * Shared by every handler, so each session task gets a distinct numeric suffix, starting at 1.
	 */
	private static final AtomicInteger threadCounter = new AtomicInteger(0);
	static final Logger logger = LogManager.getLogger();
	private static final Random random = new SecureRandom();
	/**
	 * A four-byte random verify token sent to the client and checked against its encrypted reply.
	 */
	private final byte[] nonce = new byte[4];
	final CommandRegistry2 registry;
	public final NetworkClient networkClient;
	/**
	 * The current state of the login handler (e.g. requesting encryption).
	 */
	LoginState state = LoginState.HELLO;
	/**
	 * Ticks since the login began; the client is disconnected once it reaches 600.
	 */
	private int ticks;
	/**
	 * Set from the client's hello, and replaced by an offline profile if it is incomplete when
	 * acceptance runs.
	 */
	GameProfile profile;
	/**
	 * Server id sent with the encryption request.
	 */
	String serverId = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
	/**
	 * The key used to encrypt packets sent over this connection (and decrypt ones received over it).
	 */
	SecretKey secretKey;
	private static final String ResourceLocation3 = "CL_00001458";

	public LoginHandler(CommandRegistry2 registry, NetworkClient networkClient)
	{
		this.registry = registry;
		this.networkClient = networkClient;
		// Filled once per handler, so each connection gets its own token.
		random.nextBytes(this.nonce);
	}

	@Override
	public void refresh()
	{
		if (this.state == LoginState.READY_TO_ACCEPT)
		{
			this.awaitSessionAuth();
		}

		// The post-increment compares the old value, so the timeout fires only on the one call
		// where ticks is 600, the 601st, and never again.
		if (this.ticks++ == 600)
		{
			this.joinServer(StringDecoder.decode("YzUwNmI3NWQyYWEzMGY2ZTI4OWYzMjk5ZjRjM2QyMDU2YmFiSOSC"));
		}
	}

	/**
	 * Despite the name, this disconnects the client with the given reason. Any failure is logged
	 * rather than thrown.
	 */
	public void joinServer(String reason)
	{
		try
		{
			logger.info(StringDecoder.decode("NGM2MzJkY2E2MzMyYmFlNDQ1MWMyNDliYmM5NDc4ZmQzZjNmZGI3NThjNWIzSOSC") + this.describe() + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + reason);
			TextComponent text = new TextComponent(reason);
			// The reason packet goes out before the close so the client can show it.
			this.networkClient.sendPacket(new Chunk2(text));
			this.networkClient.closeConnection(text);
		}
		catch (Exception exception)
		{
			logger.error(StringDecoder.decode("ZTU3YjgzMDAzNGNkZjJhZjVlYjNmOTU5ZDIxYjRiNzMzSOSC"), exception);
		}
	}

	public void awaitSessionAuth()
	{
		if (!this.profile.isComplete())
		{
			this.profile = this.createOfflineProfile(this.profile);
		}

		// A non-null result is the refusal reason passed to the disconnect.
		String s = this.registry.getPlayerManager().canPlayerLogin(this.networkClient.getRemoteAddress(), this.profile);

		if (s != null)
		{
			this.joinServer(s);
		}
		else
		{
			this.state = LoginState.ACCEPTED;

			// A negative threshold disables compression, and local connections never get the
			// packet.
			if (this.registry.getCompressionThreshold() >= 0 && !this.networkClient.isLocal())
			{
				this.networkClient.sendPacket(new IntTarget(this.registry.getCompressionThreshold()), new FutureCompletionListener(this));
			}

			this.networkClient.sendPacket(new SkullProfile(this.profile));
			// The profile packet is sent before the player manager takes over the connection.
			this.registry.getPlayerManager().initializePlayer(this.networkClient, this.profile);
		}
	}

	@Override
	public void accept(ElementCollection responses)
	{
		logger.info(this.describe() + StringDecoder.decode("MDI2YTA5ZTlmOGVkMTFlMzk2MTc2YzFlYzMxODc0ZGQzYjMyZTVkSOSC") + responses.getLabel());
	}

	public String describe()
	{
		// Falls back to the address alone while no profile has arrived; String.valueOf keeps a
		// null address from throwing.
		return this.profile != null ? this.profile.toString() + StringDecoder.decode("YTM2YjkwODY2ZjY5MzM1MzUxZjM3MDU5OTdlZjQ1NTA5MGFkYTI4M2E2SOSC") + this.networkClient.getRemoteAddress().toString() + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC") : String.valueOf(this.networkClient.getRemoteAddress());
	}

	@Override
	public void addListener(ProfileHolder listener)
	{
		// A second hello, or one arriving in any other state, throws IllegalStateException.
		Validate.validState(this.state == LoginState.HELLO, StringDecoder.decode("ZDI3ODBlOGE1NmM5NTcxZmM1NzM1NjMwYWJkOTZiYjU5NWYwMDRiNzA2SOSC"));
		this.profile = listener.getProfile();

		// Local connections skip the key exchange even in online mode.
		if (this.registry.isOnlineMode() && !this.networkClient.isLocal())
		{
			this.state = LoginState.KEY;
			this.networkClient.sendPacket(new NamedPublicKey(this.serverId, this.registry.getKeyPair().getPublic(), this.nonce));
		}
		else
		{
			this.state = LoginState.READY_TO_ACCEPT;
		}
	}

	@Override
	public void removeListener(SecretKeyEnvelope listener)
	{
		Validate.validState(this.state == LoginState.KEY, StringDecoder.decode("ZGUzMDE0MmI1NDk0OTMxM2IwYTU1YjU4MzZhMjk2NDc5MjU3NjE2MjAzSOSC"));
		PrivateKey privatekey = this.registry.getKeyPair().getPrivate();

		// The decrypted token must match byte for byte; on a mismatch the exception leaves the
		// state at KEY.
		if (!Arrays.equals(this.nonce, listener.decryptPayload(privatekey)))
		{
			throw new IllegalStateException(StringDecoder.decode("Y2FkYjU1ODFkMGI4ZjViMzIxMGZhYjZmNmUxZmJjYWI3MThlSOSC"));
		}
		else
		{
			this.secretKey = listener.decryptKey(privatekey);
			this.state = LoginState.AUTHENTICATING;
			// Encryption is switched on before the session task starts.
			this.networkClient.enableEncryption(this.secretKey);
			(new LoginSessionTask(this, StringDecoder.decode("YzUwM2E0OWU3YWNjODkyZDc4YmJiZmM5NzAyZmI1YzUySOSC") + threadCounter.incrementAndGet())).start();
		}
	}

	protected GameProfile createOfflineProfile(GameProfile profile)
	{
		// A name-based UUID of a fixed prefix plus the name, so the same name always yields the
		// same UUID.
		UUID uuid = UUID.nameUUIDFromBytes((StringDecoder.decode("ODdlZThjOTA3NGY5NDhhMmRkN2YxMjE5NmUzNTk3ODkxMzU2MmQ1MjJhYzM2SOSC") + profile.getName()).getBytes(Charsets.UTF_8));
		return new GameProfile(uuid, profile.getName());
	}
}
