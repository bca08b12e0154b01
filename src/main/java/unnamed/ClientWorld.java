package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * The world as the client holds it: it has no chunk loader and no generator, its chunks start
 * empty and are filled from the server's packets; the entities the server tells of are kept under
 * the ids the server gave them.
 */
public class ClientWorld extends World2 {
    /** The entities by the ids the server gave them. */
    final Map entries = Maps.newHashMap();

    public ClientWorld() {
        super(null, true);
        // the client keeps the data it is sent (maps...) in memory only
        this.setDataStore(new NamedRegistry());
    }

    /**
     * Gives blocks near (x, y, z) their display tick: 1000 random spots within 16 blocks each
     * tick (numbers chosen for this build).
     */
    public void displayTick(int x, int y, int z) {
        for (int i = 0; i < 1000; ++i) {
            Vec3 pos = new Vec3(x + this.random.nextInt(16) - this.random.nextInt(16), y + this.random.nextInt(16) - this.random.nextInt(16), z + this.random.nextInt(16) - this.random.nextInt(16));
            KeyedStore state = this.getBlockState(pos);
            state.getBlock().clearState(this, pos, state, this.random);
        }
    }

    /** Adds the entity the server knows under id; one held under that id before leaves first. */
    public void addEntity(int id, AbstractAnimatedWidget entity) {
        this.removeEntity(id);
        entity.setId(id);
        this.entries.put(id, entity);
        this.spawnEntity(entity);
    }

    /** Takes the entity of the server's id out of the world; returns it, or null if none. */
    public AbstractAnimatedWidget removeEntity(int id) {
        AbstractAnimatedWidget entity = (AbstractAnimatedWidget) this.entries.remove(id);
        if (entity != null) {
            entity.remove();
            this.entities.remove(entity);
            this.players.remove(entity);
        }
        return entity;
    }

    /** The entity of the server's id, else the one of that id made here. */
    @Override
    public AbstractAnimatedWidget getEntity(int id) {
        AbstractAnimatedWidget entity = (AbstractAnimatedWidget) this.entries.get(id);
        return entity != null ? entity : super.getEntity(id);
    }

    /** The player shown in this world whose profile has the id, or null. */
    public PlayerWithSkin getPlayerByUuid(java.util.UUID id) {
        for (Object entity : this.entities) {
            if (entity instanceof PlayerWithSkin && ((PlayerWithSkin) entity).getProfile().getId().equals(id)) {
                return (PlayerWithSkin) entity;
            }
        }
        return null;
    }

    /** Adds the client's own details to the world's crash report section. */
    @Override
    public CrashSection addWorldInfoToCrashReport(ErrorInfo report) {
        CrashSection section = super.addWorldInfoToCrashReport(report);
        section.addDetail("Server entities", new SummaryTask(this));
        section.addDetail("All entities", new SizeCallable(this));
        section.addDetail("Server type", new ValueCallable3(this));
        return section;
    }

    public List getLoadedEntities() {
        return this.entities;
    }
}
