package unnamed;

public class FelineEntity extends AbstractEntity {

    public void setTarget(AudioChannel target) {
        this.target = target;
    }
    
    public float getProgress(float partialTicks) {
        // Zero cooldown returns 0 instead of dividing by zero; e.g. tick 5, partial 0.5, cooldown
        // 10 gives 0.55.
        return this.attackCooldown == 0 ? 0 : (this.tickCounter + partialTicks) / this.attackCooldown;
    }
    
    public void setHeadingAngle(double rad) {
        this.getTracker().isWithinRadius(rad);
        this.motion.applyRandomSpread(this.motion.getOffset(), this.motion.getHeading(), this.motion.getSpread(), rad);
    }

    public void applyState(boolean enabled, AudioChannel channel) {
        super.applySitting(enabled);
        if (enabled) {
            this.setHeadingAngle(1.5D * channel.getSpeed());
            // The last factor falls between 0.64 and 0.96.
            this.setVelocity(this.getBaseVelocity(), this.getJitter(), ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) * 0.8F);
        } else if (this.target == AudioChannel.UNSET) {
            this.target = AudioChannel.DEFAULT;
        }

        this.sitting = enabled;
    }
    
    public void reset(AudioChannel channel) {
        this.applyState(true, channel);
        // Cooldown and counter restart after the state change, so progress begins at 0.
        this.attackCooldown = channel.getCooldown();
        this.tickCounter = 0;
    }
    
    public boolean isSitting() {
        return this.sitting;
    }

    @Override
    protected void onReset() {
        super.onReset();
        this.dataWatcher.putData(18, Byte.valueOf((byte) 0));
    }
}
