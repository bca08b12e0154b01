package unnamed;

public class ConfidenceCheck extends BoatEntity {

    @Override
    public void applyDamping() {
        if (world.canSpawnParticles) {
            for (int i = 0; i < 2; ++i) {
                // Vertical velocity is never positive, so smoke only sinks or stays level.
                world.addParticle(ParticleType.SMOKE, this.posX + (random.nextDouble() - 0.5D) * this.spread, this.posY + random.nextDouble() * this.scale - 0.25D, this.posZ + (random.nextDouble() - 0.5D) * this.spread, (random.nextDouble() - 0.5D) * 2.0D, -random.nextDouble(), (random.nextDouble() - 0.5D) * 2.0D, new int[0]);
            }
        }

        this.movementFlag = false;
        super.applyDamping();
    }

    @Override
    protected void updateMovement() {
        if (this.isDamageTick()) {
            this.applyDamage(DamageSource.GENERIC, 1.0F);
        }

        // An unprovoked active state clears with a 1-in-100 chance per call.
        if (this.isActive() && !this.provoked && this.random.nextInt(100) == 0) {
            this.setActive(false);
        }

        if (world.isClient()) {
            float f2 = this.getThunderStrength(1.0F);
            // Needs thunder strength above 0.5; the chance per call is (f2 - 0.4) * 2 / 30, so
            // strength 1.0 gives 1.2 / 30 = 4%.
            if (f2 > 0.5F && this.world.isSpaceFree(new Vec3(this)) && this.random.nextFloat() * 30.0F < (f2 - 0.4F) * 2.0F) {
                this.detach((ParticleEmitter) null);
                this.setActive(false);
                this.provoked = false;
                this.randomOffset();
            }
        }

        super.updateMovement();
    }
}
