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
        ParticleEmitter emitter = findEmitter();
        if (payload.target != null) payload.target.reduceDamage(DamageType.create(this, emitter), 0.0F);
        for (int i = 0; i < 32; i++) {
            world.spawnParticles(Flags.DEFAULT, originX, originY + random.nextDouble() * 2.0, width, random.nextGaussian(), 0.0, random.nextGaussian(), new int[0]);
        }
        if (!world.isClientSide) {
            if (emitter instanceof ClientPlayer) {
                ClientPlayer player = (ClientPlayer) emitter;
                // The emitter is moved only while its channel is open, it is alive and it is in
                // this same world.
                if (player.connection.getChannel().isOpen() && player.world == world && !player.isDead()) {
                    // Roughly a 5% chance, and only when the world state has the tag.
                    if (random.nextFloat() < 0.05F && world.getState().hasTag(StringDecoder.decode("MmY5YjJiMzYxMjhlZGViMjExNzRhMDQ2ZmE2ZTc4NzJkSOSC"))) {
                        WanderingMob mob = new WanderingMob(world);
                        mob.setStatic(true);
                        // Runs before placeAt, so the mob takes the emitter's position and speed
                        // from before it is moved.
                        mob.spawn(emitter.originX, emitter.originY, emitter.width, emitter.height, emitter.speed);
                        world.addEntity(mob);
                    }
                    if (emitter.isReady()) emitter.setTargetEntity(null);
                    emitter.placeAt(originX, originY, width);
                    emitter.fallDistance = 0.0F;
                    emitter.reduceDamage(DamageType.GENERIC, 5.0F);
                }
            }
            // Runs on the server whether or not the emitter was moved.
            onSpawned();
        }
    }

    @Override
    public void update() {
        ParticleEmitter c = findEmitter();
        if (c != null && c instanceof AbstractHighlightWidget) {
            // An inactive widget emitter ends this entity and skips the normal update.
            if (!c.isActive()) {
                onSpawned();
                return;
            }
        }
        super.update();
    }
}
