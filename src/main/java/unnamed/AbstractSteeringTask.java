/*
 * Tethers a creature to the entity returned by getLeashHolder(). On each update with a holder in
 * the same world, it anchors an origin at the holder with radius 5 and adds the movement slot goal
 * once. It then paths toward the holder beyond 4 units, adds a pull beyond 6, and calls
 * updateState beyond 10. When isLoaded() turns false after the goal was added, it removes the
 * goal, sets the navigator flag back and clears the origin.
 */
package unnamed;

import java.util.UUID;

public abstract class AbstractSteeringTask extends AbstractGenome {

    public static final UUID ID = UUID.nameUUIDFromBytes(StringDecoder.decode("YmNhMGM1YTAyODA0M2U2NWFhZGE0MjkxNjgxMjBlZTkyZjAzMzBlZjgySOSC").getBytes());
    public static final NamedItem MODIFIER = new NamedItem(AbstractSteeringTask.ID, StringDecoder.decode("ZDEyYzEzZGNhODBkYTBiNmRmNzBkYTBiMzM5ZTI5MWNiNTQwOGIzYjNhSOSC"), 2.0, 2).setEnabled(false);

    private Vec3 origin = Vec3.ZERO;
    /**
     * A value of -1 is the sentinel for "no origin"; hasOrigin, reset and isWithinRange all test
     * against it.
     */
    private float originIndex = -1F;

    // Movement slots.
    private AbstractSlot2 slot;

    /**
     * Ensures the goal is added only once per tether; the unloaded branch clears it so a later
     * tether adds the goal again.
     */
    private boolean hasPathed;

    // Unused class tag kept from the compiled class.
    private static final String CLASS_TAG = "CL_00001558";

    public AbstractSteeringTask(World2 agent) {
        super(agent);
        this.slot = new VeinFeature(this, 1.0);
    }

    /**
     * The default cost of 0 leaves canStart depending only on the superclass check; an override
     * returning a negative cost blocks starting.
     */
    public float getCost(Vec3 ordinate) {
        return 0F;
    }

    @Override
    public boolean canStart() {
        return super.canStart() && getCost(new Vec3(posX, getBoundingBox().minY, posZ)) >= 0.0F;
    }

    public boolean isActive() {
        return !navigator.isDone();
    }

    public boolean isInRange() {
        return isWithinRange(new Vec3(this));
    }

    public boolean isWithinRange(Vec3 ordinate) {
        // Compares squared distances, so no square root is needed: with radius 5 a point counts as
        // in range while distanceSq is below 25.
        return originIndex == -1F ? true : origin.distanceSq(ordinate) < originIndex * originIndex;
    }

    public void setOrigin(Vec3 origin, int range) {
        this.origin = origin;
        this.originIndex = range;
    }

    public Vec3 getOrigin() {
        return origin;
    }

    public float getOriginIndex() {
        return originIndex;
    }

    public void reset() {
        originIndex = -1F;
    }

    public boolean hasOrigin() {
        return originIndex != -1F;
    }

    @Override
    protected void onUpdate() {
        super.onUpdate();

        if (isLoaded() && getLeashHolder() != null && getLeashHolder().world == world) {
            final AbstractAnimatedWidget target = getLeashHolder();
            // The int casts truncate toward zero, so 3.7 becomes 3 and -2.5 becomes -2.
            setOrigin(new Vec3((int) target.posX, (int) target.posY, (int) target.posZ), 5);

            float distance = distanceTo(target);
            if (isSilent()) {
                if (distance > 10.0F) {
                    updateState(true, true);
                }
                // Silent creatures skip goal setup, pathing and pulling; only the distance-10
                // check still applies.
                return;
            }

            if (!hasPathed) {
                goalSelector.addGoal(2, slot);

                if (getNavigator() instanceof VoxelRayTracer) {
                    ((VoxelRayTracer) getNavigator()).setFilled(false);
                }

                hasPathed = true;
            }

            onTick(distance);

            if (distance > 4.0F) {
                getNavigator().moveTo(target, 1.0);
            }

            // Pull toward the target, growing with the square of the offset.
            if (distance > 6.0F) {
                final double dx = (target.posX - posX) / distance;
                final double dy = (target.posY - posY) / distance;
                final double dz = (target.posZ - posZ) / distance;
                // dx is one component of a unit vector, so it lies in [-1, 1]; with dx 0.5 the
                // added motion is 0.5 × 0.5 × 0.4 = 0.1, and the sign is kept.
                motionX += dx * Math.abs(dx) * 0.4;
                motionY += dy * Math.abs(dy) * 0.4;
                motionZ += dz * Math.abs(dz) * 0.4;
            }

            if (distance > 10.0F) {
                updateState(true, true);
            }
        } else if (!isLoaded() && hasPathed) {
            hasPathed = false;
            goalSelector.removeGoal(slot);

            if (getNavigator() instanceof VoxelRayTracer) {
                ((VoxelRayTracer) getNavigator()).setFilled(true);
            }
            // Clearing the origin makes isWithinRange accept every position again.
            reset();
        }
    }

    protected void onTick(float distance) {}

    /** Whether the creature stays put even when led away (a sitting pet); a plain creature never does. */
    public boolean isSilent() {
        return false;
    }
}
