/*
 * A thrown body that, on impact, hits any target with zero damage and shows particles, and on the
 * server moves a ClientPlayer thrower to the impact point. Both the impact handler and tick end
 * the body through onSpawned, tick doing so early once an AbstractHighlightWidget thrower is no
 * longer alive.
 */
package unnamed;

public class SpawnableEntity extends AbstractPhysicsBody {

    private static final String CLASS_ID = "CL_00001725";

    public SpawnableEntity(World2 world, ParticleEmitter emitter) {
        super(world, emitter);
    }

    public SpawnableEntity(World2 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void resolveSource(Payload payload) {
        ParticleEmitter emitter = getThrower();
        // The hit is credited to this body and its thrower, with an amount of zero.
        if (payload.widget != null) payload.widget.reduceDamage(Damage.create(this, emitter), 0.0F);
        // Each of the 32 particles starts up to 2 units above posY, with random sideways velocity
        // on x and z.
        for (int i = 0; i < 32; i++) {
            world.spawnParticles(ParticleType.TELEPORT, posX, posY + random.nextDouble() * 2.0, posZ, random.nextGaussian(), 0.0, random.nextGaussian(), new int[0]);
        }
        if (!world.isClientSide) {
            if (emitter instanceof ClientPlayer) {
                ClientPlayer player = (ClientPlayer) emitter;
                // The thrower is moved only while its connection is open, it is in this world and
                // alive.
                if (player.connection.networkClient.isOpen() && player.world == world && player.isAlive()) {
                    // Roughly a 5% roll, and only when the named game rule is on.
                    if (random.nextFloat() < 0.05F && world.getGameRules().getBoolean(StringDecoder.decode("MmY5YjJiMzYxMjhlZGViMjExNzRhMDQ2ZmE2ZTc4NzJkSOSC"))) {
                        WanderingMob mob = new WanderingMob(world);
                        mob.setAggressive(true);
                        mob.setPosition(emitter.posX, emitter.posY, emitter.posZ, emitter.yaw, emitter.pitch);
                        world.addEntity(mob);
                    }
                    // The thrower is dismounted first, so the move applies to it and not to what
                    // it rides.
                    if (emitter.ridingEntity != null) emitter.mountEntity(null);
                    emitter.setPositionAndUpdate(posX, posY, posZ);
                    // Fall distance is cleared, then a flat 5 points of FALL damage is applied.
                    emitter.fallDistance = 0.0F;
                    emitter.reduceDamage(StyleModifier.FALL, 5.0F);
                }
            }
            // Runs on the server even when the thrower was not moved.
            onSpawned();
        }
    }

    @Override
    public void tick() {
        ParticleEmitter c = getThrower();
        if (c != null && c instanceof AbstractHighlightWidget) {
            if (!c.isAlive()) {
                onSpawned();
                return;
            }
        }
        super.tick();
    }
}
