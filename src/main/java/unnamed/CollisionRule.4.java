package unnamed;

public class CollisionRule extends AbstractAnimatedWidget {

    // Each value is also kept in a second field.
    @Override
    public void setPosition(double anchorX, double depth, double mass) {
        // After this call each pair matches: anchorX/lastPitch, depth/prevSpeed,
        // mass/fallDistance.
        this.anchorX = anchorX;
        this.lastPitch = anchorX;

        this.depth = depth;
        this.prevSpeed = depth;

        this.mass = mass;
        this.fallDistance = mass;
    }
}
