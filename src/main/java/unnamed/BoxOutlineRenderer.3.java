package unnamed;

public class BoxOutlineRenderer {

    public void setRange(double min, double mid, double max) {
        this.min = min;
        // mid is static, so this call changes it for every renderer instance.
        BoxOutlineRenderer.mid = mid;
        maxValue = max;
    }

    // Walks up the class hierarchy until a handler is found and caches the result per class
    public AbstractNavigation findHandler(Class c) {
        AbstractNavigation c1 = (AbstractNavigation) valueMap.get(c);
        // The climb stops at AbstractAnimatedWidget, so a class with no handler up to there gets
        // that class's entry, possibly null.
        if ((c1 == null) && (c != AbstractAnimatedWidget.class)) {
            c1 = findHandler(c.getSuperclass());
            valueMap.put(c, c1);
        }
        return c1;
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
