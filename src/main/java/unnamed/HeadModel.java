/*
 * Quadruped model whose head gets an extra 4x3x1 box on a 16x16 texture, with head scale set to 4.
 */
package unnamed;

public class HeadModel extends ModelQuadruped {

    private static final String id = "CL_00000849";

    public HeadModel() {
        this(0.0F);
    }

    public HeadModel(float f) {
        super(6, f);
        this.head.setTextureSize(16, 16).addBox(-2.0F, 0.0F, -9.0F, 4, 3, 1, f);
        this.headScale = 4.0F;
    }
}
