/*
 * Makes the owner look at a nearby target holding an acceptable item. shouldTarget picks the
 * nearest target within range, resetTimer marks the owner interested and starts a countdown,
 * onDetach turns its gaze toward the target's eyes and ticks down, isExpired stays true while the
 * target lives, stays in range, holds a valid item and ticks remain, and clearTarget ends
 * interest.
 */
package unnamed;

public class TimedTargetTask extends EntityTask {
    private AnimationState owner;
    private TargetEntity target;
    private World2 world;

    private float range;
    private int tickCounter;

    private static final String CLASS_ID = "CL_00001576";

    public TimedTargetTask(AnimationState owner, float range) {
        this.owner = owner;
        this.world = owner.world;
        this.range = range;
        this.setControlFlags(2);
    }

    @Override
    public boolean shouldTarget() {
        this.target = this.world.getNearestTarget((AbstractAnimatedWidget) this.owner, (double) this.range);
        return this.target == null ? false : this.isValidTarget(this.target);
    }

    @Override
    public boolean isExpired() {
        // Compares squared distances, so range 8 allows up to 64.
        return !this.target.isAlive() ? false : this.owner.distanceSqTo(this.target) > this.range * this.range ? false : this.tickCounter > 0 && this.isValidTarget(this.target);
    }

    @Override
    public void resetTimer() {
        this.owner.setInterested(true);
        // Lasts between 40 and 79 ticks
        this.tickCounter = 40 + this.owner.getRandom().nextInt(40);
    }

    @Override
    public void clearTarget() {
        this.owner.setInterested(false);
        this.target = null;
    }

    @Override
    public void onDetach() {
        // Needs a non-null target, so it only runs between shouldTarget succeeding and
        // clearTarget.
        this.owner.getLookControl().setLookPosition(this.target.x, this.target.y 
                + this.target.getEyeHeight(), this.target.z, 10.0F, this.owner.getVerticalLookSpeed());
        this.tickCounter--;
    }

    // True when the target holds the treat item (only while the owner is not tamed) or an item the owner accepts
    private boolean isValidTarget(TargetEntity c) {
        ItemStack c1 = c.inventory.getHeldItem();
        // An empty hand never counts.
        return c1 == null ? false : !this.owner.isTamed() && c1.getItem() == ItemTypes.TREAT ? true : this.owner.isBreedingItem(c1);
    }
}
