package unnamed;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

/**
 * The signed-in user of this client: name, id, access token and account type, as the start got
 * them.
 */
public class InterceptorChain {
    private final String username;
    private final String uuid;
    private final String accessToken;
    private final String type;

    public InterceptorChain(String username, String uuid, String accessToken, String type) {
        this.username = username;
        this.uuid = uuid;
        this.accessToken = accessToken;
        this.type = type;
    }

    public String getUsername() {
        return this.username;
    }

    public String getUuid() {
        return this.uuid;
    }

    /** The kinds of account a session is of: an old one (type legacy) or one ready for the linked services. */
    public enum State { LEGACY, READY }

    public State getState() {
        return "legacy".equals(this.type) ? State.LEGACY : State.READY;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public GameProfile getProfile() {
        return new GameProfile(UUID.fromString(this.uuid), this.username);
    }
}
