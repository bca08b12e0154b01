/*
 * Builds a model with a central 12x16x12 body box and eight thin 2x18x2 parts placed evenly on a
 * circle around it. Each part is turned about Y to follow its position on the ring. On each
 * render, setRotationAngles first tilts every part about X by the same amount. The body and then
 * the parts are then drawn with the last argument.
 */
package unnamed;

public class RingModel extends ModelBase
{
    ModelPart body;
    ModelPart[] parts = new ModelPart[8];
	private static final String CLASS_ID = "CL_00000861";

    public RingModel()
    {
        int i = -16;
        body = new ModelPart(this, 0, 0);
        body.addBox(-6F, -8F, -6F, 12, 16, 12);
        // With i at -16 this lowers the body's pivot by 8; parts get 15.
        body.rotationPointY += 24 + i;

        // Spread the parts evenly on a circle around the body
        for (int i1 = 0; i1 < parts.length; i1++)
        {
            parts[i1] = new ModelPart(this, 48, 0);
            // Parts sit π/4 apart on radius 5; part 2 at d = π/2 gets pivot x 0, z 5.
            double d = i1 * Math.PI * 2.0 / parts.length;
            float f = (float)Math.cos(d) * 5F;
            float f1 = (float)Math.sin(d) * 5F;
            parts[i1].addBox(-1F, 0.0F, -1F, 2, 18, 2);
            parts[i1].rotationPointX = f;
            parts[i1].rotationPointZ = f1;
            parts[i1].rotationPointY = 31 + i;
            // The Y rotation is minus the part's ring angle plus π/2. For part 2, d1 = -π/2 + π/2
            // = 0, and for part 0 it is π/2.
            double d1 = i1 * Math.PI * -2.0 / parts.length + Math.PI / 2.0;
            parts[i1].rotateAngleY = (float)d1;
        }
    }

    @Override
	public void setRotationAngles(float x, float y, float centerY, float rotX, float rotY, float rotZ, AbstractAnimatedWidget entity)
    {
        ModelPart[] aimodelpart = parts;
        int lenght = aimodelpart.length;

        for (int i = 0; i < lenght; i++)
        {
            ModelPart modelpart = aimodelpart[i];
            // Only centerY is used here, so all eight parts share one X tilt and the other
            // arguments have no effect.
            modelpart.rotateAngleX = centerY;
        }
    }

    @Override
	public void render(final AbstractAnimatedWidget entity, final float x, final float y, final float centerY, final float rotX, final float rotY, final float rotZ)
    {
        // Angles are set before drawing so the parts render with this frame's tilt rather than the
        // previous one.
        setRotationAngles(x, y, centerY, rotX, rotY, rotZ, entity);
        body.render(rotZ);

        for (int i = 0; i < parts.length; i++)
        {
            parts[i].render(rotZ);
        }
    }
}
