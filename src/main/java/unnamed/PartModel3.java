package unnamed;

/**
 * The model of two joined chests: the parts of {@link ChairModel} widened over two blocks (the
 * single model's 1/16 inset kept at both outer ends, so 30 wide; the latch at the middle of the
 * pair), on a texture twice as wide. Sizes chosen for this build.
 */
public class PartModel3 extends ChairModel {

	public PartModel3() {
		seat = new ModelPart(this, 0, 0).setTextureSize(128, 64);
		seat.addBox(0.0F, -5.0F, -14.0F, 30, 5, 14, 0.0F);
		seat.rotationPointX = 1.0F;
		seat.rotationPointY = 7.0F;
		seat.rotationPointZ = 15.0F;
		backrest = new ModelPart(this, 0, 0).setTextureSize(128, 64);
		backrest.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
		backrest.rotationPointX = 16.0F;
		backrest.rotationPointY = 7.0F;
		backrest.rotationPointZ = 15.0F;
		base = new ModelPart(this, 0, 19).setTextureSize(128, 64);
		base.addBox(0.0F, 0.0F, 0.0F, 30, 10, 14, 0.0F);
		base.rotationPointX = 1.0F;
		base.rotationPointY = 6.0F;
		base.rotationPointZ = 1.0F;
	}
}
