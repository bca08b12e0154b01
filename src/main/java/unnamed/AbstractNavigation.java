package unnamed;

public abstract class AbstractNavigation {
    private static final ResourceKey NAVIGATION_KEY = new ResourceKey(StringDecoder.decode("NzUzY2RjMmU0NGY5YzY1MGZmODM1MDYxMjMyOTQyMTEwSOSC"));

    protected final BoxOutlineRenderer renderContext;

    protected float lineWidth;
    protected float speedModifier = 1f;
    private static final String CLASS_TAG = "CL_00000992";

    protected AbstractNavigation(BoxOutlineRenderer c) {
        this.renderContext = c;
    }

    public boolean canSelect(AbstractAnimatedWidget c, Selector c1, double d, double d1, double d2) {
        // Being inside the point is always required; a locked widget then skips the selector,
        // while any other widget also needs the selector to accept its offset.
        return c.isInside(d, d1, d2) && (c.locked || c1.select(c.getOffset()));
    }

    public void renderEntity(AbstractAnimatedWidget c, double d, double d1, double d2, float f, float f1) {
        renderNode(c, d, d1, d2);
    }

    protected void renderNode(AbstractAnimatedWidget c, double d, double d1, double d2) {
        // Only enabled widgets that are visible get a marker.
        if (isNavigable(c)) {
            renderMarker(c, c.getTarget().originXCopy(), d, d1, d2, 64);
        }
    }

    protected boolean isNavigable(AbstractAnimatedWidget c) {
        return c.isEnabled() && c.isVisibleTo();
    }

    /**
     * The two trailing arguments are unused here; the label is drawn with the same fixed 64 as
     * renderNode.
     */
    protected void renderLabel(AbstractAnimatedWidget c, double d, double d1, double d2, String s, float f, double d3) {
        renderMarker(c, s, d, d1, d2, 64);
    }

    protected abstract ResourceKey getKey(AbstractAnimatedWidget abstractanimatedwidget);

    /**
     * A null key means no navigation happens and false is returned; otherwise the key is handed on
     * and true is returned.
     */
    protected boolean tryNavigate(AbstractAnimatedWidget c) {
        ResourceKey c1 = getKey(c);
        if (c1 == null) {
            return false;
        }
        navigate(c1);
        return true;
    }

    // Hands the key to the render context's handler.
    public void navigate(ResourceKey c) {
        this.renderContext.keyHandler.setTarget(c);
    }
}
