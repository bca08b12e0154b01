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
    private final Map entitiesById = Maps.newHashMap();

    public ClientWorld() {
        super(null, true);
    }

    /** Adds the entity the server knows under id; one held under that id before leaves first. */
    public void addEntity(int id, AbstractAnimatedWidget entity) {
        this.removeEntity(id);
        this.entitiesById.put(id, entity);
        this.spawnEntity(entity);
    }

    /** Takes the entity of the server's id out of the world; returns it, or null if none. */
    public AbstractAnimatedWidget removeEntity(int id) {
        AbstractAnimatedWidget entity = (AbstractAnimatedWidget) this.entitiesById.remove(id);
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
        AbstractAnimatedWidget entity = (AbstractAnimatedWidget) this.entitiesById.get(id);
        return entity != null ? entity : super.getEntity(id);
    }

    public List getLoadedEntities() {
        return this.entities;
    }
}
