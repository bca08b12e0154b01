package unnamed;

public class BoxOutlineRenderer {

    public void setRange(double min, double mid, double max) {
        this.min = min;
        // mid is static, so this call changes it for every renderer instance.
        BoxOutlineRenderer.mid = mid;
        maxValue = max;
    }

    // Skinned players are looked up by their skin key, falling back to the default renderer
    public AbstractNavigation lookupType(AbstractAnimatedWidget c) {
        if (c instanceof PlayerWithSkin) {
            String s = ((PlayerWithSkin) c).getSkinKey();
            LayeredMobRenderer c1 = (LayeredMobRenderer) renderers.get(s);
            return c1 != null ? c1 : defaultRenderer;
        }
        return findHandler(c.getClass());
    }

}
