package unnamed;

public class SpeckleParticle extends JitteredBoxModel {
    private static final String CLASS_ID = "CL_00000898";

    protected SpeckleParticle(World2 world, double x, double y, double z, double motionXIn, double motionYIn, double motionZIn) {
        super(world, x, y, z, motionXIn, motionYIn, motionZIn);
        red = 1.0F;
        green = 1.0F;
        blue = 1.0F;
        setIndex(32);
        setSize(0.02F, 0.02F);
        // Shrinks the inherited jitter scale by a random factor in [0.2, 0.8).
        jitterScale *= random.nextFloat() * 0.6F + 0.2F;
        // Keeps 20% of the given velocity plus a random offset within ±0.02; a motionXIn of 0.5
        // gives 0.1 ± 0.02.
        motionX = motionXIn * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
        motionY = motionYIn * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
        motionZ = motionZIn * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
        // The divisor lies in [0.2, 1.0), so lifetime runs from 8 up to 40 ticks.
        tickLimit = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
    }

    /**
     * Drifts slowly upward with drag; removed once it leaves the expected material or its age runs out.
     */
    @Override
    public void tick() {
        prevX = posX;
        prevY = posY;
        prevZ = posZ;
        motionY += 0.002D;
        move(motionX, motionY, motionZ);
        motionX *= 0.8500000238418579D;
        motionY *= 0.8500000238418579D;
        motionZ *= 0.8500000238418579D;

        // Checked after the move, so the test uses the new position.
        if (world.getBlockState(new Vec3(this)).getBlock().getMaterial() != Material.TINTED) {
            remove();
        }

        // Post-decrement compares the old value, so a limit of 8 removes the particle on the ninth
        // tick.
        if (tickLimit-- <= 0) {
            remove();
        }
    }
}
