/*
 * Abstract widget subtype that only forwards its World2 to the superclass.
 */
package unnamed;

public abstract class AbstractRegistryEntry extends AbstractAnimatedWidget {
    private static final String classId = "CL_00001665";

    public AbstractRegistryEntry(World2 world) {
        super(world);
    }
}
