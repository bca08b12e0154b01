/*
 * Builds a chair model from three boxes on a 64 by 64 texture, and draws it with the backrest's X
 * tilt copied from the seat.
 */
package unnamed;

public class ChairModel extends ModelBase {
	public ModelPart seat = new ModelPart(this, 0, 0)
			.setTextureSize(
					64, 64);
	public ModelPart base;
	public ModelPart backrest;

	public ChairModel() {
		seat.addBox(0.0F,
				-5.0F, -14.0F, 14, 5, 14, 0.0F);
		seat.rotationPointX = 1.0F;
		seat.rotationPointY = 7.0F;
		seat.rotationPointZ = 15.0F;
		backrest = new ModelPart(this, 0, 0)
				.setTextureSize(
						64, 64);
		backrest.addBox(-1.0F,
				-2.0F, -15.0F, 2, 4, 1, 0.0F);
		// The backrest shares the seat's Y and Z pivot, with its X pivot at 8 against the seat's
		// 1.
		backrest.rotationPointX = 8.0F;
		backrest.rotationPointY = 7.0F;
		backrest.rotationPointZ = 15.0F;
		base = new ModelPart(this, 0, 19)
				.setTextureSize(
						64, 64);
		base.addBox(0.0F,
				0.0F, 0.0F, 14, 10, 14, 0.0F);
		base.rotationPointX = 1.0F;
		base.rotationPointY = 6.0F;
		base.rotationPointZ = 1.0F;
	}

	public void addChildren() {
		// the backrest follows the seat's rotation
		backrest.rotateAngleX = seat.rotateAngleX;
		// All three parts draw at scale 0.0625, which is one sixteenth.
		seat.render(0.0625F);
		backrest.render(0.0625F);
		base.render(0.0625F);
	}

	private static final String CLASS_TAG = "CL_00000834";
}
