/*
 * Makes an owner whose spawn ticks are negative walk toward the nearest same-class entity whose
 * spawn ticks are zero or more. canUse searches a box grown 8 horizontally and 4 vertically and
 * stores the target. canContinueToUse keeps it while it lives and stays 3 to 16 units away.
 * onDetach reissues the move on a cooldown, and stop clears the target.
 */
package unnamed;

import java.util.List;

public class RandomStrollGoal extends AbstractSlot2 {

    AbstractEntity owner;
    AbstractEntity target;
    double range;

    private int cooldown;
    private static final String ID = "CL_00001586";

    public RandomStrollGoal(AbstractEntity owner, double range) {
        this.owner = owner;
        this.range = range;
    }

    @Override
    public boolean canUse() {
        if (owner.getSpawnTicks() >= 0)
            return false;
        List list = owner.world.getEntities(owner.getClass(), owner.getBoundingBox().inflate(8.0D, 4.0D, 8.0D));
        AbstractEntity nearest = null;
        double nearestDistance = Double.MAX_VALUE;

        // pick the closest entity of the same class whose rank is not negative
        for (AbstractEntity candidate : (List<AbstractEntity>) list) {
            // This filter also drops the owner itself, since the guard above ensured its own spawn
            // ticks are negative.
            if (candidate.getSpawnTicks() >= 0) {
                double distance = owner.getDistanceSqToEntity(candidate);
                // Using <= means the later of two equally distant candidates wins.
                if (distance <= nearestDistance) {
                    nearestDistance = distance;
                    nearest = candidate;
                }
            }
        }

        if (nearest == null) {
            return false;
        }

        // Distances are squared, so 9.0 means within 3 units, already close enough.
        if (nearestDistance < 9.0D) {
            return false;
        }

        target = nearest;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (owner.getSpawnTicks() >= 0)
            return false;

        if (!target.isAlive())
            return false;

        double d = owner.getDistanceSqToEntity(target);
        // Squared bounds: 9.0 is 3 units and 256.0 is 16 units.
        return d >= 9.0D && d <= 256.0D;
    }

    @Override
    public void start() {
        cooldown = 0;
    }

    @Override
    public void stop() {
        target = null;
    }

    @Override
    public void onDetach() {
        // start sets the cooldown to 0, so the first call moves at once; after that a move is sent
        // every tenth call.
        --cooldown;
        if (cooldown <= 0) {
            cooldown = 10;
            owner.getNavigator().moveTo(target, range);
        }
    }
}
