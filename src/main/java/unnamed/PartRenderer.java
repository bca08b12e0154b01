/*
 * Sets up the transform and seat angle of a chair model for a tile entity at a given position and
 * frame fraction, with facing taken from the block metadata. emitParticle casts its entity and
 * hands everything to renderPart. A non-negative index binds that entry's texture and pushes an
 * extra scaled matrix, which is popped at the end so pushes and pops stay balanced; a negative
 * index binds the fixed resource key.
 */
package unnamed;

public class PartRenderer extends AbstractParticleEmitter
{
    private static final unnamed.ResourceKey RESOURCE_KEY = new unnamed.ResourceKey(StringDecoder.decode("ZDExYjdlMDUwYWExMjYzMTU3ODcwNjBjOGNlNTQ0ZGVhMmVhZTdhYTg3Yzc1SOSC"));
    private ChairModel chair = new ChairModel();
    private static final String CLASS_TAG = "CL_00000967";

    public void renderPart(FlyingCreature creature, double x, double y, double z, float partialTick, int index) {
        // Without a world, mode stays 0, which leaves the angle at 0.
        int mode = 0;
        if (creature.hasWorld()) {
            mode = creature.getBlockMetadata();
        }
        if (index >= 0)
        {
            bindTexture(entries[index]);
            // scale the texture matrix while an overlay entry is drawn
            RenderState.matrixMode(5890);
            RenderState.pushMatrix();
            RenderState.scale(4.0F, 4.0F, 1.0F);
            RenderState.translate(0.0625F, 0.0625F, 0.0625F);
            RenderState.matrixMode(5888);
        }
        else
        {
            bindTexture(RESOURCE_KEY);
        }
        RenderState.pushMatrix();
        RenderState.enableRescaleNormal();
        RenderState.color(1, 1, 1, 1);
        RenderState.translate((float)x, (float)y + 1, (float)z + 1);
        RenderState.scale(1, -1, -1);
        RenderState.translate(0.5f, 0.5f, 0.5f);
        // Metadata 2, 4 and 5 give 180, 90 and -90 degrees; 3 and any other value give 0.
        int angle = 0;
        if (mode == 2) {
            angle = 180;
        }
        if (mode == 3) {
            angle = 0;
        }
        if (mode == 4) {
            angle = 90;
        }
        if (mode == 5) {
            angle = -90;
        }
        RenderState.rotate(angle, 0.0f, 1.0f, 0.0f);
        RenderState.translate(-0.5f, -0.5f, -0.5f);
        // Blends baseY toward verticalSpeed by partialTick, then inverts it; a blend of 0 gives
        // swing 1 and seat angle 0, and a blend of 1 gives swing 0 and angle -π/2.
        float swing = 1.0F - (creature.baseY + (creature.verticalSpeed - creature.baseY) * partialTick);
        chair.seat.rotateAngleX = -((1.0F - swing * swing * swing) * 3.1415927F / 2.0F);
        chair.addChildren();
        RenderState.disableRescaleNormal();
        RenderState.popMatrix();
        RenderState.color(1, 1, 1, 1);
        // Undoes the extra push made for an overlay entry.
        if (index >= 0) {
            RenderState.matrixMode(5890);
            RenderState.popMatrix();
            RenderState.matrixMode(5888);
        }
    }

    @Override
    public void emitParticle(TileEntity entity, double x, double y, double z, float partialTick, int index) {
        // Throws ClassCastException if the entity is not a FlyingCreature.
        this.renderPart((FlyingCreature) entity, x, y, z, partialTick, index);
    }
}
