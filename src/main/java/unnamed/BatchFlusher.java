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

    public BatchFlusher(Sampler chunkLoader)
    {
        super(chunkLoader, false);
        this.entityTracker = new EntityTracker2(this);
    }

    /** The server this world belongs to. */
    public CommandRegistry2 getSettings()
    {
        return CommandRegistry2.getInstance();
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

    /** The world ticks, then the players are sent what changed of the entities they see. */
    @Override
    public void tick()
    {
        super.tick();
        this.entityTracker.updateCheckers();
    }
}
