package unnamed;

/**
 *
 * Emits a colored particle at the given position.
 *
 */
public class ShapeFactory10 implements Emitter {
    
    @Override
    public JitteredBoxModel emit(int u, World2 world, double x1, double y1, double z1, double x, double y, double z, int... args) {
        // the item is the kind's argument (its id); an unknown id shows nothing
        EntryRegistry5 item = EntryRegistry5.getById(args[0]);
        return item == null ? null : new ColoredParticle(world, x1, y1, z1, item);
    }
    private static final String classId = "CL_00002614";
}
