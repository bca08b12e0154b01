/*
 * Rejects stacks that are not applicable, lets an AbstractGenome emitter take the stack's assigned
 * value and consume one item, and passes every other emitter to the inherited check.
 */
package unnamed;

public class SpawnRule2
extends EntryRegistry5 {
    private static final String registryName = "CL_00000052";

    public SpawnRule2() {
        setAnchor(ItemKind.SIMPLE_VARIANT); // tab chosen for this build
    }

    @Override
    public boolean accepts(ItemStack stack, AbstractHighlightWidget widget, ParticleEmitter emitter) {
        if (!stack.isApplicable()) {
            return false;
        }
        if (emitter instanceof AbstractGenome) {
            AbstractGenome genome = (AbstractGenome) emitter;
            genome.assignValue(stack.getAssignedValue());
            genome.markAssigned();
            // One item is consumed per assignment, after the genome has taken the value and been
            // marked.
            stack.count--;
            return true;
        }
        return super.accepts(stack, widget, emitter);
    }
}
