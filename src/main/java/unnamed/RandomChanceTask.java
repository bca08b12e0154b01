/*
 * Task bound to one World. It is usable while that world is busy or blocked. When detached, it may
 * trigger the world's emitter, then always sets the motion range.
 */
package unnamed;

class RandomChanceTask extends AbstractSlot2
{
    private World ownerRef;
    private static final String logger = "CL_00002201";
    final World world;
    
    public RandomChanceTask(final World blurrySprinkler) {
        super();
        this.world = blurrySprinkler;
        this.ownerRef = this.world;
        this.setIndex(5);
        blurrySprinkler.getHandler().setActive(true);
    }
    
    @Override
    public boolean canUse() {
        return this.ownerRef.isBusy() || this.ownerRef.isBlocked();
    }
    
    @Override
    public void onDetach() {
        // nextFloat is uniform in [0,1), so emission happens about 80% of the time.
        if (this.ownerRef.getRandom().nextFloat() < 0.8f) {
            this.ownerRef.getEmitter().emit();
        }
        this.ownerRef.getMotion().setRange(1.2);
    }
}
