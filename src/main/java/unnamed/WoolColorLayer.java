/*
 * Draws a sheep's wool layer. renderWool skips sheared or invisible sheep, binds a texture
 * resource through the parent, and picks a tint. It then copies the parent model's pose into its
 * own model and renders it. A visible sheep whose name equals one fixed string gets a tint that
 * cycles through every dye colour; any other sheep uses its own dye colour.
 */
package unnamed;

public class WoolColorLayer implements Painter
{
    private static final ResourceKey colorCache = new ResourceKey(StringDecoder.decode("OTRlMDVkNjUzNDFjMWEyMGIzMGNkN2E5Y2QyNTYwOWFhSOSC"));
    private final Config3 parent;
    private final HumanoidModel model = new HumanoidModel();
    private static final String CLASS_ID = "CL_00002413";

    public WoolColorLayer(Config3 c)
    {
        this.parent = c;
    }

    public void renderWool(Sheep c, float f, float f1, float i, float f2, float f3, float f4, float f5)
    {
        if (!c.isSheared() && !c.isInvisible())
        {
            this.parent.navigate(colorCache);

            if (c.isVisibleTo() && StringDecoder.decode("MzYxYTQ2ZGM2MWNmN2ZkNDI4NWJiMzc4NzBhMjkyZWVlZWI3NjY0N2EzODQ3SOSC").equals(c.getName()))
            {
                // Blend between two neighbouring dye colours, advancing one colour every 25 ticks
                int j = 1;
                // For example, age 60 and id 3 give i1 = 2 + 3 = 5, so i2 = 5 and j1 = 6 when
                // there are more than 6 colours.
                int i1 = ((AbstractAnimatedWidget) c).age / 25 + c.getId();
                int max = DyeColor.values().length;
                int i2 = i1 % max;
                int j1 = (i1 + 1) % max;
                // With age 60 and i = 0.5, f6 = (10 + 0.5) / 25 = 0.42, so the tint is 42% of the
                // way toward the next colour.
                float f6 = ((float)(((AbstractAnimatedWidget) c).age % 25 + i)) / 25.0F;
                float[] afloat = Sheep.getColorRgb(DyeColor.byId(i2));
                float[] afloat1 = Sheep.getColorRgb(DyeColor.byId(j1));
                RenderState.setColor(afloat[0] * (1.0F - f6) + afloat1[0] * f6, afloat[1] * (1.0F - f6) + afloat1[1] * f6, afloat[2] * (1.0F - f6) + afloat1[2] * f6);
            }
            else
            {
                float[] afloat2 = Sheep.getColorRgb(c.getColor());
                RenderState.setColor(afloat2[0], afloat2[1], afloat2[2]);
            }

            // Copying the parent's state first keeps the wool posed like the body before the
            // animation is applied.
            this.model.copyStateFrom(this.parent.getModel());
            this.model.prepareAnimation(c, f, f1, i);
            this.model.render(c, f, f1, f2, f3, f4, f5);
        }
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void render(ParticleEmitter c, float f, float f1, float i, float f2, float f3, float f4, float f5) {
        // The cast throws ClassCastException for any emitter that is not a Sheep.
        this.renderWool((Sheep)c, f, f1, i, f2, f3, f4, f5);
    }
}
