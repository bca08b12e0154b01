package unnamed;

public class AnimationState extends AbstractUuidEntity {

    @Override
    public void tick() {
        super.tick();
        this.prevTiltProgress = this.tiltProgress;
        if (this.isTilting()) {
            // Closes 40% of the remaining gap each tick, easing toward 1 or 0 without reaching it.
            this.tiltProgress += (1.0F - this.tiltProgress) * 0.4F;
        } else {
            this.tiltProgress += (0.0F - this.tiltProgress) * 0.4F;
        }

        // Getting wet cancels any shake and resets its timers.
        if (this.isWet()) {
            this.wet = true;
            this.shaking = false;
            this.shakeTime = 0.0F;
            this.prevShakeTime = 0.0F;
        } else if ((this.wet || this.shaking) && this.shaking) {
            // shakeTime is 0 only on a shake's first tick, so the sound plays once.
            if (this.shakeTime == 0.0F) {
                this.playSound(StringDecoder.decode("MTE0NWRkNjE1NjViYzdjM2RkNTIyNjU1MzViNjI5N2MzZTYzOTI3OGZiSOSC"),
                        this.getSoundVolume(),
                        (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
            }

            this.prevShakeTime = this.shakeTime;
            this.shakeTime += 0.05F;
            // At 0.05 per tick, a shake lasts about 41 ticks.
            if (this.prevShakeTime >= 2.0F) {
                this.wet = false;
                this.shaking = false;
                this.prevShakeTime = 0.0F;
                this.shakeTime = 0.0F;
            }

            // Splash particles around the body while the shake is in progress
            if (this.shakeTime > 0.4F) {
                float spread = (float) this.getBoundingBox().minY;
                // Peaks at 7 near shakeTime 0.9; past 1.4 the sine turns negative and nothing
                // spawns.
                int count = (int) (MathUtil.sin((this.shakeTime - 0.4F) * 3.1415927F) * 7.0F);

                for (int index = 0; index < count; index++) {
                    float offsetX = (this.random.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
                    float offsetY = (this.random.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
                    this.world.spawnParticle(ParticleType.SPLASH, this.posX + offsetX, spread + 0.8F,
                            this.posZ + offsetY, this.motionX, this.motionY, this.motionZ, new int[0]);
                }
            }
        }
    }
}
