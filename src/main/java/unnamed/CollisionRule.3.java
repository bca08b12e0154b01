package unnamed;

public class CollisionRule extends AbstractAnimatedWidget{

    @Override
    public void updateMetrics(double left, double width, double screenWidth, float name, float distance, int currentDepth, boolean initial) {
        // An initial update with no target falls through to the pending path, including the
        // distance check when inactive.
        if (initial && this.target != null) {
            // Jump straight to the new position and clear all pending steps.
            this.lastLimit = left;
            this.targetX = left;
            this.targetZ = width;
            this.width = width;
            this.height = screenWidth;
            this.anchorX = screenWidth;
            this.lastAnchorY = name;
            this.anchorY = distance;
            this.mode = 0;
            this.applyPosition(left, width, screenWidth);
            this.prevSpeed = 0.0;
            this.currentSpeed = 0.0;
            this.fallDistance = 0.0;
            this.depth = 0.0;
            this.targetMass = 0.0;
            this.mass = 0.0;
        } else {
            if (this.active)
                this.mode = currentDepth + 5;
            else {
                // Ignore moves of one unit or less.
                double dx = left - this.lastLimit;
                double dy = width - this.targetZ;
                double dz = screenWidth - this.height;
                // Squared length against 1.0 avoids a square root; a move of (0.6, 0.8, 0) is
                // exactly 1 and is dropped.
                if (dx * dx + dy * dy + dz * dz <= 1.0) return;
                this.mode = 3;
            }
            // Nothing is applied here; only the pending fields change.
            this.pendingLimit = left;
            this.pendingTargetX = width;
            this.radius = screenWidth;
            this.pendingLastAnchorY = name;
            this.pendingAnchorY = distance;
            this.currentSpeed = this.prevSpeed;
            this.depth = this.fallDistance;
            this.mass = this.targetMass;
        }
    }

}
