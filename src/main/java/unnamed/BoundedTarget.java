/*
 * Sends its owner toward a nearby position found by TargetUtils when the owner has a revenge
 * target or its rare roll comes up true. canUse finds and stores the position, start hands it to
 * the owner's navigator with maxDistance, and the task lasts while navigation is in progress.
 */
package unnamed;

public class BoundedTarget extends AbstractSlot2
{

    private AbstractSteeringTask source;
    protected double maxDistance;
    private double lowerX;
    private double lowerY;
    private double lowerZ;

    private static final String CLASS_ID = "CL_00001604";

    public BoundedTarget(AbstractSteeringTask source, double maxDistance)
    {

        this.source = source;
        this.maxDistance = maxDistance;
        this.setIndex(1);
    }

    @Override
    public boolean canUse()
    {

        Vec32 pos;

        // With neither condition met, no position search is made.
        if (this.source.getRevengeTarget() == null && this.source.isRareRoll() == false) {
            return false;
        }

        pos = TargetUtils.findTarget(this.source, 5, 4);

        if (pos == null) {
            return false;
        } else {
            // Saved so that start, which follows a true canUse, moves to this exact point.
            lowerX = pos.xCoord;
            lowerY = pos.yCoord;
            lowerZ = pos.zCoord;
            return true;
        }

    }

    @Override
    public void start()
    {
        this.source.getNavigator()
                .moveTo(lowerX, lowerY, lowerZ, maxDistance);
    }

    @Override
    public boolean canContinueToUse()
    {
        // Continues until the navigator reports the move done.
        return !this.source.getNavigator()
                .isDone();
    }

}
