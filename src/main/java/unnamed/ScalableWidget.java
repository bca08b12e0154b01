/*
 * Renders with one fixed resource key, setting line width from the world's duration and scale from
 * a value blended between its start and end. The renderEntity, beforeRender, getKey and extra
 * drawBox overloads each cast their argument to World and forward, so a non-World argument throws
 * ClassCastException.
 */
package unnamed;

public class ScalableWidget extends LineRenderer
{
    private static final ResourceKey LOCATION = new ResourceKey(StringDecoder.decode( "OTY5YTEyODE1NTFmZGUzNDI3YTEzYWYwNDA5ODlmNTRkYWNkNjMxMmZkSOSC"));
    private static final String CLASS_ID = "CL_00001024";

    public ScalableWidget(BoxOutlineRenderer main, ModelBase model, float scale)
    {
        super(main, model, scale);
        this.setItemRenderer(new ItemRenderer2(this));
    }

    public void drawBox(World origin, double x, double y, double z, float minX, float minY)
    {
        // A duration of 4 gives a line width of 1.0.
        this.lineWidth = 0.25F * origin.getDuration();
        // Goes to the superclass directly; the renderEntity override below routes back into this
        // method.
        super.renderEntity(origin, x, y, z, minX, minY);
    }

    /**
     * Applies a scale derived from the value interpolated between start and end.
     */
    protected void renderShape(World origin, float maxZ)
    {
        float duration = origin.getDuration();
        float interpolated = origin.start + (origin.end - origin.start) * maxZ;
        // Example: duration 2 and blended value 2 give 1 / (2 / 2 + 1) = 0.5.
        float factor = 1.0F / (interpolated / (duration * 0.5F + 1.0F) + 1.0F);
        // That example yields scale (1, 4, 1); a blended value of zero makes all three equal the
        // duration.
        RenderState.setScale(factor * duration, 1.0F / factor * duration, factor * duration);
    }

    protected ResourceKey getLocation(World origin)
    {
        return ScalableWidget.LOCATION;
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget origin, double x, double y, double z, float minX, float minY)
    {
        this.drawBox((World) origin, x, y, z, minX, minY);
    }

    @Override
    protected void beforeRender(ParticleEmitter origin, float maxZ)
    {
        this.renderShape((World) origin, maxZ);
    }


    public void drawBox(ParticleEmitter origin, double x, double y, double z, float minX, float minY)
    {
        this.drawBox((World) origin, x, y, z, minX, minY);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget origin)
    {
        return this.getLocation((World) origin);
    }


    public void drawBox(AbstractGenome origin, double x, double y, double z, float minX, float minY)
    {
        this.drawBox((World) origin, x, y, z, minX, minY);
    }
}
