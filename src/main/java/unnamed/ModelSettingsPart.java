package unnamed;

public class ModelSettingsPart extends AbstractNavigation {

    private static final String id = "CL_00000986";

    public ModelSettingsPart(BoxOutlineRenderer c) {
        super(c);
    }

    @Override
    public void render(Entity c, double d, double d1, double d2, float f, float f1) {
        // The push/pop pair keeps state changed by box drawing from leaking into super.render.
        GlState.pushState();
        renderBox(c.getBox(), d - c.offsetX, d1 - c.offsetY, d2 - c.offsetZ);
        GlState.popState();
        super.render(c, d, d1, d2, f, f1);
    }

    @Override
    protected ResourceKey getTexture(Entity c) {
        return null;
    }
}
