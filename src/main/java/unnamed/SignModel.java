package unnamed;

/**
 * The banner's model (BlockEntityRenderer): the cloth board hanging from the top bar (it sways
 * about the bar), the bar, and the stick a standing banner stands on. Sizes and texture offsets
 * chosen for this build.
 */
public class SignModel extends ModelBase
{
    public ModelPart signBoard;
    public ModelPart signStick;
    public ModelPart bar;

    public SignModel()
    {
        this.textureWidth = 64;
        this.textureHeight = 64;
        this.signBoard = new ModelPart(this, 0, 0);
        this.signBoard.addBox(-10.0F, 0.0F, -2.0F, 20, 40, 1, 0.0F);
        this.signBoard.setRotationPoint(0.0F, -32.0F, 0.0F);
        this.signStick = new ModelPart(this, 44, 0);
        this.signStick.addBox(-1.0F, -30.0F, -1.0F, 2, 42, 2, 0.0F);
        this.bar = new ModelPart(this, 0, 42);
        this.bar.addBox(-10.0F, -32.0F, -1.0F, 20, 2, 2, 0.0F);
    }

    /** Draws the parts at one sixteenth of a block a model unit (the stick only while shown). */
    public void setDefaultPose()
    {
        this.signBoard.render(0.0625F);
        this.signStick.render(0.0625F);
        this.bar.render(0.0625F);
    }
}
