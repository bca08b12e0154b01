package unnamed;

public class TargetAimer {
    public AbstractHighlightWidget target;
    public PathFinder pathFinder = new PathFinder(new RoomGenerator());
    private float targetYaw;
    
    public TargetAimer(String _target) {
        for(Object o : Game.getSession().world.entities) {
            if(o instanceof AbstractHighlightWidget && o != null) {
                AbstractHighlightWidget w = (AbstractHighlightWidget)o;
                // The loop does not break, so the last matching entity wins.
                if (!w.getController().contains(_target)) {
                    continue;
                } else {
                    target = w;
                }
            }
        }
        if (target != null) {
            aimAtTarget();
            // These fields are static, so each new instance overwrites the previous result.
            float[] rotations = getAimAngles(target.getPositionVector());
            resultYaw = rotations[0];
            resultPitch = rotations[1];
        }
    }
    
    // Moves the player toward the next point of the path to the target
    public void aimAtTarget() {
        // The .5 offsets aim at the centre of the target's cell. Movement stops once within .3 of
        // that centre.
        if (Game.getSession().player.getDistance(target.posX + .5, target.posY + .5, target.posZ + .5) > .3d) {
            Path path = pathFinder.findPath(Game.getSession().world, Game.getSession().player, target, 40);
            // Path point 1 is only read when the current path index is above 1.
            if (path != null && path.getCurrentPathIndex() > 1) {
                PackedPoint3 p = path.getPathPoint(1);
                targetYaw = getAimAngles(new Vec32(p.cellX + .5, p.cellY + .5, p.cellZ + .5))[0];
                double speed = .26;
                // Motion is zeroed first so the new speed replaces any earlier motion instead of
                // adding to it.
                Game.getSession().player.motionZ = 0;
                Game.getSession().player.motionX = 0;
                Game.getSession().player.motionX -= speed * (Math.sin((this.targetYaw * 3.1415927F / 180F)));
                Game.getSession().player.motionZ += speed * (Math.cos((this.targetYaw * 3.1415927F / 180F)));

                if (Game.getSession().player.onGround && Game.getSession().player.collidedHorizontally) {
                    Game.getSession().player.sendUpdate();
                }
            }
        }
    }
    
    public static float wrapDegrees(float value, float angle)
    {
        // Adding 540 before the second modulo keeps the dividend positive, since Java's % keeps
        // the sign of the left operand. The result lies in [-180, 180). For example, value 350 and
        // angle 10 give -20.
        return ((value - angle) % 360f + 540f) % 360f - 180f;
    }
    
    // Yaw and pitch from the player's eyes to the given point
    public float[] getAimAngles(Vec32 p) {
        double x = Game.getSession().player.posX - p.xCoord;
        double y = (Game.getSession().player.posY + Game.getSession().player.getEyeHeight()) - p.yCoord;
        double z = Game.getSession().player.posZ - p.zCoord;
        // Adding 90 degrees makes the motion (-sin, cos) point from the player toward p. Pitch is
        // positive when p is below eye level.
        double yaw = Math.atan2(z, x);
        double pitch = Math.atan2(y, Math.sqrt(Math.pow(x, 2) + Math.pow(z, 2)));
        return new float[] {
                (float) Math.toDegrees(yaw) + 90, (float) Math.toDegrees(pitch)
        };
    }
    
    public static float resultYaw;
    public static float resultPitch;
}
