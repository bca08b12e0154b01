/*
 * A wander goal that picks destinations only while the owner is busy and has no target, and
 * accepts a destination only if it passes the block check in isValidTarget. Stopping clears the
 * owner's hunting flag, and detaching sets hunting depending on whether the goal is paused.
 */
package unnamed;

public class PathGoal extends AbstractWanderGoal {
    
    private final WanderingAnimal owner;
    
    private static final String ID = "CL_00001601";
    
    public PathGoal(WanderingAnimal owner, double speed) {
        super(owner, speed, 8);
        this.owner = owner;
    }
    
    @Override
    public boolean canStart() {
        // Short-circuit order means super.canStart runs only when the owner is busy and has no
        // target.
        return this.owner.isBusy() && !this.owner.hasTarget() && super.canStart();
    }
    
    @Override
    public boolean canContinue() {
        return super.canContinue();
    }
    
    @Override
    public void start() {
        super.start();
        this.owner.getNavigation().setAvoidWater(false);
    }
    
    @Override
    public void stop() {
        super.stop();
        this.owner.setHunting(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.owner.getNavigation().setAvoidWater(false);
        
        // Not paused clears hunting; paused with no target sets it; paused with a target leaves it
        // unchanged.
        if (!this.isPaused()) {
            this.owner.setHunting(false);
        } else if (!this.owner.hasTarget()) {
            this.owner.setHunting(true);
        }
    }
    
    @Override
    protected boolean isValidTarget(World2 level, Vec3 pos) {
        // The block below is checked before the store at pos is read.
        if (!level.canPlaceAt(pos.down())) {
            return false;
        }
        
        KeyedStore store = level.getStore(pos);
        Box kind = store.getKind();
        
        if (kind == BlockKinds.KIND_A) {
            TileEntity te = level.getTileEntity(pos);
            
            // A KIND_A position qualifies only as a chest with openCount below one.
            if (te instanceof ChestInventory && ((ChestInventory)te).openCount < 1) {
                return true;
            }
        } else if (kind == BlockKinds.KIND_B) {
            return true;
        } else if (kind == BlockKinds.KIND_C) {
            StateValue value = store.get(StateKeys.KEY);
            if (value != StateValue.VALUE) {
                return true;
            }
        }
        
        return false;
    }
}
