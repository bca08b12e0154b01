package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.net.SocketAddress;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server's player list (callers say getPlayerManager()): who may log in, the online players,
 * their connections and saved data, and packets sent to all of them.
 */
public abstract class AbstractTeamRegistry {
    private static final Logger LOGGER = LogManager.getLogger();
    private final CommandRegistry2 server;
    /** The online players, in the order they joined. */
    public final List players = Lists.newArrayList();
    protected int maxPlayers;
    /** The players allowed in while the whitelist is on; kept in the world's folder. */
    private ProfileFileList whitelist;
    private boolean whitelistEnforced;
    private ProfileCache2 ops;
    /** The banned players and banned addresses; kept in the world's folder (file names chosen for this build). */
    private UserWhitelist bannedPlayers;
    private FileAddressResolver bannedIps;
    /** Each player's statistics by name, kept while the server runs; saved with the player. */
    private final java.util.Map<String, StatisticsStore> statistics = new java.util.HashMap<String, StatisticsStore>();

    public AbstractTeamRegistry(CommandRegistry2 server) {
        this.server = server;
    }

    public CommandRegistry2 getCommandRegistry() {
        return this.server;
    }

    public void setCapacity(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public int getMaxPlayers() {
        return this.maxPlayers;
    }

    /** Null when the profile may log in from the address, else the reason it may not. */
    public String canPlayerLogin(SocketAddress address, GameProfile profile) {
        return this.buildDisplayName(address, profile);
    }

    /** Null when the whitelist lets the profile in and there is room for one more player, else the refusal. */
    public String buildDisplayName(SocketAddress address, GameProfile profile) {
        // Refusal texts chosen for this build.
        if (this.getBannedPlayers().containsProfile(profile)) {
            return "You are banned from this server!";
        }
        if (address != null && this.getBannedIps().matchesAddress(address)) {
            return "Your IP address is banned from this server!";
        }
        if (this.whitelistEnforced && this.getWhitelist().find(profile) == null) {
            return "You are not white-listed on this server!";
        }
        return this.players.size() >= this.maxPlayers ? "The server is full" : null;
    }

    public UserWhitelist getBannedPlayers() {
        if (this.bannedPlayers == null) {
            this.bannedPlayers = new UserWhitelist(new File(this.server.getWorldFolder(), "banned-players.json"));
        }
        return this.bannedPlayers;
    }

    public UserWhitelist getBanList() {
        return this.getBannedPlayers();
    }

    public ClientPlayer getOnlinePlayer(String name) {
        return this.getPlayerByName(name);
    }

    /** The online players connected from the address (as ClientPlayer.getAddress gives it). */
    public List getPlayersMatching(String address) {
        List found = Lists.newArrayList();
        for (Object player : this.players) {
            if (address.equals(((ClientPlayer) player).getAddress())) {
                found.add(player);
            }
        }
        return found;
    }

    public FileAddressResolver getBannedIps() {
        if (this.bannedIps == null) {
            this.bannedIps = new FileAddressResolver(new File(this.server.getWorldFolder(), "banned-ips.json"));
        }
        return this.bannedIps;
    }

    private ProfileFileList getWhitelist() {
        if (this.whitelist == null) {
            this.whitelist = new ProfileFileList(this.getWhitelistFile());
            this.reloadWhitelist();
        }
        return this.whitelist;
    }

    private File getWhitelistFile() {
        return new File(this.server.getWorldFolder(), "whitelist.json");
    }

    public void setWhitelistEnabled(boolean enforced) {
        this.whitelistEnforced = enforced;
    }

    public String[] getWhitelistedNames() {
        return this.getWhitelist().getNames();
    }

    public void addToWhitelist(GameProfile profile) {
        this.getWhitelist().register(new JsonGameProfile(profile));
        this.saveWhitelist();
    }

    public void removeFromWhitelist(GameProfile profile) {
        this.getWhitelist().remove(profile);
        this.saveWhitelist();
    }

    /** Reads the whitelist file again; a missing file leaves the list as it is. */
    public void reloadWhitelist() {
        if (this.getWhitelistFile().isFile()) {
            try {
                this.getWhitelist().load();
            } catch (IOException e) {
                LOGGER.warn("Failed to load the whitelist", e);
            }
        }
    }

    private void saveWhitelist() {
        try {
            this.getWhitelist().save();
        } catch (IOException e) {
            LOGGER.warn("Failed to save the whitelist", e);
        }
    }

    /** The operators: players besides the game's owner who may run commands; kept in the world's folder. */
    public ProfileCache2 getOps() {
        if (this.ops == null) {
            this.ops = new ProfileCache2(new File(this.server.getWorldFolder(), "ops.json"));
            if (new File(this.server.getWorldFolder(), "ops.json").isFile()) {
                try {
                    this.ops.load();
                } catch (IOException e) {
                    LOGGER.warn("Failed to load the operators", e);
                }
            }
        }
        return this.ops;
    }

    /** Makes the player an operator, of the highest level (chosen for this build); saved at once. */
    public void addOp(GameProfile profile) {
        this.getOps().register(new PermissionProfileEntry(profile, 4));
    }

    public void removeOp(GameProfile profile) {
        this.getOps().remove(profile);
    }

    public boolean isOp(GameProfile profile) {
        return profile != null && this.getOps().find(profile) != null;
    }

    /** The profile of the online player of that name, or null. */
    public GameProfile getProfileByName(String name) {
        ClientPlayer player = this.getPlayerByName(name);
        return player == null ? null : player.getProfile();
    }

    public GameProfile[] getOnlineProfiles() {
        GameProfile[] profiles = new GameProfile[this.players.size()];
        for (int i = 0; i < profiles.length; ++i) {
            profiles[i] = ((ClientPlayer) this.players.get(i)).getProfile();
        }
        return profiles;
    }

    /** The names of every player with saved data in this world. */
    public String[] getSeenNames() {
        String[] files = new File(this.server.getWorldFolder(), "playerdata").list();
        if (files == null) {
            return new String[0];
        }
        for (int i = 0; i < files.length; ++i) {
            files[i] = files[i].endsWith(".dat") ? files[i].substring(0, files[i].length() - 4) : files[i];
        }
        return files;
    }

    /**
     * Logs the player of a finished login in: one already online under the name is kicked, the
     * new player is made in the overworld at its saved place or above the spawn point, joins the
     * list and the world, and the connection gets the player's play handler.
     */
    public ClientPlayer initializePlayer(NetworkClient connection, GameProfile profile) {
        ClientPlayer old = this.getPlayerByName(profile.getName());
        if (old != null) {
            old.connection.kick("You logged in from another location");
        }
        World2 world = this.server.getSection(0);
        ClientPlayer player = new ClientPlayer(world, profile.getName());
        player.profile = profile;
        player.stats = this.getStatistics(player);
        // every count goes to the client with its first statistics request
        player.stats.markAllPending();
        NbtCompound saved = this.readPlayerData(player);
        if (saved == null) {
            StateSnapshot state = world.getState();
            Vec3 spawn = world.getTopSolidOrLiquidBlock(new Vec3(state.getFirstCount(), 0, state.getThirdCount()));
            player.setPosition(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D);
        }
        player.connection = new ServerPlayHandler(this.server, connection, player);
        connection.setState(ConnectionState.PLAY);
        connection.setHandler(player.connection);
        LOGGER.info("{}[{}] logged in at ({}, {}, {})", profile.getName(), connection.getRemoteAddress(), player.posX, player.posY, player.posZ);
        this.players.add(player);
        // every client learns the joining player's profile before its spawn, and the joining
        // client learns every online player's after its join game
        this.sendToAll(new PlayerInfoPacket(Status3.FIRST, player));
        world.spawnEntity(player);
        this.sendJoinGame(player, world);
        player.connection.sendPacket(new PlayerInfoPacket(Status3.FIRST, this.players));
        this.sendScoreboard(player);
        // the player's client learns the achievements unlocked before (so only new ones pop up)
        player.stats.pruneMissing(player);
        // the player's client gets the player's container, then each change of it
        player.inventoryContainer.addCraftingToCrafters(player);
        return player;
    }

    /** Chunks sent around a joining player, in each direction; chosen for this build. */
    private static final int VIEW_RADIUS = 4;

    /** How many chunks players are sent around them, in each direction (the player chunk manager's radius). */
    public int getViewDistance() {
        return VIEW_RADIUS;
    }

    /** How far players see entities, in blocks: the chunks they hold around them. */
    public int getMaxSize() {
        return VIEW_RADIUS * 16;
    }

    /** Join game, the chunks around the player, then its position: the client then plays the world. */
    private void sendJoinGame(ClientPlayer player, World2 world) {
        GameType mode = player.inventory.getSelected() == GameType.NOT_SET ? this.server.getGameType() : player.inventory.getSelected();
        player.connection.sendPacket(new DataEntry(player.getId(), mode, false, player.dimension, this.server.getDifficulty(), this.maxPlayers, Listener2.DEFAULT, false));
        // the player's abilities are its mode's, and its client is told them
        mode.configure(player.abilities);
        player.connection.sendPacket(new StatusPacket3(player.abilities));
        // the whole world border of the overworld (ShapeRenderer then tells each change of it)
        player.connection.sendPacket(new DoubleStatePacket(this.server.getSection(0).getWorldBorder(), AreaType.INITIALIZE));
        TileCache chunks = world instanceof BatchFlusher ? ((BatchFlusher) world).getPlayerChunks() : null;
        if (chunks != null) {
            // the world's chunk manager: the nearest chunks now, the rest as the player ticks, new ones as it walks
            chunks.addPlayer(player);
            player.sendPendingChunks();
        } else {
            int chunkX = MathUtil.floor(player.posX) >> 4;
            int chunkZ = MathUtil.floor(player.posZ) >> 4;
            for (int x = chunkX - VIEW_RADIUS; x <= chunkX + VIEW_RADIUS; ++x) {
                for (int z = chunkZ - VIEW_RADIUS; z <= chunkZ + VIEW_RADIUS; ++z) {
                    player.connection.sendPacket(new ChunkDataPacket(world.getChunk(x, z), true, 0xFFFF));
                }
            }
        }
        player.connection.sendPacket(new ExplosionPacket(player.posX, player.posY, player.posZ, player.yaw, player.pitch, java.util.Collections.emptySet()));
    }

    /** The host's data the server keeps for its owner; none on a plain server. */
    public NbtCompound getPendingLogin() {
        return null;
    }

    /** Reads the player's saved data, the owner's kept data first; null for a new player. */
    protected NbtCompound readPlayerData(ClientPlayer player) {
        NbtCompound tag = player.getName().equals(this.server.getOwner()) ? this.getPendingLogin() : null;
        if (tag == null) {
            File file = this.getPlayerFile(player);
            if (file.isFile()) {
                try {
                    tag = CompressedTagIo.readFile(file);
                } catch (IOException e) {
                    LOGGER.warn("Failed to load player data for {}", player.getName());
                }
            }
        }
        if (tag != null) {
            player.readNbt(tag);
        }
        return tag;
    }

    /** Saves the player's data in the world's player data folder. */
    protected void resolveEntry(ClientPlayer player) {
        NbtCompound tag = new NbtCompound();
        player.writeNbt(tag);
        File file = this.getPlayerFile(player);
        try {
            file.getParentFile().mkdirs();
            CompressedTagIo.writeFile(tag, file);
        } catch (IOException e) {
            LOGGER.warn("Failed to save player data for {}", player.getName());
        }
        player.stats.save();
    }

    /** The player's statistics, read from the world's stats/NAME.json the first time. */
    public StatisticsStore getStatistics(ClientPlayer player) {
        StatisticsStore store = this.statistics.get(player.getName());
        if (store == null) {
            File dir = new File(this.server.getWorldFolder(), "stats");
            dir.mkdirs();
            store = new StatisticsStore(this.server, new File(dir, player.getName() + ".json"));
            store.load();
            this.statistics.put(player.getName(), store);
        }
        return store;
    }

    /** Sends a chat message to every online player. */
    public void log(ElementCollection message) {
        for (Object player : this.players) {
            ((ClientPlayer) player).sendMessage(message);
        }
    }

    private File getPlayerFile(ClientPlayer player) {
        return new File(new File(this.server.getWorldFolder(), "playerdata"), player.getName() + ".dat");
    }

    /**
     * A player moved from one world into another (travelToDimension): it leaves the old world's
     * chunk manager, and its client gets join game with the new dimension, the new world's chunks
     * and its position.
     */
    public void changeWorld(ClientPlayer player, World2 from) {
        if (from instanceof BatchFlusher && ((BatchFlusher) from).getPlayerChunks() != null) {
            ((BatchFlusher) from).getPlayerChunks().unloadRegion(player);
        }
        this.sendJoinGame(player, player.world);
    }

    /** Saves the player and takes it out of the world and the list. */
    public void removePlayer(ClientPlayer player) {
        this.resolveEntry(player);
        if (player.world instanceof BatchFlusher && ((BatchFlusher) player.world).getPlayerChunks() != null) {
            ((BatchFlusher) player.world).getPlayerChunks().unloadRegion(player);
        }
        player.remove();
        this.players.remove(player);
        this.sendToAll(new PlayerInfoPacket(Status3.FIFTH, player));
    }

    public void saveAllPlayerData() {
        for (Object player : this.players) {
            this.resolveEntry((ClientPlayer) player);
        }
    }

    /** Every online player's connection ticks. */
    public void tick() {
        for (Object player : Lists.newArrayList(this.players)) {
            ((ClientPlayer) player).connection.refresh();
        }
    }

    public ClientPlayer getPlayerByName(String name) {
        for (Iterator it = this.players.iterator(); it.hasNext();) {
            ClientPlayer player = (ClientPlayer) it.next();
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public String[] getOnlinePlayerNames() {
        String[] names = new String[this.players.size()];
        for (int i = 0; i < names.length; ++i) {
            names[i] = ((ClientPlayer) this.players.get(i)).getName();
        }
        return names;
    }

    /** The joining client learns the scoreboard's teams, then each shown objective once with its slots and scores. */
    private void sendScoreboard(ClientPlayer player) {
        SlotContainer2 scoreboard = this.server.getScoreboard();
        for (Object team : scoreboard.getAllGroups()) {
            player.connection.sendPacket(new TagList((StyledText) team, 0));
        }
        Set sent = new HashSet();
        for (int slot = 0; slot < 19; ++slot) {
            LabelledOptions objective = scoreboard.getSlot(slot);
            if (objective != null && sent.add(objective)) {
                for (Object packet : scoreboard.createRecords(objective)) {
                    player.connection.sendPacket((Processor) packet);
                }
            }
        }
    }

    public void sendToAll(Processor packet) {
        for (Object player : this.players) {
            ((ClientPlayer) player).connection.sendPacket(packet);
        }
    }

    /** Kicks every player as the server stops. */
    public void removeAllPlayers() {
        for (Object player : Lists.newArrayList(this.players)) {
            ((ClientPlayer) player).connection.kick("Server closed");
        }
    }
}
