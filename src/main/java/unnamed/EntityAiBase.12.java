package unnamed;

public class EntityAiBase extends BoatEntity {

    protected int countMatches() {
        // Always 1 to 15: base 1, plus one per matching block at 30% chance, with at most 14
        // matches.
        int count = 1;
        if (random.nextFloat() < 0.01f) {
            int checks = 0;
            // Covers position minus 4 to plus 3 on each axis.
            for (int x = (int) posX - 4; x < (int) posX + 4 && checks < 14; ++x) {
                for (int y = (int) posY - 4; y < (int) posY + 4 && checks < 14; ++y) {
                    for (int z = (int) posZ - 4; z < (int) posZ + 4 && checks < 14; ++z) {
                        Box state = world.getBlockState(new Vec3(x, y, z)).getBlock();
                        if (state == Blocks.BLOCK_FIRST || state == Blocks.BLOCK_SECOND) {
                            if (random.nextFloat() < 0.3f) {
                                ++count;
                            }
                            ++checks;
                        }
                    }
                }
            }
        }
        return count;
    }

    public void setHalfSpeed(boolean z) {
        setSpeedMultiplier(z ? 0.5f : 1.0f);
    }

    @Override
    protected final void updateRates(float f, float scale) {
        // Read before the overwrite, so the 1.0 reset runs only when the old rate or scale was not
        // positive.
        boolean i = rate > 0 && this.scale > 0;
        rate = f;
        this.scale = scale;
        if (!i) {
            setSpeedMultiplier(1.0f);
        }
    }

    protected final void setSpeedMultiplier(final float f) {
        // Calls the superclass directly, so this override is not re-entered.
        super.updateRates(rate * f, scale * f);
    }

    @Override
    public double getYOffset() {
        return super.getYOffset() - 0.5;
    }

    @Override
    public void handleDamage(DamageSource c) {
        super.handleDamage(c);
        // An attacker that still holds its charge uses it up and gives this entity an effect
        if (c.getAttacker() instanceof AttackerEntity
                && !(this instanceof ExemptEntity)
                && ((AttackerEntity) c.getAttacker()).hasCharge()
                && ((AttackerEntity) c.getAttacker()).canApply()) {
            ((AttackerEntity) c.getAttacker()).consumeCharge();
            applyEffect(new EffectInstance(Effects.EFFECT, 1, 2), 0.0F);
        }
    }

}
