package unnamed;

public class ConfidenceCheck extends BoatEntity {

    @Override
    public boolean canReduce(StyleModifier c,
            float f) {
        // Returns before any flag or state changes.
        if (isInvulnerableTo(c)) {
            return false;
        }

        // No target, or a target other than a wandering mob
        if (c.getTarget() == null
                || !(c
                        .getTarget() instanceof WanderingMob))
        {
            if (!this.owner.hasPriority) {
                this.setActive(true);
            }

            if (c instanceof Player2
                    && c.getTarget() instanceof PlayerEntity) {
                if (c.getTarget() instanceof ClientPlayer
                        && ((ClientPlayer) c.getTarget()).state.isActive()) {
                    this.setActive(false);
                } else {
                    this.dirty7 = true;
                }
            }

            if (c instanceof TaggedSpec) {
                this.dirty7 = false;

                // Try the random offset up to 64 times
                for (int i = 0; i < 64; i++) {
                    if (this.randomOffset()) {
                        return true;
                    }
                }

                // All 64 attempts failed; a TaggedSpec source never reaches super.canReduce.
                return false;
            }
        }

        boolean z = super.canReduce(c, f);

        if (c.isCharged()) {
            // Offsets on nine of ten charged calls; the offset result does not change z.
            if (this.random.nextInt(10) != 0) {
                this.randomOffset();
            }
        }

        return z;
    }

    public boolean isActive7() {
        // Index 18 is shared with setActive; any positive value means active.
        return dataWatcher.getInt(18) > 0;
    }

    public void setActive(boolean z) {
        dataWatcher.set(18, (byte) (z ? 1 : 0));
    }
}
