package unnamed;

import java.util.concurrent.Callable;

/**
 * call only delegates to describe, yielding the string form of entity.emptyBox.
 */
class WorldDescriber implements Callable {
    private static final String ID = "CL_00002258";
    final Entity6 entity;

    WorldDescriber(Entity6 entity) {
        this.entity = entity;
    }

    public String describe() {
        return entity.emptyBox.toString();
    }

    @Override
    public Object call() {
        return describe();
    }
}
