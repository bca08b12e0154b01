/*
 * A world entity that owns a spawner and passes its persistence, events and ticks on to it.
 */
package unnamed;

public class WorldEntity extends AbstractContactSolver {

    /**
     * Built at field initialisation with this entity as its owner, so the spawner's state lives
     * and is saved with the entity.
     */
    private final AbstractSpawner wrapper = new DelegatingWrapper(this);
    private static final String classId = "CL_00001678";
    
    public WorldEntity(World2 worldIn) {
        super(worldIn);
    }

    public WorldEntity(World2 worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    @Override
    public ActionState getActionState() {
        return ActionState.SPAWNER;
    }

    @Override 
    public KeyedStore getDefaultState() {
        return Blocks.SPAWNER.defaultState();
    }
    
    @Override 
    protected void readFromNbt(NbtCompound tagCompund) {
        super.readFromNbt(tagCompund);
        // The superclass reads its own data first, and the spawner then reads from the same
        // compound.
        wrapper.readFromNbt(tagCompund);
    }

    @Override 
    protected void writeToNbt(NbtCompound tagCompound) {
        super.writeToNbt(tagCompound);
        // Both halves write into one compound, so their keys share one namespace.
        wrapper.writeToNbt(tagCompound);
    }

    @Override 
    public void onEvent(byte id) {
        // Events go only to the spawner; the superclass handler is not called.
        wrapper.onEvent(id);
    }

    @Override 
    public void tick() {
        super.tick();
        // The spawner ticks after the superclass's own tick logic in the same call.
        wrapper.tick();
    }

    public AbstractSpawner getSpawner() {
        return wrapper;
    }

}
