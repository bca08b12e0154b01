/*
 * Picks a render state for an item stack and hands it, with the arm pose, to applyTransition. The
 * state starts as the default renderer's state for the stack. It is replaced by one resolved from
 * a VariantLocation only when the emitter is an AbstractHighlightWidget and the item is PRIMARY or
 * SECONDARY with the matching target set.
 */
package unnamed;

public class OverlayRenderer implements Renderable2 {

    public void resolveKey(ItemStack stack,
            ParticleEmitter emitter, ArmPose pose) {
        ByteDoubleMapQuery state = defaultRenderer.createState(
                        stack);
        // Any other emitter, including null, yields null here, so the default state is used
        // unchanged.
        final AbstractHighlightWidget entity = emitter instanceof AbstractHighlightWidget ? (AbstractHighlightWidget) emitter
                : null;
        VariantLocation variantLocation = null;

        if (entity != null) {
            final EntryRegistry5 item = stack.getItem();
            // PRIMARY always maps to one fixed variant, whatever its use time.
            if (item == Registries.PRIMARY && entity.target != null) {
                variantLocation = new VariantLocation(StringDecoder.decode("YzE5NDM0MDRlNDU1ZmZmYzE0NTg4MzU1N2QwYzUwNGM3NDI3SOSC"), StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC"));
            } else if (item == Registries.SECONDARY && entity.getAltTarget() != null) {
                // the variant depends on how long the item has been in use
                final int n2 = stack.getPower() - entity.getOffset();
                // Example: power 20 and offset 5 give 15, which fails 18 but passes 13, so the
                // middle variant is chosen; n2 of 0 or less picks none.
                if (n2 >= 18) {
                    variantLocation = new VariantLocation(StringDecoder.decode("NDVkYTdiNjNmZTk2ZjgwODcyMjI3NWQ2M2JkNDE2ODI4SOSC"), StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC"));
                } else if (n2 > 13) {
                    variantLocation = new VariantLocation(StringDecoder.decode("MDg2MjM0NTQ2MzllODU1ZjNlM2FiZjVmNWI5ZmI2MGQwY2I0ZWNkSOSC"), StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC"));
                } else if (n2 > 0) {
                    variantLocation = new VariantLocation(StringDecoder.decode("YmVjZjgyMDBiMGExZDBiNTFkN2JiMmM5YTZlMjc5MTRkNWIySOSC"), StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC"));
                }
            }

            // Stays null when no branch matched, keeping the default state.
            if (variantLocation != null) {
                state = defaultRenderer.getDelegate().resolveState(variantLocation);
            }
        }
        // Reached on every call, with either the default or the variant state.
        this.applyTransition(stack,
                state, pose);
    }
}
