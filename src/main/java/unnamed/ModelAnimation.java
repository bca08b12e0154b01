/*
 * Stores the entity passed to the constructor. When detached, it runs the superclass detach first
 * and then sets that entity's heading angle to the inherited maxDistance value.
 */
package unnamed;

class ModelAnimation extends BoundedTarget
{
    private FelineEntity savedContext;
	private static final String CLASS_ID = "CL_00002234";
    final FelineEntity context;

    public ModelAnimation(final FelineEntity entity, final double distance)
    {
        super(entity, distance);
        context = entity;
        savedContext = context;
    }

    @Override
	public void onDetach()
    {
        super.onDetach();
        savedContext.setHeadingAngle(this.maxDistance);
    }
}
