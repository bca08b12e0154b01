/*
 * Draws three copies of the mushroom block's default state on a mob as a Painter layer. render
 * casts the entity to MobEntity and hands every argument to renderCuboids. renderCuboids binds the
 * items texture and places each block with BoxBuilder transforms inside push/pop pairs, so each
 * block's transforms stay separate.
 */
package unnamed;

public class CuboidRenderer implements Painter
{

    public CuboidRenderer(SerializingSlot renderContext)
    {
        this.renderContext = renderContext;
    }

    public void renderCuboids(MobEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // When either check is true, nothing is drawn and BoxBuilder.begin is never called.
        if (entity.isFull() || entity.isDisabled())
        {
            return;
        }
        SectionBlockRenderer h = AppBootstrap.getInstance().getBlockRenderer();
        
        renderContext.bindTexture(Textures.ITEMS);
        BoxBuilder.begin();
        BoxBuilder.push();
        BoxBuilder.setScale(1.0f, -1.0f, 1.0f);
        BoxBuilder.translate(0.2f, 0.35f, 0.5f);
        BoxBuilder.rotate(42.0f, 0.0f, 1.0f, 0.0f);
        BoxBuilder.push();
        // The -0.5 X and Y offset is applied after the rotation, so it moves the block within the
        // rotated frame.
        BoxBuilder.translate(-0.5f, -0.5f, 0.5f);
        h.attach(Blocks.MUSHROOM.getDefaultState(), 1.0f);
        BoxBuilder.pop();
        BoxBuilder.push();
        BoxBuilder.translate(0.1f, 0.0f, -0.6f);
        BoxBuilder.rotate(42.0f, 0.0f, 1.0f, 0.0f);
        BoxBuilder.translate(-0.5f, -0.5f, 0.5f);
        h.attach(Blocks.MUSHROOM.getDefaultState(), 1.0f);
        BoxBuilder.pop();
        BoxBuilder.pop();
        // The earlier flip was popped, so the third block's group repeats setScale below.
        BoxBuilder.push();
        ((ModelQuadruped)renderContext.getModel()).head.setScale(0.0625f);
        BoxBuilder.setScale(1.0f, -1.0f, 1.0f);
        BoxBuilder.translate(0.0f, 0.7f, -0.2f);
        BoxBuilder.rotate(12.0f, 0.0f, 1.0f, 0.0f);
        BoxBuilder.translate(-0.5f, -0.5f, 0.5f);
        h.attach(Blocks.MUSHROOM.getDefaultState(), 1.0f);
        BoxBuilder.pop();
        BoxBuilder.end();
        return;
    }
    
    private final SerializingSlot renderContext;

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void render(ParticleEmitter entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderCuboids(((MobEntity)entity), limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
    
    private static final String CLASS_ID = "CL_00002415";
}
