/*
 * Usable while its genome is in water or lava; construction activates the genome's navigator,
 * which must be a VoxelRayTracer or the cast throws.
 */
package unnamed;

public class ChanceTask
        extends AbstractSlot2 {
    private static final String ID = "CL_00001584";
    private AbstractGenome holder;

    public ChanceTask(AbstractGenome genome) {
        this.holder = genome;
        this.setIndex(4);
        ((VoxelRayTracer)genome.getNavigator()).setActive(true);
    }

    @Override
    public boolean canUse() {
        return this.holder.isInWater() || this.holder.isInLava();
    }

    @Override
    public void onDetach() {
        // nextFloat lies in [0,1), giving roughly an 80% jump chance.
        if (this.holder.getRandom().nextFloat() < 0.8f) {
            this.holder.getJumpHelper().activate();
        }
    }
}
