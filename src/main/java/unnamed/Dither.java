/*
 * On impact, passes this body and its thrower to a hit widget with a zero amount, sometimes spawns
 * decoration entities, always emits puff particles, then removes itself. Spawning and removal
 * happen only where the world is not remote, but particles appear on every side.
 */
package unnamed;

public class Dither extends AbstractPhysicsBody
{
    private static final String CLASS_ID = "CL_00001724";
    public static boolean enabled;

    public Dither(World2 world)
    {
        super(world);
    }

    public Dither(World2 world, ParticleEmitter emitter)
    {
        super(world, emitter);
    }

    public Dither(World2 world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    @Override
    protected void resolveSource(Payload payload)
    {
        if (payload.widget != null)
        {
            payload.widget.reduceDamage(Damage.create(this, this.getThrower()), 0.0F);
        }

        // One impact in eight spawns anything.
        if (!world.isRemote && this.random.nextInt(8) == 0)
        {
            int qty = 1;

            // One in thirty-two of those spawns four, so four appear on 1/256 of impacts.
            if (random.nextInt(32) == 0)
            {
                qty = 4;
            }

            for (int i = 0; i < qty; i++)
            {

                DecorationFeature f = new DecorationFeature(world);
                f.setAge(-24000);
                f.setPosition(this.posX, this.posY, this.posZ, this.yaw, 0f);
                world.spawnEntity(f);
            }
        }

        double speed = 0.08;
        // Each velocity component is (nextFloat() - 0.5) * 0.08, within -0.04 to 0.04; for
        // example, 0.75 gives 0.02.
        for (int i = 0; i < 8; i++)
        {
            // shell bits: puff particles (kind chosen for this build)
            world.spawnParticles(ParticleType.PUFF, this.posX, this.posY, this.posZ, (this.random.nextFloat() - 0.5) * 0.08, (this.random.nextFloat() - 0.5) * 0.08, (this.random.nextFloat() - 0.5) * 0.08);
        }

        if (!world.isRemote)
        {
            this.remove();
        }
    }
}
