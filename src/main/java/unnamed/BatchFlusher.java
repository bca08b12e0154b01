package unnamed;

import java.util.List;

/**
 * The server's world: a World2 that is not remote, whose entities the entity tracker shows to the
 * players that are near them.
 */
public class BatchFlusher extends World2
{
    /** The players in this world (the world's player list), as the tracker reads them. */
    public final List root = this.players;
    private final EntityTracker2 entityTracker;
    /** Set while saving is turned off by command; the save-on command clears it. */
    public boolean savingDisabled;

    private final Sampler loader;

    public BatchFlusher(Sampler chunkLoader)
    {
        super(chunkLoader, false);
        this.loader = chunkLoader;
        this.entityTracker = new EntityTracker2(this);
    }

    /** The server's scoreboard, which sends its changes to the players (the world's own without a server). */
    @Override
    public NameIndex getNameIndex()
    {
        CommandRegistry2 server = this.getSettings();
        return server == null ? super.getNameIndex() : server.getScoreboard();
    }

    /** Runs the work on the server thread at its next tick (at once without a server). */
    public void schedule(Runnable task)
    {
        CommandRegistry2 server = this.getSettings();
        if (server == null)
        {
            task.run();
        }
        else
        {
            server.submit(task);
        }
    }

    /** The server this world belongs to. */
    public CommandRegistry2 getSettings()
    {
        return CommandRegistry2.getInstance();
    }

    /** Writes out whatever the chunk loader still holds (the save command's flush pass). */
    public void reset()
    {
        if (this.loader != null)
        {
            this.loader.flush();
        }
    }

    /** The player chunk manager: which players watch which chunks; made with the world's dimension. */
    private TileCache playerChunks;

    @Override
    public void setProvider(DimensionProvider2 provider)
    {
        super.setProvider(provider);
        this.playerChunks = new TileCache(this);
    }

    public TileCache getPlayerChunks()
    {
        return this.playerChunks;
    }

    /** The chunk manager loads and drops chunks through this name: the world keeps its chunks itself. */
    final BatchFlusher chunkProvider = this;

    /** A chunk a player comes to watch is loaded (or made). */
    void loadChunk(int x, int z)
    {
        this.getChunk(x, z);
    }

    /**
     * A chunk no player watches any more stays loaded: entities are not kept by chunk here, so the
     * world keeps every chunk until it is saved and closed.
     */
    void dropChunk(int x, int z)
    {
    }

    /** No player is left in a dimension players do not respawn in: its chunks stay, as above. */
    void unregister()
    {
    }

    /** The chunk at chunk coordinates x, z. */
    public BTreeNodeBalancer getTile(int x, int z)
    {
        return this.getChunk(x, z);
    }

    /** The block entities of the loaded chunks within the box, min corner included, max excluded. */
    public List getTileEntitiesIn(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        List found = new java.util.ArrayList();
        for (int x = minX >> 4; x <= maxX - 1 >> 4; ++x)
        {
            for (int z = minZ >> 4; z <= maxZ - 1 >> 4; ++z)
            {
                if (this.isChunkLoaded(x, z))
                {
                    for (Object o : this.getChunk(x, z).getTileEntityMap().values())
                    {
                        Vec3 pos = ((TileEntity)o).getPos();
                        if (pos.getX() >= minX && pos.getY() >= minY && pos.getZ() >= minZ && pos.getX() < maxX && pos.getY() < maxY && pos.getZ() < maxZ)
                        {
                            found.add(o);
                        }
                    }
                }
            }
        }
        return found;
    }

    /** A block changed that the world's listeners hear of: the players watching its chunk are sent it. */
    @Override
    public boolean setBlockState(Vec3 pos, KeyedStore state, int flags)
    {
        boolean changed = super.setBlockState(pos, state, flags);
        if (changed && (flags & 2) != 0 && this.playerChunks != null)
        {
            this.playerChunks.updateAt(pos);
        }
        return changed;
    }

    @Override
    public void refreshBlock(Vec3 pos)
    {
        super.refreshBlock(pos);
        if (this.playerChunks != null)
        {
            this.playerChunks.updateAt(pos);
        }
    }

    /** The block is sent again to the players watching its chunk, with its block entity's data (the command block's new command). */
    @Override
    public void markBlockForUpdate(Vec3 pos)
    {
        super.markBlockForUpdate(pos);
        if (this.playerChunks != null)
        {
            this.playerChunks.updateAt(pos);
        }
    }

    public EntityTracker2 getEntityTracker()
    {
        return this.entityTracker;
    }

    /** A new entity is tracked from now on. */
    @Override
    public boolean spawnEntity(AbstractAnimatedWidget entity)
    {
        boolean spawned = super.spawnEntity(entity);
        this.entityTracker.register(entity);
        return spawned;
    }

    /**
     * A status of the entity (EntryData) goes to the players that see it, and to the entity itself
     * if it is a player; their copies act it out (the server's entity has done its part already).
     */
    @Override
    public void sendEntityStatus(AbstractAnimatedWidget entity, byte status)
    {
        this.entityTracker.handleEvent(entity, new EntryData(entity, status));
    }

    /** The same as sendEntityStatus (the TNT cart's name). */
    @Override
    public void play(AbstractAnimatedWidget entity, byte status)
    {
        this.sendEntityStatus(entity, status);
    }

    /** A removed entity is no longer tracked: the players that saw it are told. */
    @Override
    protected void onEntityRemoved(AbstractAnimatedWidget entity)
    {
        this.entityTracker.unregister(entity);
    }

    /**
     * Sends particles to the players in this world near (x, y, z): within 32 blocks, or 256 with
     * longDistance (ranges chosen for this build). Count 0 is one particle moving by the offsets
     * times the speed; otherwise count particles spread by the offsets.
     */
    public void spawn(ParticleType type, boolean longDistance, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double speed, int... data)
    {
        BoundsPacket packet = new BoundsPacket(type, longDistance, (float)x, (float)y, (float)z, (float)offsetX, (float)offsetY, (float)offsetZ, (float)speed, count, data);
        double range = longDistance ? 256.0D : 32.0D;

        for (Object o : this.players)
        {
            if (o instanceof ClientPlayer && ((ClientPlayer)o).connection != null && ((ClientPlayer)o).getDistanceSq(x, y, z) <= range * range)
            {
                ((ClientPlayer)o).connection.sendPacket(packet);
            }
        }
    }

    /**
     * An event (a block broken, a sound) also goes to the players near pos, within 64 blocks
     * (chosen for this build), but not to the player who caused it: his client showed it already.
     */
    @Override
    public void playEvent(AbstractAnimatedWidget player, int type, Vec3 pos, int data)
    {
        super.playEvent(player, type, pos, data);
        DataEntry2 packet = new DataEntry2(type, pos, data, false);
        for (Object o : this.players)
        {
            if (o != player && o instanceof ClientPlayer && ((ClientPlayer)o).connection != null && ((ClientPlayer)o).getDistanceSq(pos.getX(), pos.getY(), pos.getZ()) <= 64.0D * 64.0D)
            {
                ((ClientPlayer)o).connection.sendPacket(packet);
            }
        }
    }

    /** The world ticks, then the players are sent the changed blocks of the chunks they watch and what changed of the entities they see. */
    @Override
    public void tick()
    {
        super.tick();
        if (this.playerChunks != null)
        {
            this.playerChunks.tick();
        }
        this.entityTracker.updateCheckers();
    }
}
