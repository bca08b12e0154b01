/*
 * A LineRenderer that adds a SpriteRenderer2 layer when it is built and maps every model to one
 * fixed ResourceKey.
 */
package unnamed;

public class ShapeNode extends LineRenderer
{
    private static final ResourceKey defaultSettings = new ResourceKey(StringDecoder.decode("MTUyNDQ3OTc3ZjA3NzhlZTEzMDFhOTE2ZjUxMmRhNmNjMWNhYjNmMjBhNDUwSOSC"));

    private static final String classId = "CL_00001019";

    public ShapeNode(BoxOutlineRenderer renderer, ModelBase model, float width)
    {
        super(renderer, model, width);
        addLayer(new SpriteRenderer2(this));
    }

    protected ResourceKey getDefaultSettings(BoundsModel model)
    {
        return defaultSettings;
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget model)
    {
        // Casts the model to BoundsModel, so a model of any other type throws ClassCastException
        // before the shared key is returned.
        return getDefaultSettings((BoundsModel) model);
    }
}
