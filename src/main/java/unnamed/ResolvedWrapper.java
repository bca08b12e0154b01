package unnamed;

/**
 * The dispenser's splash potion behaviour (ConditionalResolver): the potion is thrown out of the
 * dispenser's face. Speed 1.375 and spread 3.0 chosen for this build.
 */
class ResolvedWrapper extends AbstractRenderer {
    final ConditionalResolver resolver;
    final ItemStack potion;

    ResolvedWrapper(ConditionalResolver resolver, ItemStack potion) {
        this.resolver = resolver;
        this.potion = potion;
    }

    @Override
    protected SoundPlayer createPart(World2 world, Vector3Provider position) {
        return new Alpha(world, position.getX(), position.getY(), position.getZ(), this.potion.copy());
    }

    @Override
    protected float getShadowSize() {
        return 3.0F;
    }

    @Override
    protected float getShadowOpacity() {
        return 1.375F;
    }
}
