/*
 * Draws the item an entity holds, attached to the model's nose part. renderLayer reads the held
 * item and draws nothing when it is null. Otherwise it pushes a matrix, halves everything for a
 * child model, and moves to the nose part. It then picks one of four transform sets by item kind,
 * adds two shared tilts and hands the item to the item renderer with ArmPose.BLOCK before popping.
 * render casts its entity and delegates to renderLayer.
 */
package unnamed;

public class HeldItemLayer implements Painter {
    /**
     * The model fetched from this renderer is cast to both ModelBase and ArmModel, so it must be
     * both types.
     */
    private final CreatureRenderer renderer;
    private static final String CLASS_ID = "CL_00002407";

    public HeldItemLayer(CreatureRenderer renderer) {
        this.renderer = renderer;
    }

    public void renderLayer(WanderingMobEntity2 entity,
            float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
        ItemStack stack = entity.getHeldItem();
        // With no held item, the matrix stack is never pushed, so no pop is needed.
        if(stack != null) {
            MatrixStack.color(1.0F,
                    1.0F, 1.0F);
            // Every branch below runs between this push and the single pop, so the transforms
            // never leak into later drawing; they must stay balanced.
            MatrixStack.pushMatrix();
            // For a young mob the whole item is shifted and shrunk to half size first, so every
            // later offset and scale acts in that halved frame.
            if (((ModelBase) renderer.getModel())
                    .isChild) {
                MatrixStack.translate(0.0F,
                        0.625F, 0.0F);
                MatrixStack.rotate(-20.0F,
                        -1.0F, 0.0F, 0.0F);
                float f7 = 0.5F;
                MatrixStack.scale(
                        f7, f7,
                        f7);
            }
            ((ArmModel) renderer.getModel())
                    .nose.postRender(0.0625F);
            // These offsets are -1, 8.5 and 3.5 sixteenths of a unit, applied in the frame of the
            // nose part.
            MatrixStack.translate(-0.0625F,
                    0.53125F, 0.21875F);
            EntryRegistry5 block =
                    stack.getItem();
            AppBootstrap builder = AppBootstrap.getInstance();
            // The first match wins: layer-2 slot items, then the bow, then activated items, then
            // everything else.
            if(block instanceof SlotMarker &&
               ((SlotMarker) block).box.getLayer() == 2) {
                MatrixStack.translate(
                        0.0F, 0.1875F,
                        -0.3125F);
                MatrixStack.rotate(20.0F, 1.0F,
                        0.0F, 0.0F);
                MatrixStack.rotate(45.0F, 0.0F,
                        1.0F, 0.0F);
                float f7 = 0.375F;
                // A negative y factor mirrors the item vertically; the first three branches do
                // this, but the fallback does not.
                MatrixStack.scale(
                        f7, -f7,
                        f7);
            } else if(block == Items.BOW) {
                MatrixStack.translate(
                        0.0F, 0.125F,
                        0.3125F);
                MatrixStack.rotate(-20.0F, 0.0F,
                        1.0F, 0.0F);
                float f7 = 0.625F;
                MatrixStack.scale(
                        f7, -f7,
                        f7);
                MatrixStack.rotate(-100.0F, 1.0F,
                        0.0F, 0.0F);
                MatrixStack.rotate(45.0F, 0.0F,
                        1.0F, 0.0F);
            } else if(block.isActivated()) {
                // renderer.setup() is called only in this branch, after the optional 180° turn
                // about z.
                if(block.hasModelOverride()) {
                    MatrixStack.rotate(180.0F, 0.0F,
                            0.0F, 1.0F);
                    MatrixStack.translate(0.0F, -0.125F, 0.0F);
                }
                renderer.setup();
                float f7 = 0.625F;
                MatrixStack.scale(
                        f7, -f7,
                        f7);
                MatrixStack.rotate(-100.0F, 1.0F,
                        0.0F, 0.0F);
                MatrixStack.rotate(45.0F, 0.0F,
                        1.0F, 0.0F);
            } else {
                // Fallback items are shrunk to 0.375 and turned by 60°, -90° and 20° in that
                // order.
                MatrixStack.translate(0.25F,
                        0.1875F, -0.1875F);
                float f7 = 0.375F;
                MatrixStack.scale(
                        f7, f7,
                        f7);
                MatrixStack.rotate(60.0F, 0.0F,
                        0.0F, 1.0F);
                MatrixStack.rotate(-90.0F, 1.0F,
                        0.0F, 0.0F);
                MatrixStack.rotate(20.0F, 0.0F,
                        0.0F, 1.0F);
            }
            // These two tilts apply to every branch, after its own transforms.
            MatrixStack.rotate(
                    -15.0F, 1.0F,
                    0.0F, 0.0F
            );
            MatrixStack.rotate(
                    40.0F, 0.0F,
                    0.0F, 1.0F
            );
            // The item's model comes from the delegate's lookup on the same stack being drawn.
            builder.getItemRenderer()
                    .applyTransition(
                    stack, builder.getItemRenderer().getDelegate().lookup(stack), ArmPose.BLOCK
            );
            MatrixStack.popMatrix();
        }
    }

    @Override
    public boolean isVisible() {
        // Returns false for every call.
        return false;
    }

    @Override
    public void render(ParticleEmitter entity,
            float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
        // Throws ClassCastException for any entity that is not a WanderingMobEntity2.
        renderLayer((WanderingMobEntity2) entity,
                limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, partialTicks);
    }
}
