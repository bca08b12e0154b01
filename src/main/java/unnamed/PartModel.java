/*
 * Builds a two-part model from a flat 24x12x2 box and a thin 2x14x2 box, each with its own texture
 * offset; buildModel renders both at one shared scale.
 */
package unnamed;

public class PartModel extends ModelBase
{
    public ModelPart base;
    public ModelPart detail;
    private static final String CLASS_ID = "CL_00000854";

    public PartModel()
    {
        this.base = new ModelPart(this, 0, 0);
        this.base.addBox(-12.0F, -14.0F, -1.0F, 24, 12, 2, 0.0F);
        this.detail = new ModelPart(this, 0,14);
        this.detail.addBox(-1.0F, -2.0F, -1.0F, 2, 14, 2, 0.0F);
    }

    public void buildModel()
    {
        this.base.render(0.0625F);
        this.detail.render(0.0625F);
    }
}
