/*
 * Holds one player's entry: the GameProfile, latency, game type and display name, plus a
 * PlayerInfoPacket reference, all final and set only by the constructor; getters cover every field
 * except the action.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class PlayerInfo
{
    private final int latency;
    private final GameType gameType;
    public final GameProfile profile;
    private final ElementCollection displayName;
    private static final String ID = "CL_00002294";
    /**
     * Package-private with no getter, so only code in this package can read it.
     */
    final PlayerInfoPacket action;

    public PlayerInfo(PlayerInfoPacket action, GameProfile profile, int latency, GameType gameType, ElementCollection displayName)
    {
        this.action = action;
        this.profile = profile;
        this.latency = latency;
        this.gameType = gameType;
        this.displayName = displayName;
    }

    public GameProfile getProfile()
    {
        return this.profile;
    }

    public int getLatency()
    {
        return this.latency;
    }

    public GameType getGameType()
    {
        return this.gameType;
    }

    public ElementCollection getDisplayName()
    {
        return this.displayName;
    }
}
