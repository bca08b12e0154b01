/*
 * Holds a team registry for a server thread, capped at ten entries, with extra handling for the
 * server owner. When the owner's entry is resolved, their player data is written into a new
 * compound kept as the pending login. A login whose name matches the owner while a player of that
 * name is already present gets a translated message instead of the default display name.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

public class WhitelistLoginHandler extends AbstractTeamRegistry {
    private NbtCompound pendingLogin;
    private static final String ID = "CL_00001128";

    public WhitelistLoginHandler(ServerThread players) {
        super(players);
        this.setCapacity(10);
    }

    @Override
    protected void resolveEntry(ClientPlayer player) {
        // This match is case-sensitive, while buildDisplayName compares the owner name ignoring
        // case.
        if (player.getName().equals(this.getServer().getOwner())) {
            // A new compound replaces any earlier one, so only the latest owner resolution is
            // kept.
            this.pendingLogin = new NbtCompound();
            player.writeNbt(this.pendingLogin);
        }
        super.resolveEntry(player);
    }

    public String buildDisplayName(SocketAddress socketAddress, GameProfile gameProfile) {
        return gameProfile.getName().equalsIgnoreCase(this.getServer().getOwner()) && this.getPlayerByName(gameProfile.getName()) != null ? Messages.translate("OGZhYTE5MjFhYzBjNDY0OTYzMTRhN2NkNjFjYmVkYjc5NTc5ZmYySOSC") : super.buildDisplayName(socketAddress, gameProfile);
    }

    /**
     * The cast works only when the inherited command registry is a ServerThread.
     */
    public ServerThread getServer() {
        return (ServerThread)super.getCommandRegistry();
    }

    @Override
    public NbtCompound getPendingLogin() {
        return this.pendingLogin;
    }

    @Override
    public CommandRegistry2 getCommandRegistry() {
        return this.getServer();
    }
}
