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

    /** The world ticks, then the players are sent what changed of the entities they see. */
    @Override
    public void tick()
    {
        super.tick();
        this.entityTracker.updateCheckers();
    }
}
