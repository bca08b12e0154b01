/*
 * Builds a model whose head boxes depend on smallArms and, after the inherited pose is applied,
 * overrides both arms' rotations from swingProgress and the f2 value.
 */
package unnamed;

public class Transition3 extends ArmorModel
{
	private static final String CLASS_ID = "CL_00000865";

	public Transition3()
	{
		this(0.0f, 0.0f, false);
	}

	public Transition3(float modelSize, float yOffset, boolean smallArms)
	{
		// Texture height is 32 with smallArms and 64 otherwise; yOffset only shifts the head, not
		// the super call.
		super(modelSize, 0.0f, 64, smallArms ? 32 : 64);
		if (smallArms)
		{
			this.head = new ModelPart(this, 0, 0);
			this.head.addBox(-4.0f, -10.0f, -4.0f, 8, 8, 8, modelSize);
			this.head.setPos(0.0f, 0.0f + yOffset, 0.0f);
		}
		else
		{
			this.head = new ModelPart(this);
			this.head.setPos(0.0f, 0.0f + yOffset, 0.0f);
			this.head.setTextureOffset(0, 32).addBox(-4.0f, -10.0f, -4.0f, 8, 10, 8, modelSize);
			this.head.setTextureOffset(24, 32).addBox(-1.0f, -3.0f, -6.0f, 2, 4, 2, modelSize);
		}
	}

	@Override
	public void setRotationAngles(float v, float headY, float f2, float s, float move, float handYaw, AbstractAnimatedWidget entity) {
		super.setRotationAngles(v, headY, f2, s, move, handYaw, entity);
		// Worked example: swingProgress 0.5 gives forwardLeft sin(0.5π)=1 and forwardRight
		// sin(0.75π)≈0.707; both are 0 at progress 0.
		float forwardLeft = MathUtil.sin(swingProgress * 3.1415927f);
		float forwardRight = MathUtil.sin(((1.0f - (1.0f - swingProgress) * (1.0f - swingProgress)) * 3.1415927f));
		// Clears the X rotation set by super so the lines below add only the f2 sway.
		this.leftArm.rotateAngleX = 0;
		this.rightArm.rotateAngleX = 0;
		this.leftArm.rotateAngleY = -(0.1f - forwardLeft * 0.6f);
		this.rightArm.rotateAngleY = 0.1f - forwardLeft * 0.6f;
		// both arms stretched forward, swaying with the swing progress and the age ticks
		this.leftArm.rotateAngleZ = -(3.1415927f / 2);
		this.rightArm.rotateAngleZ = -(3.1415927f / 2);
		this.leftArm.rotateAngleZ -= forwardLeft * 1.2f - forwardRight * 0.4f;
		this.rightArm.rotateAngleZ -= forwardLeft * 1.2f - forwardRight * 0.4f;
		this.leftArm.rotateAngleX += MathUtil.cos(f2 * 0.09f) * 0.05f + 0.05f;
		// Left and right get opposite signs, so the arms sway as mirror images.
		this.rightArm.rotateAngleX -= MathUtil.cos(f2 * 0.09f) * 0.05f + 0.05f;
		this.leftArm.rotateAngleZ += MathUtil.sin(f2 * 0.067f) * 0.05f;
		this.rightArm.rotateAngleZ -= MathUtil.sin(f2 * 0.067f) * 0.05f;
	}
}
