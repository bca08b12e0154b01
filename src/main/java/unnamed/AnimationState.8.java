package unnamed;

public class AnimationState extends AbstractUuidEntity {

    @Override
    public boolean canMergeWith(AbstractEntity entity) {
        if (entity == this) {
            return false;
        }
        if (!isFlagged()) {
            return false;
        }
        if (!(entity instanceof AnimationState)) {
            return false;
        }
        AnimationState other = (AnimationState) entity;
        // Merging needs both sides flagged and spawn-delayed, and the other side not silent; an
        // unflagged or silent state never merges.
        return !other.isFlagged() ? false : other.isSilent() ? false :
                isSpawnDelayed() && other.isSpawnDelayed();
    }

    // Setting 19 holds 1 when this feature is switched on.
    public boolean isFeatureEnabled() {
        return settings.getInt(19) == 1;
    }

    @Override
    protected boolean shouldDespawn() {
        // Flagged states never despawn; unflagged ones despawn once tickCount exceeds 2400, not at
        // 2400.
        return !isFlagged() && tickCount > 2400;
    }

    @Override
    public boolean canInteract(ParticleEmitter source, ParticleEmitter target) {
        if (source instanceof WanderingMob2 || source instanceof Entity3) {
            return false;
        }
        if (source instanceof AnimationState) {
            AnimationState state = (AnimationState) source;
            if (state.isFlagged() && state.getOwner() == target) {
                return false;
            }
        }
        // Two highlight widgets interact only with different origins; a BlockProcessor source with
        // its second flag set never interacts.
        return (!(source instanceof AbstractHighlightWidget) || !(target instanceof AbstractHighlightWidget) || ((AbstractHighlightWidget) target).hasDifferentOrigin((AbstractHighlightWidget) source)) && (!(source instanceof BlockProcessor) || !((BlockProcessor) source).hasSecondFlag());
    }

    @Override
    public boolean isAttackable() {
        return !hasFlag() && super.isAttackable();
    }
}
