package unnamed;

import java.util.concurrent.Callable;

/**
 * call only delegates to describe, yielding the string form of the entity it rides.
 */
class WorldDescriber implements Callable {
    private static final String ID = "CL_00002258";
    final AbstractAnimatedWidget entity;

    WorldDescriber(AbstractAnimatedWidget entity) {
        this.entity = entity;
    }

    public String describe() {
        return entity.ridingEntity.toString();
    }

    @Override
    public Object call() {
        return describe();
    }
}
