/*
 * Runs the inherited copyEntries on an emitter, then caps that emitter's health at its maximum.
 */
package unnamed;

public class ClampingVariant extends ColorStyle {
    private static final String CLASS_ID = "CL_00001526";

    public ClampingVariant(int n, ResourceKey resourceKey, boolean bl, int n2) {
        super(n, resourceKey, bl, n2);
    }

    @Override
    public void copyEntries(ParticleEmitter particleEmitterCopyEntinties, AbstractRegistry abstractRegistry, int n) {
        super.copyEntries(particleEmitterCopyEntinties, abstractRegistry, n);
        // Checked after the super call, so health left by the inherited step is clamped too; e.g.
        // 25 with a maximum of 20 becomes 20.
        if (particleEmitterCopyEntinties.getHealth() > particleEmitterCopyEntinties.getMaxHealth()) {
            particleEmitterCopyEntinties.setHealth(particleEmitterCopyEntinties.getMaxHealth());
        }
    }

}
