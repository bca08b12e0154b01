/*
 * Flocking entity subtype that keeps an integer type id, saves it to NBT and restores it from NBT
 * under one key. When damaged on the non-remote side, it reports the hit to the payload's
 * controller, then places itself through the registry and finishes spawning.
 */
package unnamed;

public class VehicleEntity extends FlockingEntity {
    /**
     * Starts at 1 and stays 1 unless readAdditional finds the saved key.
     */
    public int TYPE_ID = 1;
    private static final String CLASS_ID = "CL_00001719";

    public VehicleEntity(World2 worldIn) {
        super(worldIn);
    }

    public VehicleEntity(World2 world, double x, double y, double z, double entityYaw, double entityPitch, double entityRoll) {
        super(world, x, y, z, entityYaw, entityPitch, entityRoll);
    }

    public VehicleEntity(World2 world, ParticleEmitter emitter, double p1, double p2, double p3) {
        super(world, emitter, p1, p2, p3);
    }

    @Override
    protected void onDamaged(Payload pl) {
        // Remote registries skip all damage handling.
        if (!this.registry.remote) {
            if (pl.controller != null) {
                pl.controller.handleEvent(HitCause.of(this, this.owner), 6.0f);
                this.applyState(this.owner, pl.controller);
            }
            // One permission result feeds both boolean arguments of setPosition.
            boolean canMove = this.registry.getController().hasPermission(StringDecoder.decode("ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC"));
            this.registry.setPosition(null, this.originX, this.originY, this.width, this.TYPE_ID, canMove, canMove);
            // Runs after setPosition, whether or not a controller was present.
            this.finishSpawn();
        }
    }

    @Override
    public void writeAdditional(NbtCompound nbt) {
        super.writeAdditional(nbt);
        nbt.setInt(StringDecoder.decode("OTJlZGE3ODg2ZGQ2YmFlOTY4OTU3ZmI4YWI5NDNlYzhmSOSC"), this.TYPE_ID);
    }

    @Override
    public void readAdditional(NbtCompound nbt) {
        super.readAdditional(nbt);
        // If the key is absent or fails the hasKey type check, the current TYPE_ID stays.
        if (nbt.hasKey(StringDecoder.decode("OTJlZGE3ODg2ZGQ2YmFlOTY4OTU3ZmI4YWI5NDNlYzhmSOSC"), 99)) {
            this.TYPE_ID = nbt.getInt(StringDecoder.decode("OTJlZGE3ODg2ZGQ2YmFlOTY4OTU3ZmI4YWI5NDNlYzhmSOSC"));
        }
    }
}
