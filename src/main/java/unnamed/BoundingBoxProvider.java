/*
 * Defines a block whose collision box stops 0.125 short of the block's top, and which cuts the
 * horizontal speed of any widget passed to detachPart.
 */
package unnamed;

public class BoundingBoxProvider extends Box
{	
	private static final String __OBFID = "CL_00000310";

	public BoundingBoxProvider()
	{
		super(Material.ARMORED);
		this.setHandler(Handlers.FP);
	}

	@Override
	public BoundingBox getCollisionBox(World2 world, Vec3 vec, KeyedStore state)
	{
		return new BoundingBox(vec.getX(), vec.getY(), vec.getZ(), vec.getX() + 1, vec.getY() + 1 - 0.125F, vec.getZ() + 1);
	}

	@Override
	public void detachPart(World2 world, Vec3 vec, KeyedStore state, AbstractAnimatedWidget widget)
	{
		// Each call keeps 40% of horizontal speed and leaves vertical motion untouched.
		widget.motionX *= 0.4;
		widget.motionZ *= 0.4;
	}
}
