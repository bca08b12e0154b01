package unnamed;

/**
 * The slime's chase: while it has a living target it turns toward it and keeps hopping at it,
 * with the shorter wait between hops of an angry slime.
 */
class HopAtTarget extends AbstractSlot2 {
    private final World slime;

    HopAtTarget(World slime) {
        this.slime = slime;
        this.setIndex(2);
    }

    @Override
    public boolean canUse() {
        ParticleEmitter target = this.slime.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void onDetach() {
        ParticleEmitter target = this.slime.getTarget();
        double dx = target.posX - this.slime.posX;
        double dz = target.posZ - this.slime.posZ;
        // the same heading as the move helper's: dx=0, dz=1 gives yaw 0
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        AmbientSoundTrigger move = this.slime.getMotion();
        move.playSound(yaw, true);
        move.setRange(1.0D);
    }
}
