/*
 * Builds a 16-unit cube head and nine thin legs of seeded-random height, then on each render sets
 * every leg's Z tilt from a sine of the tick value and draws all parts inside one matrix offset by
 * 0.6 on Y.
 */
package unnamed;

import java.util.Random;

public class LegModel extends ModelBase {

	ModelPart head;
	ModelPart[] legs = new ModelPart[9];
	
	private static final String ID = "CL_00000839";

	public LegModel() {
		
		int i = -16;
		head = new ModelPart(this, 0, 0);
		head.addBox(-8F, -8F, -8F, 16, 16, 16);
		head.rotationPointY += (float)(24 + i);
				
		// The fixed seed gives the same leg heights on every construction.
		Random rand = new Random(1660);

		for (int l = 0; l < legs.length; ++l) {
			legs[l] = new ModelPart(this, 0, 0);
			// Odd rows shift half a column: l=0 gives -3.75, l=3 gives -6.25.
			float x = (((l % 3 - l / 3 % 2 * 0.5F + 0.25F) / 2.0F * 2.0F - 1.0F) * 5.0F);
			float z = (((l / 3) / 2.0F * 2.0F - 1.0F) * 5.0F);
			// Heights run from 8 to 14 inclusive.
			int yHeight = rand.nextInt(7) + 8;
			legs[l].addBox(-1.0F, 0.0F, -1.0F, 2, yHeight, 2);
			legs[l].rotationPointX = x;
			legs[l].rotationPointZ = z;
			legs[l].rotationPointY = (float)(31 + i);
		}
	}

	@Override
	public void setRotationAngles(float dx, float dy, float f2, float dyaw, float dpitch, float f5, AbstractAnimatedWidget boss) {

		for (int i = 0; i < legs.length; ++i) {
			// Tilt stays within 0.2 to 0.6, and adding i gives each leg its own phase.
			legs[i].rotateAngleZ = 0.2F * MathUtil.sin(f2 * 0.3F + (float) i) + 0.4F;
		}
	}

	@Override
	public void render(AbstractAnimatedWidget boss, float limbSwing, float prevLimbSwing, float ticks, float yaw, float pitch, float scale) {
		setRotationAngles(limbSwing, prevLimbSwing, ticks, yaw, pitch, scale, boss);		
		// The pop below undoes this translation so later draws are unaffected.
		GlState.pushMatrix();
		GlState.translate(0.0F, 0.6F, 0.0F);
		head.render(scale);

		for (ModelPart model : legs) {
			model.render(scale);
		}
		
		GlState.popMatrix();
	}
}
