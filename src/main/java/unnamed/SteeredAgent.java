/*
 * Eases an angle toward a target and maps it onto one inherited segment, drawing that segment when
 * its index changes; onUpdate calls steer with the player's target, or paused without a world.
 */
package unnamed;

public class SteeredAgent extends CacheEntry {

    /**
     * The relative rotation angle compared to world coordinates + player facing
     */
    public double angle;
    public double angularVelocity;

    public static String label;

    private static final String registryKey = "CL_00001071";

    public SteeredAgent(String name){
        super(name);
        label = name;
    }

    @Override
    public void onUpdate() {
        final AppBootstrap app = AppBootstrap.getInstance();
        if (app.world != null && app.player != null) {
            steer(app.world, app.player.targetX, app.player.targetZ, app.player.targetYaw, false, false);
        } else {
            steer(null, 0, 0, 0, true, false);
        }
    }

    public void steer(World2 w, double px, double pz, double yaw, boolean paused, boolean immediate) {
        // An empty segments list would make the modulo below divide by zero.
        if (segments.isEmpty()) {
            return;
        }
        double desiredAngle = 0.0D;
        if (w != null && !paused) {
            Vec3 vHead = w.getLookVec();
            double localYaw = yaw % 360.0D - 90.0D;
            desiredAngle = -((localYaw * Math.PI / 180.0D) - Math.atan2(vHead.getZ() - pz, vHead.getX() - px));
            // While the pathfinder is not stuck, the aimed angle is replaced by a random one in
            // [0, 2π).
            if (!w.pathfinder.isStuck()) {
                desiredAngle = Math.random() * Math.PI * 2.0D;
            }
        }
        if (immediate) {
            this.angle = desiredAngle;
        } else {
            double delta = desiredAngle - this.angle;
            // wrap the difference into [-PI, PI)
            while (delta < -Math.PI) {
                delta += Math.PI * 2D;
            }
            while (delta >= Math.PI) {
                delta -= Math.PI * 2D;
            }
            // A delta of 2 clamps to 1, so a resting velocity becomes 0.1, then 0.08 after
            // damping.
            delta = MathUtil.clamp(delta, -1.0D, 1.0D);
            this.angularVelocity += delta * 0.1D;
            this.angularVelocity *= 0.8D;
            this.angle += this.angularVelocity;
        }
        // With 8 segments, π/2 gives (int)(8*1.25)=10, and 10 % 8 = 2.
        int focus = (int) ((double) segments.size() * (this.angle / (Math.PI * 2D) + 1.0D)) % segments.size();
        // Below -2π the remainder is negative: -3π gives -4, lifted here to 4.
        while (focus < 0) {
            focus = (focus + segments.size()) % segments.size();
        }
        // Redraws only on an index change.
        if (focus != this.angleKey) {
            this.angleKey = focus;
            Renderer.drawSegment((int[][]) segments.get(angleKey), classId, blueFactor, origin, ResourceLocation3, false, false);
        }
    }

}
