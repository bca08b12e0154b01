/*
 * Renders the entity through the parent winged-mob renderer. When the store's type is the sphere
 * shape, it also draws a box at the entity's anchor coordinates, passing its yaw and the partial
 * tick.
 */
package unnamed;

public class ConditionalRenderer extends WingedMobRenderer {
    private static final String SERIAL_ID = "CL_00001014";

    public ConditionalRenderer(final BoxOutlineRenderer renderer) {
        super(renderer);
    }

    protected void renderEntity(final WorldEntity entityLiving, final float partialTicks, final KeyedStore store) {
        super.renderEntity(entityLiving, partialTicks, store);
        if (store.getType() == Shape.SPHERE) {
            Boxes.drawBox(entityLiving.getYaw(), entityLiving.anchorX, entityLiving.anchorY, entityLiving.anchorZ, partialTicks);
        }
    }

    @Override
    protected void renderEntity(final BaseEntity entity, final float partialTicks, final KeyedStore store) {
        // Casts a base entity to a world entity so the overload above runs. Any entity that is not
        // a world entity throws ClassCastException here.
        renderEntity((WorldEntity) entity, partialTicks, store);
    }
}
